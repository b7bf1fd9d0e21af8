/*
 * Click handler for main-screen actions that chooses its behaviour from the index fixed at
 * construction. Index 0 opens StatusEditActivity. Any other value opens a mail chooser with a
 * feedback subject and body already filled in.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixdetia.fathersday.R;
import com.ixdetia.fathersday.MainActivity;
import com.ixdetia.fathersday.StatusEditActivity;

public final class MainActionClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int index;

    public MainActionClickListener(MainActivity mainActivity, int i) {
        this.index = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        Context context = this.activity;
        switch (i) {
            case 0:
                context.getClass();
                context.startActivity(new Intent(context, StatusEditActivity.class));
                return;
            default:
                // The subject includes the app's name, for example "Feedback from MyApp.".
                String subject = "Feedback from " + context.getString(R.string.app_name) + ".";
                Uri uri = Uri.parse("mailto:support@mail.example").buildUpon().appendQueryParameter("to", "support@mail.example").appendQueryParameter("subject", subject).appendQueryParameter("body", "We are here for you \n please write your feedback \n").build();
                // SENDTO with a mailto URI limits the offered apps to those handling that scheme,
                // and the chooser asks the user to pick one each time.
                context.startActivity(Intent.createChooser(new Intent("android.intent.action.SENDTO", uri), "Send mail.."));
                return;
        }
    }
}
