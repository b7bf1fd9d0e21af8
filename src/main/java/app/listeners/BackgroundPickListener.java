/*
 * Click handler for the status editor's background dialogs: one instance is built per swatch with
 * a fixed action code, and onClick switches on it to load a drawable into the activity's
 * backgroundImage through EditorBackground. The activity, backgroundImage and the dialog that held
 * the swatch are then passed to the same follow-up call. Cases 1, 3, 5, 7, 9 and 11 call
 * onUserAction before loading, and the others do not. Case 14 instead builds a second chooser
 * dialog, wires its swatches to this and sibling listener classes with codes 14 to 16, then
 * dismisses the first dialog.
 */
package app.listeners;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import com.ixdetia.fathersday.R;
import com.ixdetia.fathersday.StatusEditActivity;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

/**
 * Applies one background per action. Cases 0 to 8 and 13 use a solid colour from ContextCompat, 9 to
 * 12 a gradient drawable, and 14 opens a chooser. Any other value uses bg_5.
 */
public final class BackgroundPickListener implements View.OnClickListener {

    /**
     * Fixed per instance, so each swatch needs its own listener object.
     */
    public final int action;

    /**
     * Supplies the context for colour lookups and inflation, plus overlayView and backgroundImage,
     * which the branches read at click time.
     */
    public final StatusEditActivity activity;

    /**
     * The dialog holding the clicked swatch; the load branches hand it to the follow-up call,
     * while case 14 dismisses it after the chooser appears.
     */
    public final AlertDialog dialog;

