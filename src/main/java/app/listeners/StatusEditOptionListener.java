/*
 * Handles taps in the status editor, choosing its action by a number fixed at construction. Number
 * 0 turns a bottom sheet from font_layout into an alignment picker: its font and style rows are
 * hidden and its three alignment cards are wired. Number 1 opens a bottom sheet of fifty solid and
 * twenty gradient cards and wires each to one of five listener classes with a number. Number 2
 * makes the current font italic, 3 to 5 each load one font into the status text, and any other
 * number dismisses the activity's exitDialog. Each sheet is built, shown, then sized and placed,
 * and only after that are its cards found and wired.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import com.ixdetia.fathersday.R;
import com.ixdetia.fathersday.StatusEditActivity;

import fonts.FontLoader;

public final class StatusEditOptionListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; each tappable control gets its own instance with its own
     * number.
     */
    public final int action;
    public final StatusEditActivity activity;

    public StatusEditOptionListener(StatusEditActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Holds the font resource for cases 3 to 5.
        int id;
        switch (action) {
            case 0:
                StatusEditActivity activity = this.activity;
                // Uses the MaterialDialogSheet style, as the other sheets built by this listener
                // and the menu listener do.
                AlertDialog.Builder sheetBuilder = new AlertDialog.Builder(activity, R.style.MaterialDialogSheet);
                View dialogView = activity.getLayoutInflater().inflate(R.layout.font_layout, null);
                sheetBuilder.setView(dialogView);
                // Cancelable both by back and by a touch outside the sheet.
                Dialog dialog = sheetBuilder.show();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the sheet spans the full width
                // and is only as tall as its content. The window settings are made on the built
                // dialog, so they come after show().
                dialog.getWindow().setLayout(-1, -2);
                dialog.getWindow().setGravity(80);
                TextView titleText = dialogView.findViewById(R.id.titleText);
                TextView descriptionText = dialogView.findViewById(R.id.descriptionText);
                HorizontalScrollView fonts = dialogView.findViewById(R.id.fonts);
                HorizontalScrollView fontStyle = dialogView.findViewById(R.id.fontStyle);
                LinearLayout textAlign = dialogView.findViewById(R.id.textAlign);
                // font_layout serves more than one sheet; here its title and description are
                // replaced so the same layout reads as an alignment picker.
                titleText.setText("Font Alignment");
                descriptionText.setText("Choose font Alignment that suits your quote");
                // These three calls pick which row the sheet shows; each tap inflates a fresh view
                // tree, so hiding rows here does not carry over to another sheet made from
                // font_layout.
                fontStyle.setVisibility(View.GONE);
                textAlign.setVisibility(View.VISIBLE);
                fonts.setVisibility(View.GONE);
                CardView leftAlign = dialogView.findViewById(R.id.leftAlign);
                CardView centerAlign = dialogView.findViewById(R.id.centerAlign);
                CardView rightAlign = dialogView.findViewById(R.id.rightAlign);
                // The three cards use three listener classes. StatusEditStyleListener with 2 sets
                // the text gravity to START with vertical centring. The effects of the centre and
                // right cards come from StatusEditListener and StyleDialogListener with 3, not
                // from which card they sit on.
                leftAlign.setOnClickListener(new StatusEditStyleListener(activity, 2));
                centerAlign.setOnClickListener(new StatusEditListener(activity, 3));
                rightAlign.setOnClickListener(new StyleDialogListener(activity, 3));
                return;
            case 1:
                activity = this.activity;
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity, R.style.MaterialDialogSheet);
                // bg_color_layout must hold the ids solid_1 to solid_50 and gradient_1 to
                // gradient_20, because each is looked up below and has setOnClickListener called
                // on the result.
                View styleLayout = activity.getLayoutInflater().inflate(R.layout.bg_color_layout, null);
                alertDialog.setView(styleLayout);
                // Unlike case 0, the shown sheet is kept as an AlertDialog, the type handed to
                // every swatch listener below.
                AlertDialog backgroundSheet = alertDialog.show();
                backgroundSheet.setCancelable(true);
                // As in case 0, the sheet closes on back or a touch outside, and its window is
                // sized and placed after show().
                backgroundSheet.setCanceledOnTouchOutside(true);
                backgroundSheet.getWindow().setLayout(-1, -2);
                backgroundSheet.getWindow().setGravity(80);
                // Fifty solid cards are looked up in id order; the names match the ids, solid1 for
                // solid_1 and so on.
                CardView solid1 = styleLayout.findViewById(R.id.solid_1);
                CardView solid2 = styleLayout.findViewById(R.id.solid_2);
                CardView solid3 = styleLayout.findViewById(R.id.solid_3);
                CardView solid4 = styleLayout.findViewById(R.id.solid_4);
                CardView solid5 = styleLayout.findViewById(R.id.solid_5);
                CardView solid6 = styleLayout.findViewById(R.id.solid_6);
                CardView solid7 = styleLayout.findViewById(R.id.solid_7);
                CardView solid8 = styleLayout.findViewById(R.id.solid_8);
                CardView solid9 = styleLayout.findViewById(R.id.solid_9);
                CardView solid10 = styleLayout.findViewById(R.id.solid_10);
                CardView solid11 = styleLayout.findViewById(R.id.solid_11);
                CardView solid12 = styleLayout.findViewById(R.id.solid_12);
                CardView solid13 = styleLayout.findViewById(R.id.solid_13);
                CardView solid14 = styleLayout.findViewById(R.id.solid_14);
                CardView solid15 = styleLayout.findViewById(R.id.solid_15);
                CardView solid16 = styleLayout.findViewById(R.id.solid_16);
                CardView solid17 = styleLayout.findViewById(R.id.solid_17);
                CardView solid18 = styleLayout.findViewById(R.id.solid_18);
                CardView solid19 = styleLayout.findViewById(R.id.solid_19);
                CardView solid20 = styleLayout.findViewById(R.id.solid_20);
                CardView solid21 = styleLayout.findViewById(R.id.solid_21);
                CardView solid22 = styleLayout.findViewById(R.id.solid_22);
                CardView solid23 = styleLayout.findViewById(R.id.solid_23);
                CardView solid24 = styleLayout.findViewById(R.id.solid_24);
                CardView solid25 = styleLayout.findViewById(R.id.solid_25);
                CardView solid26 = styleLayout.findViewById(R.id.solid_26);
                CardView solid27 = styleLayout.findViewById(R.id.solid_27);
                CardView solid28 = styleLayout.findViewById(R.id.solid_28);
                CardView solid29 = styleLayout.findViewById(R.id.solid_29);
                CardView solid30 = styleLayout.findViewById(R.id.solid_30);
                CardView solid31 = styleLayout.findViewById(R.id.solid_31);
                CardView solid32 = styleLayout.findViewById(R.id.solid_32);
                CardView solid33 = styleLayout.findViewById(R.id.solid_33);
                CardView solid34 = styleLayout.findViewById(R.id.solid_34);
                CardView solid35 = styleLayout.findViewById(R.id.solid_35);
                CardView solid36 = styleLayout.findViewById(R.id.solid_36);
                CardView solid37 = styleLayout.findViewById(R.id.solid_37);
                CardView solid38 = styleLayout.findViewById(R.id.solid_38);
                CardView solid39 = styleLayout.findViewById(R.id.solid_39);
                CardView solid40 = styleLayout.findViewById(R.id.solid_40);
                CardView solid41 = styleLayout.findViewById(R.id.solid_41);
                CardView solid42 = styleLayout.findViewById(R.id.solid_42);
                CardView solid43 = styleLayout.findViewById(R.id.solid_43);
                CardView solid44 = styleLayout.findViewById(R.id.solid_44);
                CardView solid45 = styleLayout.findViewById(R.id.solid_45);
                CardView solid46 = styleLayout.findViewById(R.id.solid_46);
                CardView solid47 = styleLayout.findViewById(R.id.solid_47);
                CardView solid48 = styleLayout.findViewById(R.id.solid_48);
                CardView solid49 = styleLayout.findViewById(R.id.solid_49);
                CardView solid50 = styleLayout.findViewById(R.id.solid_50);
                // Twenty gradient cards follow the same pattern, gradient1 for gradient_1.
                CardView gradient1 = styleLayout.findViewById(R.id.gradient_1);
                CardView gradient2 = styleLayout.findViewById(R.id.gradient_2);
                CardView gradient3 = styleLayout.findViewById(R.id.gradient_3);
                CardView gradient4 = styleLayout.findViewById(R.id.gradient_4);
                CardView gradient5 = styleLayout.findViewById(R.id.gradient_5);
                CardView gradient6 = styleLayout.findViewById(R.id.gradient_6);
                CardView gradient7 = styleLayout.findViewById(R.id.gradient_7);
                CardView gradient8 = styleLayout.findViewById(R.id.gradient_8);
                CardView gradient9 = styleLayout.findViewById(R.id.gradient_9);
                CardView gradient10 = styleLayout.findViewById(R.id.gradient_10);
                CardView gradient11 = styleLayout.findViewById(R.id.gradient_11);
                CardView gradient12 = styleLayout.findViewById(R.id.gradient_12);
                CardView gradient13 = styleLayout.findViewById(R.id.gradient_13);
                CardView gradient14 = styleLayout.findViewById(R.id.gradient_14);
                CardView gradient15 = styleLayout.findViewById(R.id.gradient_15);
                CardView gradient16 = styleLayout.findViewById(R.id.gradient_16);
                CardView gradient17 = styleLayout.findViewById(R.id.gradient_17);
                CardView gradient18 = styleLayout.findViewById(R.id.gradient_18);
                CardView gradient19 = styleLayout.findViewById(R.id.gradient_19);
                CardView gradient20 = styleLayout.findViewById(R.id.gradient_20);
                // Swatches rotate through five listener classes. What a tap does depends on the
                // pair of listener class and number, not on the card's position, so moving a line
                // gives that card a different effect. backgroundSheet is passed to every listener.
                solid1.setOnClickListener(new ColorSwatchClickListener(activity, backgroundSheet, 0));
                solid2.setOnClickListener(new GradientSwatchClickListener(activity, backgroundSheet, 2));
                solid3.setOnClickListener(new BackgroundPickClickListener(activity, backgroundSheet,4));
                solid4.setOnClickListener(new BackgroundPickListener(activity,backgroundSheet,6));
                solid5.setOnClickListener(new StatusColorClickListener(activity,backgroundSheet,8));

                // solid6 to solid9 take 11 and 13 instead of a run of one number, and use no
                // BackgroundPickClickListener. The gradient rows for 11 and 13 leave out the pairs
                // placed here.
                solid6.setOnClickListener(new ColorSwatchClickListener(activity, backgroundSheet, 11));
                solid7.setOnClickListener(new GradientSwatchClickListener(activity, backgroundSheet, 13));
                solid8.setOnClickListener(new BackgroundPickListener(activity,backgroundSheet,13));
                solid9.setOnClickListener(new StatusColorClickListener(activity,backgroundSheet,13));
            
                // solid10 alone uses 14, the highest number in the sheet. solid11 to solid14 then
                // give 0 to the four classes other than ColorSwatchClickListener, whose 0 is on
                // solid1.
                solid10.setOnClickListener(new ColorSwatchClickListener(activity, backgroundSheet, 14));
                solid11.setOnClickListener(new GradientSwatchClickListener(activity, backgroundSheet, 0));
                solid12.setOnClickListener(new BackgroundPickClickListener(activity, backgroundSheet, 0));
                solid13.setOnClickListener(new BackgroundPickListener(activity,backgroundSheet,0));
                solid14.setOnClickListener(new StatusColorClickListener(activity,backgroundSheet,0));

                // From here most rows give one number to all five classes in the same order:
                // ColorSwatch, GradientSwatch, BackgroundPickClick, BackgroundPick, StatusColor.
                solid15.setOnClickListener(new ColorSwatchClickListener(activity, backgroundSheet, 1));
                solid16.setOnClickListener(new GradientSwatchClickListener(activity, backgroundSheet, 1));
                solid17.setOnClickListener(new BackgroundPickClickListener(activity, backgroundSheet, 1));
                solid18.setOnClickListener(new BackgroundPickListener(activity,backgroundSheet,1));
                solid19.setOnClickListener(new StatusColorClickListener(activity, backgroundSheet, 1));

                // The row for 2 has four cards because GradientSwatchClickListener 2 sits on
                // solid2.
                solid20.setOnClickListener(new ColorSwatchClickListener(activity, backgroundSheet, 2));
                solid21.setOnClickListener(new BackgroundPickClickListener(activity, backgroundSheet,2));
                solid22.setOnClickListener(new BackgroundPickListener(activity, backgroundSheet, 2));
                solid23.setOnClickListener(new StatusColorClickListener(activity,backgroundSheet,2));

                // The rows for 3, 5 and 7 are full, since none of those numbers is used on solid1
                // to solid9.
                solid24.setOnClickListener(new ColorSwatchClickListener(activity, backgroundSheet, 3));
                solid25.setOnClickListener(new GradientSwatchClickListener(activity, backgroundSheet, 3));
                solid26.setOnClickListener(new BackgroundPickClickListener(activity,backgroundSheet,3));
                solid27.setOnClickListener(new BackgroundPickListener(activity,backgroundSheet,3));
                solid28.setOnClickListener(new StatusColorClickListener(activity,backgroundSheet,3));

                // The row for 4 lacks BackgroundPickClickListener, which sits on solid3.
                solid29.setOnClickListener(new ColorSwatchClickListener(activity, backgroundSheet, 4));
                solid30.setOnClickListener(new GradientSwatchClickListener(activity, backgroundSheet, 4));
                solid31.setOnClickListener(new BackgroundPickListener(activity,backgroundSheet,4));
                solid32.setOnClickListener(new StatusColorClickListener(activity,backgroundSheet,4));

                solid33.setOnClickListener(new ColorSwatchClickListener(activity, backgroundSheet, 5));
                solid34.setOnClickListener(new GradientSwatchClickListener(activity, backgroundSheet, 5));
                solid35.setOnClickListener(new BackgroundPickClickListener(activity, backgroundSheet, 5));
                solid36.setOnClickListener(new BackgroundPickListener(activity,backgroundSheet,5));
                solid37.setOnClickListener(new StatusColorClickListener(activity,backgroundSheet,5));

                // The row for 6 lacks BackgroundPickListener, which sits on solid4.
                solid38.setOnClickListener(new ColorSwatchClickListener(activity, backgroundSheet, 6));
                solid39.setOnClickListener(new GradientSwatchClickListener(activity, backgroundSheet, 6));
                solid40.setOnClickListener(new BackgroundPickClickListener(activity, backgroundSheet, 6));
                solid41.setOnClickListener(new StatusColorClickListener(activity, backgroundSheet, 6));

                solid42.setOnClickListener(new ColorSwatchClickListener(activity, backgroundSheet, 7));
                solid43.setOnClickListener(new GradientSwatchClickListener(activity, backgroundSheet, 7));
                solid44.setOnClickListener(new BackgroundPickClickListener(activity, backgroundSheet, 7));
                solid45.setOnClickListener(new BackgroundPickListener(activity,backgroundSheet,7));
                solid46.setOnClickListener(new StatusColorClickListener(activity,backgroundSheet,7));

                // The row for 8 lacks StatusColorClickListener, which sits on solid5, and it ends
                // the solid cards at solid50.
                solid47.setOnClickListener(new ColorSwatchClickListener(activity, backgroundSheet, 8));
                solid48.setOnClickListener(new GradientSwatchClickListener(activity, backgroundSheet, 8));
                solid49.setOnClickListener(new BackgroundPickClickListener(activity, backgroundSheet, 8));
                solid50.setOnClickListener(new BackgroundPickListener(activity, backgroundSheet, 8));

                // Full rows of five for 9 and 10 follow, using the same five classes as the solid
                // cards.
                gradient1.setOnClickListener(new ColorSwatchClickListener(activity, backgroundSheet, 9));
                gradient2.setOnClickListener(new GradientSwatchClickListener(activity, backgroundSheet, 9));
                gradient3.setOnClickListener(new BackgroundPickClickListener(activity,backgroundSheet,9));
                gradient4.setOnClickListener(new BackgroundPickListener(activity,backgroundSheet,9));
                gradient5.setOnClickListener(new StatusColorClickListener(activity,backgroundSheet,9));

                // gradient6 to gradient10 repeat the full row pattern with 10.
                gradient6.setOnClickListener(new ColorSwatchClickListener(activity, backgroundSheet, 10));
                gradient7.setOnClickListener(new GradientSwatchClickListener(activity, backgroundSheet, 10));
                gradient8.setOnClickListener(new BackgroundPickClickListener(activity,backgroundSheet,10));
                gradient9.setOnClickListener(new BackgroundPickListener(activity,backgroundSheet,10));
                gradient10.setOnClickListener(new StatusColorClickListener(activity,backgroundSheet,10));
            
                // The row for 11 has no ColorSwatchClickListener 11, which sits on solid6.
                gradient11.setOnClickListener(new GradientSwatchClickListener(activity, backgroundSheet, 11));
                gradient12.setOnClickListener(new BackgroundPickClickListener(activity, backgroundSheet, 11));
                gradient13.setOnClickListener(new BackgroundPickListener(activity,backgroundSheet,11));
                gradient14.setOnClickListener(new StatusColorClickListener(activity,backgroundSheet,11));
                // A view keeps only its last click listener, so this call replaces
                // StatusColorClickListener 11 on gradient14. Only ColorSwatchClickListener 12
                // responds there, and no card in the sheet is left with StatusColorClickListener
                // 11.
                gradient14.setOnClickListener(new ColorSwatchClickListener(activity, backgroundSheet, 12));

                // The row for 12 lacks ColorSwatchClickListener, which is on gradient14 just
                // above.
                gradient15.setOnClickListener(new GradientSwatchClickListener(activity, backgroundSheet, 12));
                gradient16.setOnClickListener(new BackgroundPickClickListener(activity, backgroundSheet, 12));
                gradient17.setOnClickListener(new BackgroundPickListener(activity,backgroundSheet,12));
                gradient18.setOnClickListener(new StatusColorClickListener(activity,backgroundSheet,12));

                // The last two cards take 13 with the two classes not used on solid7 to solid9.
                // Across the whole sheet, each number from 0 to 13 meets each of the five classes
                // on one card, apart from StatusColorClickListener 11. solid10 adds
                // ColorSwatchClickListener 14, which makes seventy cards.
                gradient19.setOnClickListener(new ColorSwatchClickListener(activity, backgroundSheet, 13));
                gradient20.setOnClickListener(new BackgroundPickClickListener(activity, backgroundSheet, 13));
                // Nothing here dismisses the sheet; each swatch listener is given it.
                return;
            case 2:
                activity = this.activity;
                // Italic is applied on top of the current typeface, so the font family chosen
                // earlier is kept.
                activity.statusText.setTypeface(activity.statusText.getTypeface(), Typeface.ITALIC);
                return;
            case 3:
                // Cases 3 to 5 differ only in the font resource, which FontLoader loads with the
                // activity as context.
                id = R.font.biryani;
                this.activity.statusText.setTypeface(FontLoader.getFont(id, this.activity));
                return;
            case 4:
                id = R.font.teko;
                this.activity.statusText.setTypeface(FontLoader.getFont(id, this.activity));
                return;
            case 5:
                id = R.font.modak;
                this.activity.statusText.setTypeface(FontLoader.getFont(id, this.activity));
                return;
            default:
                // Any number other than 0 to 5 only dismisses exitDialog; unlike the menu
                // listener's default, no activity is started or finished.
                activity = this.activity;
                activity.exitDialog.dismiss();
        }
    }
}
