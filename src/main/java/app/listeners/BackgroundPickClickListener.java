/*
 * Applies the entry a user taps in a background picker of StatusEditActivity, chosen by the
 * position stored at construction. Positions 0 to 8 use color resources wrapped in ColorDrawable,
 * 9 to 13 drawable resource ids, and 15 and every other value image resources. Position 14 starts
 * a camera and storage permission request instead of loading anything. Each loading branch builds
 * a request with EditorBackground.withOverlay from the activity's overlay view, a visibility flag
 * and the activity twice. It loads the model into activity.backgroundImage, then passes the
 * activity, a transparent color id, that view and the dialog to androidx.fragment.app.p0_2.m. All
 * fields are final, so the listener carries no state between clicks.
 */
package app.listeners;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.karumi.dexter.Dexter;
import com.ixdetia.fathersday.R;
import com.ixdetia.fathersday.StatusEditActivity;

public final class BackgroundPickClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick. Any value above 15, and any negative one, ends in the default
     * branch.
     */
    public final int position;
    /**
     * Supplies the context for color lookup and Dexter, and owns the overlay and background image
     * views every branch updates.
     */
    public final StatusEditActivity activity;
    /**
     * Passed on at the end of every loading branch, and dismissed directly in the permission
     * branch.
     */
    public final AlertDialog alertDialog;

    public BackgroundPickClickListener(StatusEditActivity statusEditActivity, AlertDialog alertDialog, int position) {
        this.position = position;
        this.activity = statusEditActivity;
        this.alertDialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The three fields are final, so these locals are plain copies taken once for the switch.
        int position = this.position;
        final AlertDialog alertDialog = this.alertDialog;
        final StatusEditActivity activity = this.activity;
        // Each position loads one color, gradient or image into the status background, then closes the dialog;
        // position 14 asks for camera and storage permissions instead.
        switch (position) {
            case 0:
                {
                    int selectionCount = StatusEditActivity.selectionCount;
                    // Cases 0, 2, 4 and 12 call prepareBackground before loading. All other
                    // loading cases go straight to the request.
                    activity.prepareBackground();
                    // getColor resolves the resource to a single ARGB int for the activity's
                    // current configuration, and ColorDrawable paints that value over its whole
                    // bounds, giving a solid background.
                    EditorBackground.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_12)))
                            .into(activity.backgroundImage);
                    // into only starts the load and returns before the new image is drawn, so
                    // nothing here can assume the background has already changed.
                    androidx.fragment.app.p0_2.m(activity, android.R.color.transparent, activity.backgroundImage, alertDialog);
                    return;
                }
            case 1:

                // Same request shape as case 0 with a different color. The overlay view is again
                // passed View.GONE.
                EditorBackground.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_17)))
                        .into(activity.backgroundImage);
                androidx.fragment.app.p0_2.m(activity, android.R.color.transparent, activity.backgroundImage, alertDialog);
                return;
            case 2:
                {
                    int selectionCount = StatusEditActivity.selectionCount;
                    activity.prepareBackground();
                    EditorBackground.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_21)))
                            .into(activity.backgroundImage);
                    androidx.fragment.app.p0_2.m(activity, android.R.color.transparent, activity.backgroundImage, alertDialog);
                    return;
                }
            case 3:

                EditorBackground.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_26)))
                        .into(activity.backgroundImage);
                androidx.fragment.app.p0_2.m(activity, android.R.color.transparent, activity.backgroundImage, alertDialog);
                return;
            case 4:
                {
                    int selectionCount = StatusEditActivity.selectionCount;
                    activity.prepareBackground();
                    EditorBackground.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_3)))
                            .into(activity.backgroundImage);
                    androidx.fragment.app.p0_2.m(activity, android.R.color.transparent, activity.backgroundImage, alertDialog);
                    return;
                }
            case 5:

                EditorBackground.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_35)))
                        .into(activity.backgroundImage);
                androidx.fragment.app.p0_2.m(activity, android.R.color.transparent, activity.backgroundImage, alertDialog);
                return;
            case 6:

                EditorBackground.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_40)))
                        .into(activity.backgroundImage);
                androidx.fragment.app.p0_2.m(activity, android.R.color.transparent, activity.backgroundImage, alertDialog);
                return;
            case 7:

                EditorBackground.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_44)))
                        .into(activity.backgroundImage);
                androidx.fragment.app.p0_2.m(activity, android.R.color.transparent, activity.backgroundImage, alertDialog);
                return;
            case 8:

                EditorBackground.withOverlay(activity.overlayView, View.GONE, activity, activity).load(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_49)))
                        .into(activity.backgroundImage);
                androidx.fragment.app.p0_2.m(activity, android.R.color.transparent, activity.backgroundImage, alertDialog);
                return;
            case 9:

                // Positions 9 to 13 load drawable resources by id instead of ColorDrawable
                // colors.
                EditorBackground.withOverlay(activity.overlayView, View.GONE, activity, activity).load(R.drawable.gradient_3).into(activity.backgroundImage);
                androidx.fragment.app.p0_2.m(activity, android.R.color.transparent, activity.backgroundImage, alertDialog);
                return;
            case 10:

                EditorBackground.withOverlay(activity.overlayView, View.GONE, activity, activity).load(R.drawable.gradient_8).into(activity.backgroundImage);
                androidx.fragment.app.p0_2.m(activity, android.R.color.transparent, activity.backgroundImage, alertDialog);
                return;
            case 11:

                EditorBackground.withOverlay(activity.overlayView, View.GONE, activity, activity).load(R.drawable.gradient_12).into(activity.backgroundImage);
                androidx.fragment.app.p0_2.m(activity, android.R.color.transparent, activity.backgroundImage, alertDialog);
                return;
            case 12:
                {
                    int selectionCount = StatusEditActivity.selectionCount;
                    activity.prepareBackground();
                    // The gradient is passed as a resource id, so Glide decodes the drawable and
                    // fits it to the size of backgroundImage.
                    EditorBackground.withOverlay(activity.overlayView, View.GONE, activity, activity).load(R.drawable.gradient_16).into(activity.backgroundImage);
                    androidx.fragment.app.p0_2.m(activity, android.R.color.transparent, activity.backgroundImage, alertDialog);
                    return;
                }
            case 13:

                EditorBackground.withOverlay(activity.overlayView, View.GONE, activity, activity).load(R.drawable.gradient_20).into(activity.backgroundImage);
                androidx.fragment.app.p0_2.m(activity, android.R.color.transparent, activity.backgroundImage, alertDialog);
                return;
            case 14:
                {
                    int selectionCount = StatusEditActivity.selectionCount;
                    // The Dexter check is asynchronous. Grant or deny results arrive later in
                    // StatusPhotoPermissionListener, and the background is not changed in this branch.
                    Dexter.withContext(activity)
                            .withPermissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")
                            .withListener(new StatusPhotoPermissionListener(activity)).check();
                    // The dialog closes at once, before the user answers the permission prompt, so
                    // later grant or deny handling cannot rely on the picker being open.
                    alertDialog.dismiss();
                    return;
                }
            case 15:

                // Position 15 and default load images and show the overlay.
                EditorBackground.withOverlay(activity.overlayView, View.VISIBLE, activity, activity).load(R.drawable.bg_4).into(activity.backgroundImage);
                androidx.fragment.app.p0_2.m(activity, android.R.color.transparent, activity.backgroundImage, alertDialog);
                return;
            // Every position above 15 and every negative one lands here and shows the same image.
            // A new entry past 15 needs its own case or it will show this one.
            default:

                EditorBackground.withOverlay(activity.overlayView, View.VISIBLE, activity, activity).load(R.drawable.bg_10).into(activity.backgroundImage);
                androidx.fragment.app.p0_2.m(activity, android.R.color.transparent, activity.backgroundImage, alertDialog);
                return;
        }
    }
}
