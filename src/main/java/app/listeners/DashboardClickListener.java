/*
 * Handles dashboard button taps chosen by an option code. Option 0 opens the image gallery only
 * when the device has an active, connected network; otherwise it shows a closable alert instead.
 * Any other option opens the policy screen. The stored activity supplies the system services, acts
 * as the dialog context and starts the next screen.
 */
package app.listeners;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ixdetia.fathersday.DashboardActivity;
import com.ixdetia.fathersday.PolicyActivity;
import com.ixdetia.fathersday.image.ImagesActivity;

public final class DashboardClickListener
        implements View.OnClickListener {

    /**
     * Selects the branch in onClick; only 0 is special, and every other value goes to the policy
     * screen.
     */
    public final int option;
    public final DashboardActivity activity;

    @Override
    public void onClick(View v) {
        switch (option) {
            case 0:
                // The image gallery is only opened when a network connection is available
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) activity.getSystemService("connectivity"))
                        .getActiveNetworkInfo();
                // Starts true and is cleared only in the no-network branch, so both a null network
                // info and a disconnected one block the launch.
                boolean connected = true;
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    Log.d("Network", "Connected");
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("No internet Connection");
                    builder.setMessage("Please turn on internet connection to continue");
                    DialogDismissListener closeListener = new DialogDismissListener(0);
                    builder.setNegativeButton("close", closeListener);
                    builder.create().show();
                    Log.d("Network", "Not Connected");
                    connected = false;
                }
                if (connected) {
                    activity.startActivity(new Intent(activity, ImagesActivity.class));
                    // Runs only after the gallery launch, so tapping through the no-network alert
                    // never triggers it.
                    activity.afterUserAction();
                }
                break;
            default:
                activity.startActivity(new Intent(activity, PolicyActivity.class));
                break;
        }
    }

    public DashboardClickListener(DashboardActivity activity, int option) {
        this.option = option;
        this.activity = activity;
    }
}
