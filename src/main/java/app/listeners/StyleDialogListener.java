/*
 * Handles the status editor's background and font-style dialogs plus a second set of styling
 * actions, chosen by the kind fixed at construction. Kind 0 offers gallery or bundled backgrounds
 * through two buttons whose listeners get the activity and the dialog. Kind 1 opens the bottom
 * sheet from font_layout with only the style row visible and wires its four cards to style
 * actions. Kinds 2 to 7 restyle the activity's statusText. It mirrors StatusEditListener, which
 * opens the same layout for fonts, and each class maps its kinds 4 and up to its own set of fonts.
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
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import com.ixdetia.fathersday.R;
import com.ixdetia.fathersday.StatusEditActivity;

import fonts.FontLoader;

/*
 * Click handler for the status editor: opens the background and font style dialogs and applies the chosen style, alignment or font.
 */
 public final class StyleDialogListener implements View.OnClickListener{

    /**
     * Picks the branch; 7 and any value not listed use the default, which loads gotu.
     */
    public final int kind;
    public final StatusEditActivity activity;

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        StatusEditActivity activity = this.activity;
        switch (kind) {
            case 0: /* Show a dialog to choose the background from the gallery or from the bundled images */{
                int UNSET = StatusEditActivity.UNSET;
                AlertDialog.Builder alert = new AlertDialog.Builder(activity);
                LayoutInflater inflater = activity.getLayoutInflater();
                View dialogLayout = inflater.inflate(com.ixdetia.fathersday.R.layout.dialog_layout, null);
                alert.setView(dialogLayout);
                // show returns the displayed dialog, which both pick listeners receive along with
                // the activity.
                AlertDialog dialog = alert.show();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                TextView title = (TextView) dialogLayout.findViewById(com.ixdetia.fathersday.R.id.dialogTitle);
                TextView description = (TextView) dialogLayout.findViewById(com.ixdetia.fathersday.R.id.dialogDescription);
                Button leftButton = (Button) dialogLayout.findViewById(com.ixdetia.fathersday.R.id.dialogLeftButton);
                Button rightButton = (Button) dialogLayout.findViewById(com.ixdetia.fathersday.R.id.dialogRightButton);
                title.setText("Choose Background Image");
                description.setText("You can choose image from gallery or our background images");
                leftButton.setText("Gallery");
                rightButton.setText("Background");
                // Both pick listeners get the same kind, 14; which button is pressed decides which
                // class handles the tap.
                leftButton.setOnClickListener(new BackgroundPickListener(activity, dialog, 14));
                rightButton.setOnClickListener(new BackgroundPickClickListener(activity, dialog, 14));
                break;
            }
            // This case has no braces, so its locals stay in scope for the rest of the switch
            // block; later cases that declare the same names need their own block, as cases 2
            // onward have.
            case 1: 
                int UNSET = StatusEditActivity.UNSET;
                AlertDialog.Builder styleSheetBuilder = new AlertDialog.Builder(activity, com.ixdetia.fathersday.R.style.MaterialDialogSheet);
                LayoutInflater inflater1 = activity.getLayoutInflater();
                View layout = inflater1.inflate(com.ixdetia.fathersday.R.layout.font_layout, null);
                styleSheetBuilder.setView(layout);
                Dialog styleSheet = styleSheetBuilder.show();
                styleSheet.setCancelable(true);
                styleSheet.setCanceledOnTouchOutside(true);
                styleSheet.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                styleSheet.getWindow().setGravity(Gravity.BOTTOM);
                TextView title = (TextView) layout.findViewById(com.ixdetia.fathersday.R.id.titleText);
                TextView description = layout.findViewById(com.ixdetia.fathersday.R.id.descriptionText);
                HorizontalScrollView fonts = (HorizontalScrollView)layout.findViewById(com.ixdetia.fathersday.R.id.fonts);
                HorizontalScrollView fontStyle = (HorizontalScrollView)layout.findViewById(com.ixdetia.fathersday.R.id.fontStyle);
                LinearLayout textAlign = (LinearLayout) layout.findViewById(com.ixdetia.fathersday.R.id.textAlign);
                title.setText("Choose Font Style");
                description.setText("Choose font style that suits your quote");
                // Only the style row is shown; StatusEditListener kind 1 shows the font row of the
                // same layout instead.
                fontStyle.setVisibility(View.VISIBLE);
                textAlign.setVisibility(View.GONE);
                fonts.setVisibility(View.GONE);
                CardView normal = (CardView)layout.findViewById(com.ixdetia.fathersday.R.id.normalFt);
                CardView bold = (CardView)layout.findViewById(com.ixdetia.fathersday.R.id.boldFt);
                CardView italic = (CardView)layout.findViewById(com.ixdetia.fathersday.R.id.italicFt);
                CardView boldItalics = (CardView)layout.findViewById(com.ixdetia.fathersday.R.id.boldItalicFt);
                // Normal goes to StatusEditListener kind 2, which rebuilds the typeface with
                // NORMAL, and bold goes to this class's kind 2; italic and bold-italic use other
                // listener classes with kind 2.
                normal.setOnClickListener(new StatusEditListener(activity, 2));
                bold.setOnClickListener(new StyleDialogListener(activity, 2));
                italic.setOnClickListener(new StatusEditOptionListener(activity, 2));
                boldItalics.setOnClickListener(new StatusEditMenuListener(activity, 2));
                break;
            case 2: /* Make the status text bold */{
                TextView statusText = activity.statusText;
                // The two-argument setTypeface keeps the current family and asks for bold;
                // TextView fakes bold when the family has no bold face.
                statusText.setTypeface(statusText.getTypeface(),Typeface.BOLD);
                break;
            }
            case 3: /* Align the status text to the right */{
                // END follows layout direction, so the text sits at the right edge in
                // left-to-right layouts and at the left edge in right-to-left ones, centred
                // vertically.
                activity.statusText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                break;
            }
            case 4: /* Set the font of the status text view */{
                // Kinds 4 to 7 each load one bundled font by resource id through FontLoader and
                // replace the view's current typeface.
                activity.statusText.setTypeface(FontLoader.getFont(R.font.arya, activity));
                break;
            }
            case 5: /* Set the font of the status text view */{
                activity.statusText.setTypeface(FontLoader.getFont(R.font.eczar, activity));
                break;
            }
            case 6: /* Set the font of the status text view */{
                activity.statusText.setTypeface(FontLoader.getFont(R.font.rajdhani, activity));
                break;
            }
            default: /* Set the font of the status text view */{
                // Reached by kind 7, which StatusEditListener's font sheet assigns to font10, and
                // by any other unlisted kind.
                activity.statusText.setTypeface(FontLoader.getFont(R.font.gotu, activity));
                break;
            }
        }
    }

    /**
     * Same parameter order as StatusEditListener: activity, then kind.
     */
    public StyleDialogListener(StatusEditActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

}
