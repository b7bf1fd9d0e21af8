/*
 * Only the store package lookup decides: a successful getPackageInfo leads to
 * ReviewManagerFactory, while NameNotFoundException leads to the fake; no other exception is
 * caught.
 */
package helpers;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.testing.FakeReviewManager;

/**
 * The app's one review manager factory. Where the Play Store app is not installed (as under
 * Robolectric) it hands out the review package's own FakeReviewManager, else Play's real manager.
 */
public final class ReviewHelper {

    public static ReviewManager createReviewManager(Context context) {
        try {
            // The returned info is unused; the call matters only for whether it throws.
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            return ReviewManagerFactory.create(context);
        } catch (PackageManager.NameNotFoundException e) {
            return new FakeReviewManager(context);
        }
    }
}
