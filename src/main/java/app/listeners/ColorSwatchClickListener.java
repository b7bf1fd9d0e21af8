/*
 * Sets the status background in StatusEditActivity from a swatch tapped in a dialog, chosen by the
 * position stored at construction. Positions 0 to 14 load a color resource wrapped in
 * ColorDrawable or a drawable resource id. Position 15 and every other value load an image. Each
 * branch builds its request through EditorBackground.withOverlay with the overlay view, a
 * visibility flag and the activity twice. It loads the model into activity.backgroundImage and
 * ends by passing the activity, a transparent color id, that view and the dialog to
 * androidx.fragment.app.p0_2.m. Odd positions from 1 to 13 first call activity.prepareBackground.
 */
package app.listeners;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.ixdetia.fathersday.R;
import com.ixdetia.fathersday.StatusEditActivity;

public final class ColorSwatchClickListener implements View.OnClickListener {

    /**
     * Fixed when the listener is built. Any value outside 0 to 15, including negatives, runs the
     * default branch.
     */
    public final int position;
    /**
     * Source of the context for ContextCompat and of the overlay and background image views each
     * branch writes to.
     */
    public final StatusEditActivity activity;
    /**
     * Handed on at the end of every branch together with the background view.
     */
    public final AlertDialog alertDialog;