    public BackgroundPickListener(StatusEditActivity statusEditActivity, AlertDialog dialog, int action) {
        this.action = action;
        this.activity = statusEditActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        StatusEditActivity statusEditActivity = this.activity;
        AlertDialog dialog = this.dialog;
        // Every branch ends in return, so no case falls through into the next.
        switch (action) {
            case 0:
                // ContextCompat resolves color_13 for the running API level, and the ColorDrawable
                // wrapper lets a plain colour load like any image; View.GONE is this branch's
                // overlay visibility.
                EditorBackground.withOverlay(statusEditActivity.overlayView, View.GONE, statusEditActivity, statusEditActivity).load(new ColorDrawable(ContextCompat.getColor(statusEditActivity, R.color.color_13))).into(statusEditActivity.backgroundImage);
                // Runs after the load in every non-chooser branch with the same four arguments, so
                // the dialog is handed over only once the new background has been requested.
                androidx.fragment.app.p0_2.m(statusEditActivity, android.R.color.transparent, statusEditActivity.backgroundImage, dialog);
                return;
            case 1: {
                int value = StatusEditActivity.initialValue;
                // onUserAction runs before the load here and in the other odd cases up to 11; the
                // even cases, 13 and default never call it.
                statusEditActivity.onUserAction();
                // Loads color_18.
                EditorBackground.withOverlay(statusEditActivity.overlayView, View.GONE, statusEditActivity, statusEditActivity).load(new ColorDrawable(ContextCompat.getColor(statusEditActivity, R.color.color_18))).into(statusEditActivity.backgroundImage);
                androidx.fragment.app.p0_2.m(statusEditActivity, android.R.color.transparent, statusEditActivity.backgroundImage, dialog);
                return;
            }
            case 2:
                // Same shape as case 0, with color_22 and no onUserAction call.
                EditorBackground.withOverlay(statusEditActivity.overlayView, View.GONE, statusEditActivity, statusEditActivity).load(new ColorDrawable(ContextCompat.getColor(statusEditActivity, R.color.color_22))).into(statusEditActivity.backgroundImage);
                androidx.fragment.app.p0_2.m(statusEditActivity, android.R.color.transparent, statusEditActivity.backgroundImage, dialog);
                return;
            case 3: {
                int value = StatusEditActivity.initialValue;
                statusEditActivity.onUserAction();
                // Loads color_27, after onUserAction.
                EditorBackground.withOverlay(statusEditActivity.overlayView, View.GONE, statusEditActivity, statusEditActivity).load(new ColorDrawable(ContextCompat.getColor(statusEditActivity, R.color.color_27))).into(statusEditActivity.backgroundImage);
                androidx.fragment.app.p0_2.m(statusEditActivity, android.R.color.transparent, statusEditActivity.backgroundImage, dialog);
                return;
            }
            case 4:
                // Loads color_31, without onUserAction.
                EditorBackground.withOverlay(statusEditActivity.overlayView, View.GONE, statusEditActivity, statusEditActivity).load(new ColorDrawable(ContextCompat.getColor(statusEditActivity, R.color.color_31))).into(statusEditActivity.backgroundImage);
                androidx.fragment.app.p0_2.m(statusEditActivity, android.R.color.transparent, statusEditActivity.backgroundImage, dialog);
                return;
            case 5: {
                int value = StatusEditActivity.initialValue;
                statusEditActivity.onUserAction();
                // Loads color_36, after onUserAction.
                EditorBackground.withOverlay(statusEditActivity.overlayView, View.GONE, statusEditActivity, statusEditActivity).load(new ColorDrawable(ContextCompat.getColor(statusEditActivity, R.color.color_36))).into(statusEditActivity.backgroundImage);
                androidx.fragment.app.p0_2.m(statusEditActivity, android.R.color.transparent, statusEditActivity.backgroundImage, dialog);
                return;
            }
            case 6:
                // Colour ids do not follow case order: case 6 uses color_4 while its neighbours
                // use color_31 to color_50, so check each case's own resource name when editing.
                EditorBackground.withOverlay(statusEditActivity.overlayView, View.GONE, statusEditActivity, statusEditActivity).load(new ColorDrawable(ContextCompat.getColor(statusEditActivity, R.color.color_4))).into(statusEditActivity.backgroundImage);
                androidx.fragment.app.p0_2.m(statusEditActivity, android.R.color.transparent, statusEditActivity.backgroundImage, dialog);
                return;
            case 7: {
                int value = StatusEditActivity.initialValue;
                statusEditActivity.onUserAction();
                // Loads color_45, after onUserAction.
                EditorBackground.withOverlay(statusEditActivity.overlayView, View.GONE, statusEditActivity, statusEditActivity).load(new ColorDrawable(ContextCompat.getColor(statusEditActivity, R.color.color_45))).into(statusEditActivity.backgroundImage);
                androidx.fragment.app.p0_2.m(statusEditActivity, android.R.color.transparent, statusEditActivity.backgroundImage, dialog);
                return;
            }
            case 8:
                // Loads color_50, the last solid colour before the gradient run.
                EditorBackground.withOverlay(statusEditActivity.overlayView, View.GONE, statusEditActivity, statusEditActivity).load(new ColorDrawable(ContextCompat.getColor(statusEditActivity, R.color.color_50))).into(statusEditActivity.backgroundImage);
                androidx.fragment.app.p0_2.m(statusEditActivity, android.R.color.transparent, statusEditActivity.backgroundImage, dialog);
                return;
            case 9: {
                int value = StatusEditActivity.initialValue;
                statusEditActivity.onUserAction();
                // From case 9 to 12 the drawable is loaded by resource id, instead of as a
                // ColorDrawable.
                EditorBackground.withOverlay(statusEditActivity.overlayView, View.GONE, statusEditActivity, statusEditActivity).load(R.drawable.gradient_4).into(statusEditActivity.backgroundImage);
                androidx.fragment.app.p0_2.m(statusEditActivity, android.R.color.transparent, statusEditActivity.backgroundImage, dialog);
                return;
            }
            case 10:
                // Loads gradient_9, with no onUserAction call.
                EditorBackground.withOverlay(statusEditActivity.overlayView, View.GONE, statusEditActivity, statusEditActivity).load(R.drawable.gradient_9).into(statusEditActivity.backgroundImage);
                androidx.fragment.app.p0_2.m(statusEditActivity, android.R.color.transparent, statusEditActivity.backgroundImage, dialog);
                return;
            case 11: {
                int value = StatusEditActivity.initialValue;
                statusEditActivity.onUserAction();
                // Loads gradient_13, after onUserAction.
                EditorBackground.withOverlay(statusEditActivity.overlayView, View.GONE, statusEditActivity, statusEditActivity).load(R.drawable.gradient_13).into(statusEditActivity.backgroundImage);
                androidx.fragment.app.p0_2.m(statusEditActivity, android.R.color.transparent, statusEditActivity.backgroundImage, dialog);
                return;
            }
            case 12:
                // Loads gradient_17, with no onUserAction call.
                EditorBackground.withOverlay(statusEditActivity.overlayView, View.GONE, statusEditActivity, statusEditActivity).load(R.drawable.gradient_17).into(statusEditActivity.backgroundImage);
                androidx.fragment.app.p0_2.m(statusEditActivity, android.R.color.transparent, statusEditActivity.backgroundImage, dialog);
                return;
            case 13:
                // A solid colour again, color_8, after the gradient run; no onUserAction.
                EditorBackground.withOverlay(statusEditActivity.overlayView, View.GONE, statusEditActivity, statusEditActivity).load(new ColorDrawable(ContextCompat.getColor(statusEditActivity, R.color.color_8))).into(statusEditActivity.backgroundImage);
                androidx.fragment.app.p0_2.m(statusEditActivity, android.R.color.transparent, statusEditActivity.backgroundImage, dialog);
                return;
            case 14: {
                int value = StatusEditActivity.initialValue;
                // Opens the background chooser dialog and closes the current one
                AlertDialog.Builder builder = new AlertDialog.Builder(statusEditActivity);
                // Inflated with a null parent, so the root's layout params are ignored and the
                // dialog frame sizes the view.
                View layout = statusEditActivity.getLayoutInflater().inflate(R.layout.background_choose_layout, null);
                builder.setView(layout);
                // show() creates and displays the dialog in one step, so the settings below apply
                // to an already visible dialog.
                AlertDialog chooser = builder.show();
                chooser.setCancelable(false);
                chooser.setCanceledOnTouchOutside(false);
                // ColorDrawable(0) is fully transparent, so only the layout's own background shows
                // around its content.
                chooser.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                // Each id must exist in background_choose_layout as an ImageView, or findViewById
                // returns null or the cast fails before any listener is set.
                ImageView closeButton = (ImageView) layout.findViewById(R.id.closeButton);
                ImageView bg1 = (ImageView) layout.findViewById(R.id.bg_1);
                ImageView bg2 = (ImageView) layout.findViewById(R.id.bg_2);
                ImageView bg3 = (ImageView) layout.findViewById(R.id.bg_3);
                ImageView bg4 = (ImageView) layout.findViewById(R.id.bg_4);
                ImageView bg5 = (ImageView) layout.findViewById(R.id.bg_5);
                ImageView bg6 = (ImageView) layout.findViewById(R.id.bg_6);
                ImageView bg8 = (ImageView) layout.findViewById(R.id.bg_8);
                ImageView bg9 = (ImageView) layout.findViewById(R.id.bg_9);
                ImageView bg10 = (ImageView) layout.findViewById(R.id.bg_10);
                // Listeners receive chooser rather than dialog, so picks made here act on the new
                // dialog, not on the one dismissed below.
                bg1.setOnClickListener(new StatusColorClickListener(statusEditActivity, chooser, 14));
                bg2.setOnClickListener(new ColorSwatchClickListener(statusEditActivity, chooser, 15));
                bg3.setOnClickListener(new GradientSwatchClickListener(statusEditActivity, chooser, 14));
                bg4.setOnClickListener(new BackgroundPickClickListener(statusEditActivity, chooser, 15));
                // With 15 this listener hits default and applies bg_5, showing the overlay where
                // every other branch hides it.
                bg5.setOnClickListener(new BackgroundPickListener(statusEditActivity, chooser, 15));
                // Codes 14 to 16 are spread over four listener classes; for example bg1 and bg6
                // both use StatusColorClickListener, with 14 and 15.
                bg6.setOnClickListener(new StatusColorClickListener(statusEditActivity, chooser, 15));
                bg8.setOnClickListener(new ColorSwatchClickListener(statusEditActivity, chooser, 16));
                bg9.setOnClickListener(new GradientSwatchClickListener(statusEditActivity, chooser, 15));
                bg10.setOnClickListener(new BackgroundPickClickListener(statusEditActivity, chooser, 16));
                // The close button gets MiscClickListener with code 2, bound to the chooser.
                closeButton.setOnClickListener(new MiscClickListener(chooser, 2));
                // The old dialog goes only after the chooser is shown and fully wired.
                dialog.dismiss();
                return;
            }
            default:
                // The only branch that shows the overlay. All numbered cases hide it.
                EditorBackground.withOverlay(statusEditActivity.overlayView, View.VISIBLE, statusEditActivity, statusEditActivity).load(R.drawable.bg_5).into(statusEditActivity.backgroundImage);
                androidx.fragment.app.p0_2.m(statusEditActivity, android.R.color.transparent, statusEditActivity.backgroundImage, dialog);
                return;
        }
    }
}
