/*
 * Click handler for navigation items. Index 0 opens GreetingActivity and every other index opens
 * PolicyActivity, both started from the MainActivity given at construction.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ixdetia.fathersday.MainActivity;
import com.ixdetia.fathersday.PolicyActivity;
import com.ixdetia.fathersday.wishes.GreetingActivity;

public final class MainNavClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int index;

    public MainNavClickListener(MainActivity mainActivity, int i) {
        this.index = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        Context context = this.activity;
        switch (i) {
            case 0:
                // getClass() only forces a NullPointerException if the activity is null, before
                // the Intent is built.
                context.getClass();
                context.startActivity(new Intent(context, GreetingActivity.class));
                return;
            default:
                context.getClass();
                context.startActivity(new Intent(context, PolicyActivity.class));
                return;
        }
    }
}
