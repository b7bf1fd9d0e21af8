package androidx.activity.result;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;

import app.listeners.AppRequestManager;

/**
 * The app's own helpers that R8 outlined under this library package name.
 */
public final class d_2 {

    /** Sets the overlay's visibility and returns the app's Glide request manager for the activity. */
    public static AppRequestManager h(View overlay, int visibility, Context context, Activity activity) {
        overlay.setVisibility(visibility);
        return (AppRequestManager) Glide.with(activity);
    }

    /** Joins three strings. */
    public static String k(String first, String second, String third) {
        return first + second + third;
    }
}
