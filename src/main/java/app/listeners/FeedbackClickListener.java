/*
 * Routes two dashboard buttons by option code: 0 opens the status editor, and any other value
 * builds a prefilled mailto feedback message and hands it to the system chooser.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixdetia.fathersday.R;
import com.ixdetia.fathersday.DashboardActivity;
import com.ixdetia.fathersday.StatusEditActivity;

public final class FeedbackClickListener implements View.OnClickListener {

    public final int option;
    public final DashboardActivity activity;

    @Override
    public void onClick(View v) {
        switch (option) {
            case 0:
                activity.startActivity(new Intent(activity, StatusEditActivity.class));
                break;
            default:
                String emailBody = "We are here for you \n please write your feedback \n";
                // The subject takes the app's display name from string resources, so renaming the
                // app changes it without a code edit.
                String subjectBody = "Feedback from " + activity.getString(R.string.app_name) + ".";

                // The address, subject and body are added as query parameters on the mailto URI;
                // ACTION_SENDTO with a mailto URI limits the matching apps to those that handle
                // email.
                Uri uri = Uri.parse("mailto:feedback@app.example").buildUpon()
                        .appendQueryParameter("to", "feedback@app.example")
                        .appendQueryParameter("subject", subjectBody)
                        .appendQueryParameter("body", emailBody)
                        .build();

                Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                activity.startActivity(Intent.createChooser(intent, "Send mail.."));
                break;
        }
    }

    public FeedbackClickListener(DashboardActivity activity, int option) {
        this.option = option;
        this.activity = activity;
    }
}
