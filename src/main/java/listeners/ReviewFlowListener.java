/*
 * Listens to the review info request and, only on success, stores the result in the
 * QuotesActivity's public reviewInfo; after a failure the field is left unchanged.
 */
package listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.ixdetia.fathersday.wishes.QuotesActivity;

/**
 * Stores a successful review request's ReviewInfo on the QuotesActivity.
 */
public final class ReviewFlowListener implements OnCompleteListener<ReviewInfo> {
    public final QuotesActivity activity;

    public ReviewFlowListener(QuotesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            activity.reviewInfo = task.getResult();
        }
    }
}
