/*
 * Handles two dashboard buttons: action 0 opens the full-screen status view with the current text,
 * and any other value opens a store search for the publisher_name string, first through the market
 * scheme and then through a web link.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixdetia.fathersday.DashboardActivity;
import com.ixdetia.fathersday.FullViewStatusActivity;
import com.ixdetia.fathersday.R;

public final class PublisherLinkListener implements View.OnClickListener {

    public final int action;

    public final DashboardActivity activity;

    public PublisherLinkListener(DashboardActivity dashboardActivity, int action) {
        this.action = action;
        this.activity = dashboardActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        DashboardActivity dashboardActivity = this.activity;
        switch (action) {
            case 0: {
                Intent intent = new Intent(dashboardActivity, FullViewStatusActivity.class);
                // statusText is put into the intent now, so later changes to the dashboard's field
                // do not reach the opened screen.
                intent.putExtra("statusText", dashboardActivity.statusText);
                dashboardActivity.startActivity(intent);
                dashboardActivity.onUserAction();
                return;
            }
            default: {
                String string = dashboardActivity.getString(R.string.publisher_name);
                Uri parse = Uri.parse("market://search?q=pub:" + string);
                Intent intent2 = new Intent("android.intent.action.VIEW", parse);
                try {
                    dashboardActivity.startActivity(intent2);
                    return;
                } catch (ActivityNotFoundException e) {
                    dashboardActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/search?q=pub:" + string)));
                    return;
                }
            }
        }
    }
}
