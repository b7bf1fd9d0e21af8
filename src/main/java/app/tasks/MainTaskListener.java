/*
 * Completion callback for a review-info request. On success it stores the result in
 * MainActivity.reviewInfo; on failure it leaves that field as it was, possibly still null.
 */
package app.tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.ixdetia.fathersday.MainActivity;

/**
 * Stores a successful review request's ReviewInfo on the MainActivity.
 */
public final class MainTaskListener implements OnCompleteListener<ReviewInfo> {
    public final MainActivity activity;

    public MainTaskListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            activity.reviewInfo = task.getResult();
        }
    }
}
