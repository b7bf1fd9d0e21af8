/*
 * Runs as a short-lived middle step between a caller and the camera or gallery. It reads the
 * picker option from its starting intent, then either has Dexter check the camera permission and
 * hands the rest to CameraPermissionListener, or opens the gallery with request code 1.
 * onActivityResult takes the photo from the camera file (request 0) or from the returned URI,
 * crops and scales it in crop, and finishes with the new file's URI or with RESULT_CANCELED. The
 * camera file name is read from the static cameraFileName when the result arrives, so it must
 * already hold the name the camera wrote to.
 */
package com.ixdetia.fathersday;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.karumi.dexter.Dexter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.listeners.CameraPermissionListener;

/**
 * Takes a photo (option 0) or picks one from the gallery (option 1), crops it to the asked aspect
 * ratio, caps its size when asked and returns it to its caller as the result's data.
 */
public class ImagePickerActivity extends AppCompatActivity {
    /** The side that starts the picker. */
    public interface ImagePickerCallback {
    }

    /**
     * Static, so it outlives this instance; createCameraUri turns it back into the same cache file
     * when the camera result arrives.
     */
    public static String cameraFileName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getIntExtra("image_picker_option", 0) == 0) {
            Dexter.withContext(this)
                    .withPermissions("android.permission.CAMERA")
                    .withListener(new CameraPermissionListener(this)).check();
        } else {
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
        }
    }

    public Uri createCameraUri(String fileName) {
        // The folder under the external cache is created on demand; if it already exists, mkdirs
        // simply returns false.
        File folder = new File(getExternalCacheDir(), "camera");
        folder.mkdirs();
        return FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(folder, fileName));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Request code 0 is the camera, whose image is read back from the file it wrote; any
            // other code reads the URI the gallery returned.
            Uri source = requestCode == 0 ? createCameraUri(cameraFileName) : data.getData();
            try {
                setResult(RESULT_OK, new Intent().setData(crop(source)));
            } catch (IOException | RuntimeException e) {
                setResult(RESULT_CANCELED);
            }
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /** Crops the photo's centre to the asked aspect ratio, caps its size and writes it to the cache. */
    private Uri crop(Uri source) throws IOException {
        Bitmap bitmap;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        Intent options = getIntent();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (options.getBooleanExtra("lock_aspect_ratio", false)) {
            int ratioX = options.getIntExtra("aspect_ratio_x", 1);
            int ratioY = options.getIntExtra("aspect_ratio_Y", 1);
            // The full height is kept unless that would be too wide: for a 1000x800 photo at 1:1,
            // width = min(1000, 800) = 800 and height = 800, cut from x = 100, y = 0.
            width = Math.min(width, height * ratioX / ratioY);
            height = width * ratioY / ratioX;
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
        }
        if (options.getBooleanExtra("set_bitmap_max_width_height", false)) {
            // The factor never exceeds 1, so small images are never enlarged: 2000x1000 with a
            // 1000x1000 maximum gets min(0.5, 1.0) = 0.5 and becomes 1000x500. A missing maximum
            // defaults to the current size, which gives a factor of 1.
            float scale = Math.min(1f, Math.min(options.getIntExtra("max_width", width) / (float) width,
                    options.getIntExtra("max_height", height) / (float) height));
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(width * scale), Math.round(height * scale), true);
        }
        // The millisecond name gives each result its own cache file.
        File file = new File(getCacheDir(), System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }
}
