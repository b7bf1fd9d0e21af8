/*
 * Completion callback for a review-info request made from WishesActivity. A successful task's
 * ReviewInfo is written to the activity's field, and a failed one writes nothing, so the field
 * keeps its previous value.
 */
package callbacks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.ixdetia.fathersday.wishes.WishesActivity;

/**
 * Stores a successful review request's ReviewInfo on the WishesActivity.
 */
public final class ReviewRequestListener implements OnCompleteListener<ReviewInfo> {
    public final WishesActivity activity;

    public ReviewRequestListener(WishesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            activity.reviewInfo = task.getResult();
        }
    }
}
