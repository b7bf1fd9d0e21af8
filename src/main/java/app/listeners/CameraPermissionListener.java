/*
 * Dexter permission callback that, once every requested permission is granted, starts a camera
 * capture into a file prepared by ImagePickerActivity. It names the file from the current time and
 * stores that name in the static cameraFileName, so the activity can find the file when the result
 * comes back. The capture is started with request code 0.
 */
package app.listeners;

import android.content.Intent;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.ixdetia.fathersday.ImagePickerActivity;

import java.util.List;

public final class CameraPermissionListener implements MultiplePermissionsListener {
    public final ImagePickerActivity activity;

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        // Goes straight on to the system prompt without showing a rationale first.
        permissionToken.continuePermissionRequest();
    }

    public CameraPermissionListener(ImagePickerActivity imagePickerActivity) {
        this.activity = imagePickerActivity;
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            // The millisecond clock gives names such as 1700000000000.jpg, and the static field
            // keeps the name after this listener is gone.
            ImagePickerActivity.cameraFileName = System.currentTimeMillis() + ".jpg";
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            String str = ImagePickerActivity.cameraFileName;
            ImagePickerActivity imagePickerActivity = this.activity;
            intent.putExtra("output", imagePickerActivity.createCameraUri(str));
            // resolveActivity returns null when no app handles image capture, and the request is
            // then skipped rather than throwing ActivityNotFoundException.
            if (intent.resolveActivity(imagePickerActivity.getPackageManager()) != null) {
                imagePickerActivity.startActivityForResult(intent, 0);
            }
        }
    }
}
