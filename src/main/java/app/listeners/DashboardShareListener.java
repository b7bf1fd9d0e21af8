/*
 * Handles dashboard speak and share buttons keyed by a fixed action code: 0 reads the status text
 * aloud, 1 shares an invitation to the app through a chooser, and any other value shares the
 * status text with an app credit line.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ixdetia.fathersday.R;
import com.ixdetia.fathersday.DashboardActivity;

import toast.ToastHelper;

public final class DashboardShareListener implements View.OnClickListener {

    public final int action;

    public final DashboardActivity activity;

    public DashboardShareListener(DashboardActivity dashboardActivity, int action) {
        this.action = action;
        this.activity = dashboardActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        DashboardActivity dashboardActivity = this.activity;
        switch (action) {
            case 0:
                // Queue mode 0 is TextToSpeech.QUEUE_FLUSH, so anything still being spoken is
                // dropped for the new text; no params bundle or utterance id is passed.
                dashboardActivity.textToSpeech.speak(dashboardActivity.statusText, 0, null, null);
                return;
            case 1: {
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", dashboardActivity.getString(R.string.app_name));
                    // The message is the splash_description string and a Play Store prompt, then
                    // the store link, with blank lines between.
                    String text = dashboardActivity.getString(com.ixdetia.fathersday.R.string.splash_description) + " Download From Play Store \n\n";
                    intent.putExtra("android.intent.extra.TEXT", text + "https://play.google.com/store/apps/details?id=com.ixdetia.fathersday\n\n");
                    dashboardActivity.startActivity(Intent.createChooser(intent, "Share via"));
                    return;
                } catch (Exception e) {
                    return;
                }
            }
            default: {
                String string = dashboardActivity.getString(R.string.app_name);
                Intent intent2 = new Intent("android.intent.action.SEND");
                intent2.setType("text/plain");
                // Built as statusText, a blank line, "Shared Using " with the app name, then the
                // store link.
                StringBuilder sb = new StringBuilder();
                sb.append(dashboardActivity.statusText);
                sb.append("\n \nShared Using ");
                sb.append(string);
                sb.append(" . get it Here ::  https://play.google.com/store/apps/details?id=com.ixdetia.fathersday");
                intent2.putExtra("android.intent.extra.TEXT", sb.toString());
                // Started without a chooser, so the system picks or asks for the target app; the
                // toast and onUserAction follow only if this call returns normally.
                dashboardActivity.startActivity(intent2);
                ToastHelper.makeToast(dashboardActivity, "Thank you for Sharing!", Toast.LENGTH_LONG, false).show();
                dashboardActivity.onUserAction();
                return;
            }
        }
    }
}
