/*
 * Answers a dialog button by cancelling the dialog and then opening the system app-details
 * settings page for this app's own package.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.ixdetia.fathersday.StatusEditActivity;

public final class SettingsDialogListener implements DialogInterface.OnClickListener {

    public final StatusEditActivity activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI built from getPackageName points the settings screen at this app's own
        // page.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        // The result comes back to the status editor's onActivityResult with request code 101.
        activity.startActivityForResult(intent, 101);
    }

    public SettingsDialogListener(StatusEditActivity activity) {
        this.activity = activity;
    }
}
