/*
 * Runs one of three status actions chosen by the kind given at construction, casting the host
 * activity to the screen that action belongs to. Kind 0 hands the status text to the editor screen
 * through an intent extra. Kind 1 shares the text through the system chooser and closes the host's
 * bottom sheet. Every other kind builds a bottom sheet on the main screen whose share and copy
 * rows get their own listeners carrying the same text, which travels unchanged from the
 * constructor into each branch.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixdetia.fathersday.R;
import com.ixdetia.fathersday.FullViewStatusActivity;
import com.ixdetia.fathersday.MainActivity;
import com.ixdetia.fathersday.StatusEditActivity;

/*
 * Click handler for status actions: opening the editor, sharing the text or showing the options sheet.
 */
public final class StatusActionListener implements View.OnClickListener{

    /**
     * Any value other than 0 or 1 reaches the default branch, which needs a MainActivity host.
     */
    public final int kind;
    public final AppCompatActivity host;
    /**
     * The status text the action works on; kind 0 needs it to be a String.
     */
    public final CharSequence payload;

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        CharSequence payload = this.payload;
        AppCompatActivity host = this.host;
        switch (kind) {
            case 0: /* Open the status editor with the given text */{
                Context context = (FullViewStatusActivity)host;
                // The cast throws ClassCastException if the CharSequence given to the constructor
                // is not a String.
                String statusText = (String)payload;
                Intent intent = new Intent(context, StatusEditActivity.class);
                // The text goes under the key statusText; the receiving screen has to read the
                // same key to get it.
                intent.putExtra("statusText",statusText);
                context.startActivity(intent);
                break;
            }
            case 1: /* Share the text through another app */{
                FullViewStatusActivity fullViewStatusActivity = (FullViewStatusActivity)host;
                String appName = fullViewStatusActivity.getString(R.string.app_name);
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/html");
                // The shared text is the status, a blank line, then the app name and a store link
                // built from this app's package name.
                share.putExtra(Intent.EXTRA_TEXT,
                        payload + "\n \nShared Using " + appName + " . get it Here :: " + " https://play.google.com/store/apps/details?id=" + fullViewStatusActivity.getPackageName());
                fullViewStatusActivity.startActivity(Intent.createChooser(share, "Share using"));
                // This requires bottomSheet on this activity to have been set before the tap; it
                // is dismissed after the chooser is launched.
                fullViewStatusActivity.bottomSheet.dismiss();
                MediaPlayer clickSound = MediaPlayer.create(fullViewStatusActivity, R.raw.click);
                clickSound.setOnCompletionListener(MediaPlayer::release);
                clickSound.start();
                break;
            }
            default: /* Show the bottom sheet with the share and copy options */{
                MainActivity mainActivity = (MainActivity)host;
                // A new sheet is built on every tap and replaces the one held in bottomSheet, so
                // that field refers to the sheet shown last.
                mainActivity.bottomSheet = new BottomSheetDialog(mainActivity);
                View sheetView = LayoutInflater.from(mainActivity.getApplicationContext())
                        .inflate(com.ixdetia.fathersday.R.layout.bottomsheet_dialog,
                        (LinearLayout) mainActivity.findViewById(com.ixdetia.fathersday.R.id.optionBottomDialog));
                mainActivity.bottomSheet.setContentView(sheetView);
                mainActivity.bottomSheet.show();
                mainActivity.bottomSheet.setDismissWithAnimation(true);
                LinearLayout shareLayout, copyLayout, imageShareLayout;
                shareLayout = sheetView.findViewById(com.ixdetia.fathersday.R.id.shareStatusLayout);
                copyLayout = sheetView.findViewById(com.ixdetia.fathersday.R.id.copyStatusLayout);
                imageShareLayout = sheetView.findViewById(com.ixdetia.fathersday.R.id.imageShareLayout);
                // The image-share row is hidden, leaving only the share and copy rows in this
                // sheet.
                imageShareLayout.setVisibility(View.GONE);
                // Both rows get kind 1 and the same payload. StatusShareClickListener kind 1 shares the
                // text and closes this sheet.
                shareLayout.setOnClickListener(new StatusShareClickListener(mainActivity, 1, payload));
                copyLayout.setOnClickListener(new ShareClickListener(mainActivity, 1, payload));
                break;
            }
        }
    }

    /**
     * Parameters are host, text, then kind, unlike the target-then-kind order of
     * MiscClickListener.
     */
    public StatusActionListener(AppCompatActivity appCompatActivity,CharSequence charSequence,int i) {
        this.kind = i;
        this.host = appCompatActivity;
        this.payload = charSequence;
    }
}
