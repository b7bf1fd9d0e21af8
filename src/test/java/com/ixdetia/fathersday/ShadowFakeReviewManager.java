/*
 * Shadows FakeReviewManager.launchReviewFlow under Robolectric, so that each launch appends its
 * ReviewInfo to one static list and returns a task that is already complete.
 */
package com.ixdetia.fathersday;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.testing.FakeReviewManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * Records the ReviewInfo of each review flow launched on the review stand-in, which shows nothing.
 * Tests clear the list and put it on with {@code @Config(shadows = ShadowFakeReviewManager.class, instrumentedPackages = PACKAGE)}.
 */
@Implements(FakeReviewManager.class)
public class ShadowFakeReviewManager {
    /**
     * Tests pass this as instrumentedPackages so Robolectric instruments FakeReviewManager's
     * package; otherwise the shadow cannot take hold of that class.
     */
    public static final String PACKAGE = "com.google.android.play.core.review.testing";
    /**
     * Static, so it is shared by every test in the JVM and never cleared here. Entries stay in
     * launch order, and repeated launches with the same ReviewInfo are all kept.
     */
    public static final List<ReviewInfo> launched = new ArrayList<>();

    /**
     * Tasks.forResult(null) gives a task that has already succeeded, so the caller's completion
     * listeners run with no review screen shown.
     */
    @Implementation
    protected Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        launched.add(reviewInfo);
        return Tasks.forResult(null);
    }
}
