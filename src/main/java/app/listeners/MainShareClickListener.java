/*
 * A click handler whose action is fixed by an index given at creation. One class serves more than
 * one MainActivity button, and the activity supplies the context for strings and activity starts.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ixdetia.fathersday.R;
import com.ixdetia.fathersday.MainActivity;
import com.ixdetia.fathersday.wishes.WishesActivity;

/**
 * Index 0 shares a plain-text invitation through a chooser. Any other index opens WishesActivity.
 */
public final class MainShareClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int index;

    public MainShareClickListener(MainActivity mainActivity, int i) {
        this.index = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        Context context = this.activity;
        switch (i) {
            case 0:
                // getClass() only dereferences the activity, so a null activity throws
                // NullPointerException here, before the try can catch anything.
                context.getClass();
                // Any exception while building or starting the share is swallowed, so the tap then
                // just does nothing.
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", context.getString(R.string.app_name));
                    StringBuilder sb = new StringBuilder();
                    sb.append(context.getString(com.ixdetia.fathersday.R.string.splash_description));
                    sb.append("\n\n");
                    // The body is the splash description, a blank line, then the store link, i.e.
                    // "<description>\n\n<link>\n\n". The subject carries the app name.
                    intent.putExtra("android.intent.extra.TEXT", sb.toString() + "https://play.google.com/store/apps/details?id=com.ixdetia.fathersday\n\n");
                    // The chooser titled "Share via" makes the user pick a target app each time
                    // instead of using a saved default.
                    context.startActivity(Intent.createChooser(intent, "Share via"));
                    return;
                } catch (Exception ignored) {
                    return;
                }
            default:
                context.getClass();
                // Index 1, or any other non-zero value, lands here, and no extras are put on this
                // intent.
                context.startActivity(new Intent(context, WishesActivity.class));
                return;
        }
    }
}
