/*
 * Dispatches the taps of the status editor's menu by a number fixed at construction. Number 0
 * hands off to the activity's handleMenuClick, and 1 opens a bottom sheet with a text-size slider.
 * Number 2 makes the current font bold italic, 3 to 5 each load one font into the status text, and
 * any other number leaves the editor for MainActivity.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import com.ixdetia.fathersday.MainActivity;
import com.ixdetia.fathersday.R;
import com.ixdetia.fathersday.StatusEditActivity;

import fonts.FontLoader;

public final class StatusEditMenuListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; it never changes, so each menu control gets its own instance.
     */
    public final int action;
    public final StatusEditActivity activity;

    public StatusEditMenuListener(StatusEditActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                StatusEditActivity activity = this.activity;
                activity.handleMenuClick();
                return;
            case 1:
                activity = this.activity;
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity, R.style.MaterialDialogSheet);
                View sizeLayout = activity.getLayoutInflater().inflate(R.layout.text_size_layout, null);
                alertDialog.setView(sizeLayout);
                // The window is sized and placed only after show(), once the dialog exists; -1 and
                // -2 give full width and content height.
                Dialog dialog = alertDialog.show();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.getWindow().setLayout(-1, -2);
                dialog.getWindow().setGravity(80);
                // Size changes come from TextSizeSeekListener, which gets the activity, not the
                // dialog; nothing here closes the sheet, so back or a touch outside does.
                SeekBar seekBar = sizeLayout.findViewById(R.id.seekBar);
                TextSizeSeekListener seekListener = new TextSizeSeekListener(activity);
                seekBar.setOnSeekBarChangeListener(seekListener);
                return;
            case 2:
                activity = this.activity;
                // Bold italic is applied to the font family already in use.
                activity.statusText.setTypeface(activity.statusText.getTypeface(), Typeface.BOLD_ITALIC);
                return;
            case 3:
                this.activity.statusText.setTypeface(FontLoader.getFont(R.font.ranga, this.activity));
                return;
            case 4:
                this.activity.statusText.setTypeface(FontLoader.getFont(R.font.poppins, this.activity));
                return;
            case 5:
                this.activity.statusText.setTypeface(FontLoader.getFont(R.font.laila, this.activity));
                return;
            default:
                // Any number outside 0 to 5 lands here: MainActivity is started before this
                // activity finishes, and exitDialog is dismissed last.
                activity = this.activity;
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
                activity.finish();
                activity.exitDialog.dismiss();
        }
    }

}
