/*
 * Shows or hides the overlay, then returns the request manager for the activity. The cast holds
 * because the app's Glide module makes every request manager an AppRequestManager.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;

/**
 * First step of every background pick in the status editor.
 */
public final class EditorBackground {

    /** Sets the overlay's visibility and returns the app's Glide request manager for the activity. */
    public static AppRequestManager withOverlay(View overlay, int visibility, Context context, Activity activity) {
        overlay.setVisibility(visibility);
        return (AppRequestManager) Glide.with(activity);
    }
}
