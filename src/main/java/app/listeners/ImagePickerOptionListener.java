/*
 * Handles a choice in the photo-source dialog by starting ImagePickerActivity for a 9:16 image
 * capped at 720 by 1280 pixels. The clicked index becomes the image_picker_option extra. The
 * owning callback's activity starts the picker with request code 100, so that activity's
 * onActivityResult receives the picked image. Indices other than 0 and 1 do nothing.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.activity.ComponentActivity;

import com.ixdetia.fathersday.ImagePickerActivity;
import com.ixdetia.fathersday.StatusEditPickerCallback;

public final class ImagePickerOptionListener implements DialogInterface.OnClickListener {
    /**
     * The constructor only accepts StatusEditPickerCallback, so the casts to that type in onClick
     * cannot fail.
     */
    public final ImagePickerActivity.ImagePickerCallback owner;

    public ImagePickerOptionListener(StatusEditPickerCallback statusEditPickerCallback) {
        this.owner = statusEditPickerCallback;
    }

    // Item 0 opens the picker with the camera, item 1 with the gallery
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        String str = ImagePickerActivity.cameraFileName;
        ImagePickerActivity.ImagePickerCallback imagePickerCallback = this.owner;
        if (i == 0) {
            StatusEditPickerCallback statusEditPickerCallback = (StatusEditPickerCallback) imagePickerCallback;
            // These getClass() calls only force an early NullPointerException if the callback or
            // its activity is null.
            statusEditPickerCallback.getClass();
            ComponentActivity componentActivity = statusEditPickerCallback.activity;
            componentActivity.getClass();
            Intent intent = new Intent(componentActivity, ImagePickerActivity.class);
            intent.putExtra("image_picker_option", 0);
            intent.putExtra("lock_aspect_ratio", true);
            intent.putExtra("aspect_ratio_x", 9);
            // Bundle keys are case-sensitive, so the capital Y is part of the key the picker has
            // to look up.
            intent.putExtra("aspect_ratio_Y", 16);
            // The cap matches the locked ratio: 720 / 9 = 80 = 1280 / 16.
            intent.putExtra("set_bitmap_max_width_height", true);
            intent.putExtra("max_width", 720);
            intent.putExtra("max_height", 1280);
            componentActivity.startActivityForResult(intent, 100);
        } else if (i == 1) {
            StatusEditPickerCallback statusEditPickerCallback2 = (StatusEditPickerCallback) imagePickerCallback;
            statusEditPickerCallback2.getClass();
            ComponentActivity componentActivity2 = statusEditPickerCallback2.activity;
            componentActivity2.getClass();
            Intent intent2 = new Intent(componentActivity2, ImagePickerActivity.class);
            intent2.putExtra("image_picker_option", 1);
            intent2.putExtra("lock_aspect_ratio", true);
            intent2.putExtra("aspect_ratio_x", 9);
            intent2.putExtra("aspect_ratio_Y", 16);
            intent2.putExtra("set_bitmap_max_width_height", true);
            intent2.putExtra("max_width", 720);
            intent2.putExtra("max_height", 1280);
            componentActivity2.startActivityForResult(intent2, 100);
        }
    }
}
