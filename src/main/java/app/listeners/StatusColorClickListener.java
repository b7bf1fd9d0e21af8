/*
 * Applies a background to the status editor when an entry of a picker dialog is tapped, with the
 * entry chosen by an option code fixed at construction. Options 0 to 8 and 13 load a solid colour
 * resource wrapped in a ColorDrawable, options 9 to 12 load gradient drawables, and 14 and any
 * other value load background images. Every branch passes the editor's overlay view and a
 * visibility to EditorBackground.withOverlay and loads into the editor's background image view. It
 * then calls p0_2.m with the activity, a transparent colour, that view and the picker dialog.
 */
package app.listeners;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ixdetia.fathersday.R;
import com.ixdetia.fathersday.StatusEditActivity;

import androidx.core.content.ContextCompat;

public final class StatusColorClickListener implements View.OnClickListener {

    /**
     * Picks the background; values above 14 or below 0 all reach the default branch, which always
     * loads the same image.
     */
    public final int option;
    /**
     * The editor whose overlayView and backgroundImage every branch reads; it is also passed as
     * two of the arguments to withOverlay.
     */
    public final StatusEditActivity activity;
    /**
     * The picker dialog, passed on to p0_2.m after each background load.
     */
    public final AlertDialog dialog;

    // Each option applies a different color, gradient or image as the status background
    @Override
    public void onClick(View v) {
        // No two cases load the same resource, so each picker entry needs its own option value,
        // and a new entry needs a new case above default.
        switch (option) {
            case 0:
                // ContextCompat.getColor resolves the resource id to an ARGB int, which the
                // ColorDrawable then paints across the whole image view.
                EditorBackground.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_14)))
                        .into(activity.backgroundImage);
                // This call follows the load in every branch, so it always runs after the new
                // background has been requested.
                androidx.fragment.app.p0_2.m(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                break;
            case 1:
                EditorBackground.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_19)))
                        .into(activity.backgroundImage);
                androidx.fragment.app.p0_2.m(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                break;
            case 2:
                EditorBackground.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_23)))
                        .into(activity.backgroundImage);
                androidx.fragment.app.p0_2.m(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                break;
            case 3:
                EditorBackground.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_28)))
                        .into(activity.backgroundImage);
                androidx.fragment.app.p0_2.m(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                break;
            case 4:
                EditorBackground.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_32)))
                        .into(activity.backgroundImage);
                androidx.fragment.app.p0_2.m(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                break;
            case 5:
                EditorBackground.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_37)))
                        .into(activity.backgroundImage);
                androidx.fragment.app.p0_2.m(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                break;
            case 6:
                EditorBackground.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_41)))
                        .into(activity.backgroundImage);
                androidx.fragment.app.p0_2.m(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                break;
            case 7:
                EditorBackground.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_46)))
                        .into(activity.backgroundImage);
                androidx.fragment.app.p0_2.m(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                break;
            case 8:
                // Option 8 uses color_5, so option numbers do not follow resource numbers; the
                // mapping exists only in this switch.
                EditorBackground.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_5)))
                        .into(activity.backgroundImage);
                androidx.fragment.app.p0_2.m(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                break;
            case 9:
                // Gradient options pass a drawable resource id straight to load instead of
                // wrapping a colour.
                EditorBackground.withOverlay(activity.overlayView, View.GONE, activity, activity).load(R.drawable.gradient_5)
                        .into(activity.backgroundImage);
                androidx.fragment.app.p0_2.m(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                break;
            case 10:
                // Options 10, 13 and the default branch call prepareBackground before loading
                // while the others skip it, so moving an entry between these groups changes that
                // step.
                activity.prepareBackground();
                EditorBackground.withOverlay(activity.overlayView, View.GONE, activity, activity)
                        .load(R.drawable.gradient_10)
                        .into(activity.backgroundImage);
                androidx.fragment.app.p0_2.m(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                break;
            case 11:
                EditorBackground.withOverlay(activity.overlayView, View.GONE, activity, activity).load(R.drawable.gradient_14)
                        .into(activity.backgroundImage);
                androidx.fragment.app.p0_2.m(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                break;
            case 12:
                EditorBackground.withOverlay(activity.overlayView, View.GONE, activity, activity).load(R.drawable.gradient_18)
                        .into(activity.backgroundImage);
                androidx.fragment.app.p0_2.m(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                break;
            case 13:
                // Option 13 is the only colour option that runs prepareBackground first.
                activity.prepareBackground();
                EditorBackground.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_9)))
                        .into(activity.backgroundImage);
                androidx.fragment.app.p0_2.m(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                break;
            case 14:
                // The image options (14 and default) show the overlay here, where all colour and
                // gradient options hide it.
                EditorBackground.withOverlay(activity.overlayView, View.VISIBLE, activity, activity).load(R.drawable.bg_1)
                        .into(activity.backgroundImage);
                androidx.fragment.app.p0_2.m(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                break;
            default:
                // Every option not matched above, including negative values, lands here and loads
                // bg_6 after prepareBackground.
                activity.prepareBackground();
                EditorBackground.withOverlay(activity.overlayView, View.VISIBLE, activity, activity).load(R.drawable.bg_6)
                        .into(activity.backgroundImage);
                androidx.fragment.app.p0_2.m(activity, android.R.color.transparent, activity.backgroundImage, dialog);
                break;
        }
    }

    /**
     * Stores the editor, its picker dialog and the option; nothing is loaded until the view is
     * clicked.
     */
    public StatusColorClickListener(StatusEditActivity activity, AlertDialog dialog, int option) {
        this.option = option;
        this.activity = activity;
        this.dialog = dialog;
    }
}
