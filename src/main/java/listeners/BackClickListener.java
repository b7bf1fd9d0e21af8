/*
 * Calls the WishesActivity's onBackPressed on each click, so the back icon acts as the system back
 * button would; the kind argument is not stored.
 */
package listeners;

import android.view.View;

import com.ixdetia.fathersday.wishes.WishesActivity;

/**
 * The wishes screen's back icon: goes back through the screen's own back handling.
 */
public final class BackClickListener implements View.OnClickListener {
    public final WishesActivity activity;

    public BackClickListener(WishesActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
