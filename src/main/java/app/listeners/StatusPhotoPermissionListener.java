/*
 * Dexter callback for the photo permissions of StatusEditActivity. When all are granted, it shows
 * a camera-or-gallery dialog, and ImagePickerOptionListener turns the choice into an
 * ImagePickerActivity launch through a StatusEditPickerCallback. When any permission is
 * permanently denied, it offers to open the settings screen, because the system will no longer
 * show the prompt.
 */
package app.listeners;

import androidx.appcompat.app.AlertDialog;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.ixdetia.fathersday.R;
import com.ixdetia.fathersday.StatusEditActivity;
import com.ixdetia.fathersday.StatusEditPickerCallback;

import java.util.List;

public final class StatusPhotoPermissionListener implements MultiplePermissionsListener {
    public final StatusEditActivity activity;

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        // Moves on to the system prompt without explaining the request first.
        permissionToken.continuePermissionRequest();
    }

    public StatusPhotoPermissionListener(StatusEditActivity statusEditActivity) {
        this.activity = statusEditActivity;
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        boolean areAllPermissionsGranted = multiplePermissionsReport.areAllPermissionsGranted();
        StatusEditActivity statusEditActivity = this.activity;
        if (areAllPermissionsGranted) {
            statusEditActivity.getClass();
            final StatusEditPickerCallback statusEditPickerCallback = new StatusEditPickerCallback(statusEditActivity);
            AlertDialog.Builder builder = new AlertDialog.Builder(statusEditActivity);
            builder.setTitle(statusEditActivity.getString(R.string.lbl_set_profile_photo));
            // The order of this array sets the index passed to ImagePickerOptionListener: camera
            // is 0 and gallery is 1.
            String[] choices = {statusEditActivity.getString(R.string.lbl_take_camera_picture), statusEditActivity.getString(R.string.lbl_choose_from_gallery)};
            final ImagePickerOptionListener imagePickerOptionListener = new ImagePickerOptionListener(statusEditPickerCallback);
            builder.setItems(choices, imagePickerOptionListener);
            builder.create().show();
        }
        // This check is independent of the one above, but "all granted" and "any permanently
        // denied" cannot both hold. If a permission was denied but not permanently, neither dialog
        // appears and the user has to tap again to be asked.
        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
            statusEditActivity.getClass();
            AlertDialog.Builder settingsBuilder = new AlertDialog.Builder(statusEditActivity);
            settingsBuilder.setTitle(statusEditActivity.getString(R.string.dialog_permission_title));
            settingsBuilder.setMessage(statusEditActivity.getString(R.string.dialog_permission_message));
            final SettingsDialogListener openSettingsListener = new SettingsDialogListener(statusEditActivity);
            // The positive button hands off to SettingsDialogListener, built around the same
            // activity.
            settingsBuilder.setPositiveButton(statusEditActivity.getString(R.string.go_to_settings), openSettingsListener);
            final DialogDismissListener dialogDismissListener = new DialogDismissListener(1);
            settingsBuilder.setNegativeButton(statusEditActivity.getString(android.R.string.cancel), dialogDismissListener);
            settingsBuilder.show();
        }
    }
}
