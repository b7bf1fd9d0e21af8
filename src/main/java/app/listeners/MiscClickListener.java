/*
 * Handles taps for several unrelated screens, picking the action from the kind number fixed at
 * construction and casting the stored target to the type that action needs. Kind 0 plays a click
 * sound and saves the status view as an image. Kind 1 shows a splash interstitial, kind 2
 * dismisses a dialog, and kind 4 runs the in-app review request. Kind 3 presses back on the full
 * image screen, and any other value presses back on the quotes screen. If the target's type does
 * not match its kind, the cast throws ClassCastException when the tap happens.
 */
package app.listeners;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.play.core.review.ReviewInfo;
import com.ixdetia.fathersday.FullViewStatusActivity;
import com.ixdetia.fathersday.R;
import com.ixdetia.fathersday.SplashActivity;
import com.ixdetia.fathersday.StatusEditActivity;
import com.ixdetia.fathersday.image.FullImageActivity;
import com.ixdetia.fathersday.image.ImagesActivity;
import com.ixdetia.fathersday.wishes.QuotesActivity;

import com.google.android.play.core.review.ReviewManager;
import helpers.ReviewHelper;
import toast.ToastHelper;

/*
 * Click handler for saving, ads, dialog dismissal, back navigation and the review flow.
 */
 public final class MiscClickListener implements View.OnClickListener{

    /**
     * Selects the switch branch in onClick; any value outside 0 to 4 falls to the default branch,
     * which casts the target to QuotesActivity.
     */
    public final int kind;
    /**
     * The screen or dialog the action works on; its runtime type must match what the branch for
     * kind casts it to.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: /* Save the status view as an image, or ask for the storage permission first */{
                FullViewStatusActivity fullViewStatusActivity = (FullViewStatusActivity)target;
                MediaPlayer clickSound = MediaPlayer.create(fullViewStatusActivity, R.raw.click);
                // Each tap creates a new player, so releasing it when the sound ends keeps players
                // from piling up.
                clickSound.setOnCompletionListener(MediaPlayer::release);
                clickSound.start();
                // Saving only goes ahead with write-storage permission; without it the tap just
                // asks for permission, and the user must tap again to save.
                if (fullViewStatusActivity.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    String msg;
                    int length;
                    // A non-null result from saveViewAsImage counts as success, and the
                    // interstitial is shown only in that case.
                    if (fullViewStatusActivity.saveViewAsImage(fullViewStatusActivity.statusView) != null) {
                        fullViewStatusActivity.showInterstitialAd();
                        msg = "Image Saved Successfully";
                        length = 1;
                    } else {
                        msg = "Oops! Image could not be saved, Please try!";
                        length = 3;
                    }
                    ToastHelper.makeToast(fullViewStatusActivity, msg, length, false).show();
                } else {
                    fullViewStatusActivity.requestStoragePermission();
                }
                break;
            }
            case 1: /* Show the interstitial ad when it is ready */{
                SplashActivity splashActivity = (SplashActivity)target;
                // The ad is shown only if it is already loaded; otherwise the tap does nothing,
                // and no load is started here.
                if (splashActivity.interstitialAd.isReady()) {
                    splashActivity.interstitialAd.showAd();
                }
                break;
            }
            case 2: /* Dismiss the dialog */{
                AlertDialog dialog = (AlertDialog)target;
                int UNSET = StatusEditActivity.UNSET;
                dialog.dismiss();
                break;
            }
            case 3: /* Go back from the full image screen */{
                FullImageActivity fullImageActivity = (FullImageActivity)target;
                fullImageActivity.onBackPressed();
                break;
            }
            case 4: /* Request review info and launch the review flow when it is available */{
                ImagesActivity imagesActivity = (ImagesActivity)target;
                imagesActivity.reviewManager = ReviewHelper.createReviewManager(imagesActivity);
                ReviewManager manager1 = ReviewHelper.createReviewManager(imagesActivity);
                // requestReviewFlow is asynchronous, so the launch happens inside its completion
                // listener rather than after this call; a failed request leaves reviewInfo
                // unchanged and shows nothing.
                manager1.requestReviewFlow().addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        imagesActivity.reviewInfo = task.getResult();
                        // The flow is launched once the request has stored its review info on the
                        // activity.
                        if (imagesActivity.reviewInfo != null) {
                            // The empty completion listener means the outcome of the launched flow
                            // is not acted on.
                            manager1.launchReviewFlow(imagesActivity, imagesActivity.reviewInfo).addOnCompleteListener(flow -> {});
                        }
                    }
                });
                break;
            }
            default: /* Go back from the quotes screen */{
                QuotesActivity quotesActivity = (QuotesActivity)target;
                quotesActivity.onBackPressed();
                break;
            }
        }
    }

    /**
     * Arguments come as target then kind, for example new MiscClickListener(dialog, 2) to dismiss
     * a dialog.
     */
    public MiscClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

}
