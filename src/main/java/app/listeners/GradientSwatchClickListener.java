/*
 * Sets the status background in StatusEditActivity from an entry of a gradient swatch dialog,
 * chosen by the position stored at construction. Positions 0 to 8 and 13 load color resources
 * wrapped in ColorDrawable, 9 to 12 drawable resource ids, and 14 and every other value image
 * resources. Each branch requests through EditorBackground.withOverlay with the overlay view, a
 * visibility flag and the activity twice. It loads into activity.backgroundImage, then passes the
 * activity, a transparent color id, that view and the dialog to androidx.fragment.app.p0_2.m.
 * Positions 4, 6, 8, 10, 14 and default call activity.prepareBackground first.
 */
package app.listeners;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.ixdetia.fathersday.R;
import com.ixdetia.fathersday.StatusEditActivity;

public final class GradientSwatchClickListener implements View.OnClickListener {

    /**
     * Chooses the branch. Values above 14 and negative values all run the default branch.
     */
    public final int position;
    /**
     * Provides the context for ContextCompat and the overlay and background image views every
     * branch updates.
     */
    public final StatusEditActivity activity;
    /**
     * Passed on at the end of every branch along with the background view.
     */
    public final AlertDialog alertDialog;

    public GradientSwatchClickListener(StatusEditActivity statusEditActivity, AlertDialog alertDialog, int position) {
        this.position = position;
        this.activity = statusEditActivity;
        this.alertDialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The fields are final, so these locals only shorten the branches and cannot change
        // between cases.
        int position = this.position;
        final AlertDialog alertDialog = this.alertDialog;
        final StatusEditActivity activity = this.activity;
        // Each position loads one color, gradient or image into the status background, then closes the dialog.
        switch (position) {
            // Positions 0 to 13 hide the overlay. The image backgrounds in case 14 and default
            // show it.
            case 0:

                // Example: R.color.color_11 resolves to one ARGB int, the ColorDrawable paints
                // backgroundImage with it, and the overlay view is passed View.GONE.
                EditorBackground.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_11)))
                        .into(activity.backgroundImage);
                // into returns before the load completes, so this call runs while the previous
                // background may still be shown.
                androidx.fragment.app.p0_2.m(activity, android.R.color.transparent, activity.backgroundImage, alertDialog);
                return;
            case 1:

                EditorBackground.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_16)))
                        .into(activity.backgroundImage);
                androidx.fragment.app.p0_2.m(activity, android.R.color.transparent, activity.backgroundImage, alertDialog);
                return;
            case 2:

                // Case 2 follows the same pattern as cases 0 and 1 and does not call
                // prepareBackground.
                EditorBackground.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_2)))
                        .into(activity.backgroundImage);
                androidx.fragment.app.p0_2.m(activity, android.R.color.transparent, activity.backgroundImage, alertDialog);
                return;
            case 3:

                EditorBackground.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_25)))
                        .into(activity.backgroundImage);
                androidx.fragment.app.p0_2.m(activity, android.R.color.transparent, activity.backgroundImage, alertDialog);
                return;
            case 4:
                {
                    int selectionCount = StatusEditActivity.selectionCount;
                    // Here, unlike in the other two swatch listeners, prepareBackground follows no
                    // odd or even rule. It runs only in cases 4, 6, 8, 10, 14 and default.
                    activity.prepareBackground();
                    EditorBackground.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_30)))
                            .into(activity.backgroundImage);
                    androidx.fragment.app.p0_2.m(activity, android.R.color.transparent, activity.backgroundImage, alertDialog);
                    return;
                }
            case 5:

                EditorBackground.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_34)))
                        .into(activity.backgroundImage);
                androidx.fragment.app.p0_2.m(activity, android.R.color.transparent, activity.backgroundImage, alertDialog);
                return;
            case 6:
                {
                    int selectionCount = StatusEditActivity.selectionCount;
                    activity.prepareBackground();
                    EditorBackground.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_39)))
                            .into(activity.backgroundImage);
                    androidx.fragment.app.p0_2.m(activity, android.R.color.transparent, activity.backgroundImage, alertDialog);
                    return;
                }
            case 7:

                EditorBackground.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_43)))
                        .into(activity.backgroundImage);
                androidx.fragment.app.p0_2.m(activity, android.R.color.transparent, activity.backgroundImage, alertDialog);
                return;
            case 8:
                {
                    int selectionCount = StatusEditActivity.selectionCount;
                    activity.prepareBackground();
                    EditorBackground.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_48)))
                            .into(activity.backgroundImage);
                    androidx.fragment.app.p0_2.m(activity, android.R.color.transparent, activity.backgroundImage, alertDialog);
                    return;
                }
            case 9:

                // Positions 9 to 12 load drawable resources by id. Position 13 returns to a
                // ColorDrawable built from a color resource.
                EditorBackground.withOverlay(activity.overlayView, View.GONE, activity, activity).load(R.drawable.gradient_2).into(activity.backgroundImage);
                androidx.fragment.app.p0_2.m(activity, android.R.color.transparent, activity.backgroundImage, alertDialog);
                return;
            case 10:
                {
                    int selectionCount = StatusEditActivity.selectionCount;
                    activity.prepareBackground();
                    // A drawable id is decoded by Glide and scaled to backgroundImage's size,
                    // instead of being painted as a single flat color.
                    EditorBackground.withOverlay(activity.overlayView, View.GONE, activity, activity).load(R.drawable.gradient_7).into(activity.backgroundImage);
                    androidx.fragment.app.p0_2.m(activity, android.R.color.transparent, activity.backgroundImage, alertDialog);
                    return;
                }
            case 11:

                EditorBackground.withOverlay(activity.overlayView, View.GONE, activity, activity).load(R.drawable.gradient_11).into(activity.backgroundImage);
                androidx.fragment.app.p0_2.m(activity, android.R.color.transparent, activity.backgroundImage, alertDialog);
                return;
            case 12:

                EditorBackground.withOverlay(activity.overlayView, View.GONE, activity, activity).load(R.drawable.gradient_15).into(activity.backgroundImage);
                androidx.fragment.app.p0_2.m(activity, android.R.color.transparent, activity.backgroundImage, alertDialog);
                return;
            case 13:

                // Position 13 goes back to a color resource, so this branch matches cases 0 to 8
                // rather than the drawable ids before it.
                EditorBackground.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_7)))
                        .into(activity.backgroundImage);
                androidx.fragment.app.p0_2.m(activity, android.R.color.transparent, activity.backgroundImage, alertDialog);
                return;
            case 14:
                {
                    int selectionCount = StatusEditActivity.selectionCount;
                    activity.prepareBackground();
                    // Both image branches, this one and default, call prepareBackground and pass
                    // View.VISIBLE. They differ only in the image id.
                    EditorBackground.withOverlay(activity.overlayView, View.VISIBLE, activity, activity).load(R.drawable.bg_3).into(activity.backgroundImage);
                    androidx.fragment.app.p0_2.m(activity, android.R.color.transparent, activity.backgroundImage, alertDialog);
                    return;
                }
            default:
                {
                    int selectionCount = StatusEditActivity.selectionCount;
                    activity.prepareBackground();
                    // Reached by every position above 14 and every negative one, so they all show
                    // bg_9.
                    EditorBackground.withOverlay(activity.overlayView, View.VISIBLE, activity, activity).load(R.drawable.bg_9).into(activity.backgroundImage);
                    androidx.fragment.app.p0_2.m(activity, android.R.color.transparent, activity.backgroundImage, alertDialog);
                    return;
                }
        }
    }
}
