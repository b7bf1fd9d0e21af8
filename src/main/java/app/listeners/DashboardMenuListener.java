/*
 * Handles dashboard menu buttons, one instance per button with a fixed action code: 0 opens
 * MainActivity, 1 requests and launches the in-app review flow, and any other value copies the
 * current status text to the clipboard and may show an interstitial ad.
 */
package app.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.google.android.play.core.review.ReviewInfo;
import com.ixdetia.fathersday.DashboardActivity;
import com.ixdetia.fathersday.MainActivity;

import com.google.android.play.core.review.ReviewManager;
import helpers.ReviewHelper;
import toast.ToastHelper;

public final class DashboardMenuListener implements View.OnClickListener {

    /**
     * Chosen at construction; only 0 and 1 have their own branches.
     */
    public final int action;

    public final DashboardActivity activity;

    public DashboardMenuListener(DashboardActivity dashboardActivity, int action) {
        this.action = action;
        this.activity = dashboardActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        DashboardActivity dashboardActivity = this.activity;
        switch (action) {
            case 0: {
                // onUserAction runs after startActivity here, unlike the review branch, which
                // never calls it.
                dashboardActivity.startActivity(new Intent(dashboardActivity, MainActivity.class));
                dashboardActivity.onUserAction();
                return;
            }
            case 1: {
                dashboardActivity.reviewManager = ReviewHelper.createReviewManager(dashboardActivity);
                ReviewManager reviewClient = ReviewHelper.createReviewManager(dashboardActivity);
                // requestReviewFlow is asynchronous, so onClick returns at once and this listener
                // runs later; a failed task leaves reviewInfo unchanged and launches nothing.
                reviewClient.requestReviewFlow().addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        dashboardActivity.reviewInfo = task.getResult();
                        // The flow is launched once the request just issued has stored its
                        // reviewInfo on the activity.
                        ReviewInfo reviewInfo = dashboardActivity.reviewInfo;
                        if (reviewInfo != null) {
                            // The launch result is ignored: the empty listener neither records nor
                            // retries anything.
                            reviewClient.launchReviewFlow(dashboardActivity, reviewInfo).addOnCompleteListener(flow -> {});
                        }
                    }
                });
                return;
            }
            default: {
                ((ClipboardManager) dashboardActivity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("text", dashboardActivity.statusText));
                ToastHelper.makeToast(dashboardActivity, "Copied Successfully", Toast.LENGTH_LONG, false).show();
                dashboardActivity.onUserAction();
                // The ad shows only when isReady is true; otherwise the copy, toast and
                // onUserAction still happen and nothing more.
                if (dashboardActivity.interstitialAd.isReady()) {
                    dashboardActivity.interstitialAd.showAd();
                    return;
                }
                return;
            }
        }
    }
}
