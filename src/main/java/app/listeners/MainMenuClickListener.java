/*
 * Click handler for main-menu items selected by a fixed index. Index 0 opens MessagesActivity, 1
 * asks the Play Core ReviewManager for an in-app review, and any other value opens QuotesActivity.
 * The review path relies on MainTaskListener, registered first, writing the activity's reviewInfo
 * before the second completion listener reads it.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.tasks.MainTaskListener;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.ixdetia.fathersday.MainActivity;
import com.ixdetia.fathersday.wishes.MessagesActivity;
import com.ixdetia.fathersday.wishes.QuotesActivity;

import helpers.ReviewHelper;

public final class MainMenuClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int index;

    public MainMenuClickListener(MainActivity mainActivity, int i) {
        this.index = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                mainActivity.getClass();
                mainActivity.startActivity(new Intent(mainActivity, MessagesActivity.class));
                return;
            case 1:
                mainActivity.getClass();
                mainActivity.reviewManager = ReviewHelper.createReviewManager(mainActivity);
                ReviewManager manager = ReviewHelper.createReviewManager(mainActivity);
                // reviewInfo is read once the request has completed, after MainTaskListener has
                // stored it. While it is still null, no flow is launched.
                manager.requestReviewFlow().addOnCompleteListener(new MainTaskListener(mainActivity)).addOnCompleteListener(request -> {
                    ReviewInfo reviewInfo = mainActivity.reviewInfo;
                    if (reviewInfo != null) {
                        // The empty listener ignores the outcome, since the review API does not
                        // report whether a review was actually left.
                        manager.launchReviewFlow(mainActivity, reviewInfo).addOnCompleteListener(task -> {});
                    }
                });
                return;
            default:
                mainActivity.getClass();
                mainActivity.startActivity(new Intent(mainActivity, QuotesActivity.class));
                return;
        }
    }
}