    public ColorSwatchClickListener(StatusEditActivity statusEditActivity, AlertDialog alertDialog, int position) {
        this.position = position;
        this.activity = statusEditActivity;
        this.alertDialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // All three values come from final fields, so these locals are copies that cannot change
        // during the switch.
        int position = this.position;
        final AlertDialog alertDialog = this.alertDialog;
        final StatusEditActivity activity = this.activity;
        // Each position loads one color, gradient or image into the status background, then closes the dialog.
        switch (position) {
            // Plain colors and gradients hide the overlay. Only the two image
            // backgrounds, case 15 and default, show it. Keep that split when adding or moving a
            // swatch.
            case 0:

                // Example: getColor turns R.color.color_1 into one ARGB int for the current theme,
                // the ColorDrawable fills backgroundImage with it, and the overlay view is passed
                // View.GONE.
                EditorBackground.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_1)))
                        .into(activity.backgroundImage);
                // The load started by into finishes later, so this call runs before the new color
                // is actually drawn.
                androidx.fragment.app.p0_2.m(activity, android.R.color.transparent, activity.backgroundImage, alertDialog);
                return;
            case 1:
                {
                    int selectionCount = StatusEditActivity.selectionCount;
                    // Cases 1, 3, 5, 7, 9, 11 and 13 call prepareBackground before loading. The
                    // even cases up to 14, case 15 and default skip it, so check this pattern when
                    // moving a swatch to another position.
                    activity.prepareBackground();
                    EditorBackground.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_15)))
                            .into(activity.backgroundImage);
                    androidx.fragment.app.p0_2.m(activity, android.R.color.transparent, activity.backgroundImage, alertDialog);
                    return;
                }
            case 2:

                // Even cases build the same request as odd ones but skip prepareBackground.
                EditorBackground.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_20)))
                        .into(activity.backgroundImage);
                androidx.fragment.app.p0_2.m(activity, android.R.color.transparent, activity.backgroundImage, alertDialog);
                return;
            case 3:
                {
                    int selectionCount = StatusEditActivity.selectionCount;
                    activity.prepareBackground();
                    EditorBackground.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_24)))
                            .into(activity.backgroundImage);
                    androidx.fragment.app.p0_2.m(activity, android.R.color.transparent, activity.backgroundImage, alertDialog);
                    return;
                }
            case 4:

                EditorBackground.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_29)))
                        .into(activity.backgroundImage);
                androidx.fragment.app.p0_2.m(activity, android.R.color.transparent, activity.backgroundImage, alertDialog);
                return;
            case 5:
                {
                    int selectionCount = StatusEditActivity.selectionCount;
                    activity.prepareBackground();
                    EditorBackground.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_33)))
                            .into(activity.backgroundImage);
                    androidx.fragment.app.p0_2.m(activity, android.R.color.transparent, activity.backgroundImage, alertDialog);
                    return;
                }
            case 6:

                EditorBackground.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_38)))
                        .into(activity.backgroundImage);
                androidx.fragment.app.p0_2.m(activity, android.R.color.transparent, activity.backgroundImage, alertDialog);
                return;
            case 7:
                {
                    int selectionCount = StatusEditActivity.selectionCount;
                    activity.prepareBackground();
                    EditorBackground.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_42)))
                            .into(activity.backgroundImage);
                    androidx.fragment.app.p0_2.m(activity, android.R.color.transparent, activity.backgroundImage, alertDialog);
                    return;
                }
            case 8:

                EditorBackground.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_47)))
                        .into(activity.backgroundImage);
                androidx.fragment.app.p0_2.m(activity, android.R.color.transparent, activity.backgroundImage, alertDialog);
                return;
            case 9:
                {
                    int selectionCount = StatusEditActivity.selectionCount;
                    activity.prepareBackground();
                    // Positions 9, 10, 12 and 13 load drawable resources by id. Positions 11
                    // and 14 go back to ColorDrawable wrappers of color resources.
                    EditorBackground.withOverlay(activity.overlayView, View.GONE, activity, activity).load(R.drawable.gradient_1).into(activity.backgroundImage);
                    androidx.fragment.app.p0_2.m(activity, android.R.color.transparent, activity.backgroundImage, alertDialog);
                    return;
                }
            case 10:

                EditorBackground.withOverlay(activity.overlayView, View.GONE, activity, activity).load(R.drawable.gradient_6).into(activity.backgroundImage);
                androidx.fragment.app.p0_2.m(activity, android.R.color.transparent, activity.backgroundImage, alertDialog);
                return;
            case 11:
                {
                    int selectionCount = StatusEditActivity.selectionCount;
                    activity.prepareBackground();
                    // Color resources resolve against the activity, so ContextCompat.getColor
                    // returns the variant matching the current configuration, such as a night-mode
                    // color.
                    EditorBackground.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_6)))
                            .into(activity.backgroundImage);
                    androidx.fragment.app.p0_2.m(activity, android.R.color.transparent, activity.backgroundImage, alertDialog);
                    return;
                }
            case 12:

                // A drawable id goes through Glide's resource loading, which decodes and scales
                // the drawable to backgroundImage's size.
                EditorBackground.withOverlay(activity.overlayView, View.GONE, activity, activity).load(R.drawable.gradient_14).into(activity.backgroundImage);
                androidx.fragment.app.p0_2.m(activity, android.R.color.transparent, activity.backgroundImage, alertDialog);
                return;
            case 13:
                {
                    int selectionCount = StatusEditActivity.selectionCount;
                    activity.prepareBackground();
                    EditorBackground.withOverlay(activity.overlayView, View.GONE, activity, activity).load(R.drawable.gradient_19).into(activity.backgroundImage);
                    androidx.fragment.app.p0_2.m(activity, android.R.color.transparent, activity.backgroundImage, alertDialog);
                    return;
                }
            case 14:

                EditorBackground.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_10)))
                        .into(activity.backgroundImage);
                androidx.fragment.app.p0_2.m(activity, android.R.color.transparent, activity.backgroundImage, alertDialog);
                return;
            case 15:

                // bg_2 is a resource image rather than a flat color, and it is the first of two
                // branches that pass View.VISIBLE for the overlay view.
                EditorBackground.withOverlay(activity.overlayView, View.VISIBLE, activity, activity).load(R.drawable.bg_2).into(activity.backgroundImage);
                androidx.fragment.app.p0_2.m(activity, android.R.color.transparent, activity.backgroundImage, alertDialog);
                return;
            // Positions above 15 and any negative value land here and all show bg_8. A new swatch
            // past 15 needs its own case.
            default:

                EditorBackground.withOverlay(activity.overlayView, View.VISIBLE, activity, activity).load(R.drawable.bg_8).into(activity.backgroundImage);
                androidx.fragment.app.p0_2.m(activity, android.R.color.transparent, activity.backgroundImage, alertDialog);
                return;
        }
    }
}
