/*
 * Drives the status editor's dialogs and text styling, with the kind fixed at construction picking
 * one action on each tap. Kind 0 opens a dialog for editing the text, and its buttons get
 * listeners that dismiss it or save the input. Kind 1 opens a bottom font sheet and wires each of
 * its seventeen font cards to a listener class and kind. Kinds 2 to 7 change the typeface or
 * gravity of the activity's statusText directly. The sheet's cards reuse this class and
 * StyleDialogListener, whose kinds 4 to 7 each load a different font, so card wiring and branch
 * numbers must stay in step.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import com.ixdetia.fathersday.R;
import com.ixdetia.fathersday.StatusEditActivity;

import fonts.FontLoader;

/*
 * Click handler for the status editor: opens the edit and font dialogs and applies the chosen style, alignment or font.
 */
public final class StatusEditListener implements View.OnClickListener{

    /**
     * Picks the branch; 7 and any value not listed go to the default branch.
     */
    public final int kind;
    /**
     * The editor screen whose statusText view every styling branch changes.
     */
    public final StatusEditActivity activity;

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        StatusEditActivity activity = this.activity;
        switch (kind) {
            case 0: /* Show a dialog for editing the status text */{
                int UNSET = StatusEditActivity.UNSET;
                AlertDialog.Builder alert = new AlertDialog.Builder(activity);
                LayoutInflater inflater = activity.getLayoutInflater();
                View dialogLayout = inflater.inflate(com.ixdetia.fathersday.R.layout.change_status_layout, null);
                alert.setView(dialogLayout);
                // show builds and displays the dialog in one call; the returned dialog is then
                // configured and handed to the button listeners.
                AlertDialog dialogBuilder = alert.show();
                dialogBuilder.setCancelable(true);
                dialogBuilder.setCanceledOnTouchOutside(true);
                // A transparent window background leaves only the inflated layout's own drawing
                // visible.
                dialogBuilder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                EditText editText = dialogLayout.findViewById(com.ixdetia.fathersday.R.id.editInput);
                Button cancelBtn = dialogLayout.findViewById(com.ixdetia.fathersday.R.id.cancelBtn);
                Button saveBtn = dialogLayout.findViewById(com.ixdetia.fathersday.R.id.saveBtn);
                cancelBtn.setText("Cancel");
                saveBtn.setText("Save");
                // The input starts with the current status text, so the user edits it rather than
                // retyping it.
                editText.setText(activity.statusText.getText());
                // MiscClickListener kind 2 only dismisses this dialog, so Cancel leaves statusText
                // unchanged.
                cancelBtn.setOnClickListener(new MiscClickListener(dialogBuilder, 2));
                saveBtn.setOnClickListener(new StatusTextSaveListener(activity, editText, dialogBuilder));
                break;
            }
            case 1: /* Show the font chooser sheet */{
                int UNSET = StatusEditActivity.UNSET;
                AlertDialog.Builder fontChooseBuilder = new AlertDialog.Builder(activity, com.ixdetia.fathersday.R.style.MaterialDialogSheet);
                LayoutInflater inflater1 = activity.getLayoutInflater();
                View layout = inflater1.inflate(com.ixdetia.fathersday.R.layout.font_layout, null);
                fontChooseBuilder.setView(layout);
                Dialog dialog = fontChooseBuilder.show();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                // Full width, content height and bottom gravity make the dialog sit along the
                // bottom edge like a sheet.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setGravity(Gravity.BOTTOM);
                TextView title = (TextView) layout.findViewById(com.ixdetia.fathersday.R.id.titleText);
                TextView description = layout.findViewById(com.ixdetia.fathersday.R.id.descriptionText);
                HorizontalScrollView fonts = (HorizontalScrollView)layout.findViewById(com.ixdetia.fathersday.R.id.fonts);
                HorizontalScrollView fontStyle = (HorizontalScrollView)layout.findViewById(com.ixdetia.fathersday.R.id.fontStyle);
                LinearLayout alignmentRow = (LinearLayout) layout.findViewById(com.ixdetia.fathersday.R.id.textAlign);
                title.setText("Choose Font");
                description.setText(R.string.font_description);
                // font_layout also holds the style and alignment rows; only the font row is shown
                // here, while StyleDialogListener kind 1 shows the style row of the same layout
                // instead.
                fontStyle.setVisibility(View.GONE);
                alignmentRow.setVisibility(View.GONE);
                fonts.setVisibility(View.VISIBLE);
                CardView font1 = (CardView)layout.findViewById(com.ixdetia.fathersday.R.id.font_1);
                CardView font2 = (CardView)layout.findViewById(com.ixdetia.fathersday.R.id.font_2);
                CardView font3 = (CardView)layout.findViewById(com.ixdetia.fathersday.R.id.font_3);
                CardView font4 = (CardView)layout.findViewById(com.ixdetia.fathersday.R.id.font_4);
                CardView font5 = (CardView)layout.findViewById(com.ixdetia.fathersday.R.id.font_5);
                CardView font6 = (CardView)layout.findViewById(com.ixdetia.fathersday.R.id.font_6);
                CardView font7 = (CardView)layout.findViewById(com.ixdetia.fathersday.R.id.font_7);
                CardView font8 = (CardView)layout.findViewById(com.ixdetia.fathersday.R.id.font_8);
                CardView font9 = (CardView)layout.findViewById(com.ixdetia.fathersday.R.id.font_9);
                CardView font10 = (CardView)layout.findViewById(com.ixdetia.fathersday.R.id.font_10);
                CardView font11 = (CardView)layout.findViewById(com.ixdetia.fathersday.R.id.font_11);
                CardView font12 = (CardView)layout.findViewById(com.ixdetia.fathersday.R.id.font_12);
                CardView font13 = (CardView)layout.findViewById(com.ixdetia.fathersday.R.id.font_13);
                CardView font14 = (CardView)layout.findViewById(com.ixdetia.fathersday.R.id.font_14);
                CardView font15 = (CardView)layout.findViewById(com.ixdetia.fathersday.R.id.font_15);
                CardView font16 = (CardView)layout.findViewById(com.ixdetia.fathersday.R.id.font_16);
                CardView font17 = (CardView)layout.findViewById(com.ixdetia.fathersday.R.id.font_17);
                // Each card gets a fresh listener. Cards using this class or StyleDialogListener
                // map their kind to a font: font1 with kind 4 loads tillana, font4 with kind 6
                // loads amita, font9 with kind 7 reaches the default and loads kalam, and font10
                // with StyleDialogListener kind 7 loads gotu.
                font1.setOnClickListener(new StatusEditListener(activity, 4));
                font2.setOnClickListener(new StatusEditMenuListener(activity, 4));
                font3.setOnClickListener(new StatusEditStyleListener(activity, 4));
                font4.setOnClickListener(new StatusEditListener(activity, 6));
                font5.setOnClickListener(new StyleDialogListener(activity, 6));
                font6.setOnClickListener(new StatusEditOptionListener(activity, 5));
                font7.setOnClickListener(new StatusEditMenuListener(activity, 5));
                font8.setOnClickListener(new StatusEditStyleListener(activity, 5));
                font9.setOnClickListener(new StatusEditListener(activity, 7));
                font10.setOnClickListener(new StyleDialogListener(activity, 7));
                font11.setOnClickListener(new StyleDialogListener(activity, 4));
                font12.setOnClickListener(new StatusEditOptionListener(activity, 3));
                font13.setOnClickListener(new StatusEditMenuListener(activity, 3));
                font14.setOnClickListener(new StatusEditStyleListener(activity, 3));
                font15.setOnClickListener(new StatusEditListener(activity, 5));
                font16.setOnClickListener(new StyleDialogListener(activity, 5));
                font17.setOnClickListener(new StatusEditOptionListener(activity, 4));
                break;
            }
            case 2: /* Reset the status text to the normal style */{
                TextView description = activity.statusText;
                // Typeface.create with NORMAL keeps the current family but drops any bold or
                // italic style.
                description.setTypeface(Typeface.create(description.getTypeface(),Typeface.NORMAL));
                break;
            }
            case 3: /* Center the status text */{
                // Gravity.CENTER centres on both axes, unlike the right alignment in
                // StyleDialogListener, which uses END with CENTER_VERTICAL.
                activity.statusText.setGravity(Gravity.CENTER);
                break;
            }
            case 4: /* Set the font of the status text view */{
                // FontLoader resolves the font resource against the activity, and the result
                // replaces the view's current typeface outright.
                activity.statusText.setTypeface(FontLoader.getFont(R.font.tillana, activity));
                break;
            }
            case 5: /* Set the font of the status text view */{
                activity.statusText.setTypeface(FontLoader.getFont(R.font.yatraone, activity));
                break;
            }
            case 6: /* Set the font of the status text view */{
                activity.statusText.setTypeface(FontLoader.getFont(R.font.amita, activity));
                break;
            }
            default: /* Set the font of the status text view */{
                // Reached by kind 7 and by any kind not handled above, so an unexpected kind still
                // sets a font rather than doing nothing.
                activity.statusText.setTypeface(FontLoader.getFont(R.font.kalam, activity));
                break;
            }
        }
    }

    /**
     * Activity first, then kind, the same order as StyleDialogListener.
     */
    public StatusEditListener(StatusEditActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

}
