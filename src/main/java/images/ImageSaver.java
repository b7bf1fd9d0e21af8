/*
 * Used two ways: as an instance holding an activity and its interstitial for the image screens'
 * listeners, and through the static saveView, which any caller can use with its own scan listener.
 * saveView draws the view into an ARGB bitmap of its current size and writes it as a PNG named by
 * the current time. It then starts a media scan and returns the file.
 */
package images;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.ixdetia.fathersday.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.listeners.MediaScanListener;

/**
 * The image screens' save helper: writes what a view shows as a PNG in the pictures folder under
 * the app's name and has it scanned into the media store.
 */
public final class ImageSaver {
    public final Activity context;
    public final MaxInterstitialAd interstitialAd;

    public ImageSaver(Activity context, MaxInterstitialAd interstitialAd) {
        this.context = context;
        this.interstitialAd = interstitialAd;
    }

    /** Returns the saved file, or null when the image could not be saved. */
    public File saveImage(ImageView imageView) {
        // Uses a fresh MediaScanListener for each save; interstitialAd plays no part here.
        return saveView(context, imageView, new MediaScanListener());
    }

    public void requestStoragePermission() {
        ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }

    /** Returns the saved file, or null when the view could not be drawn or written. */
    public static File saveView(Context context, View view, MediaScannerConnection.OnScanCompletedListener listener) {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), context.getString(R.string.app_name));
        File file = new File(folder, System.currentTimeMillis() + ".png");
        try {
            // A view not yet laid out has a width or height of 0, which makes createBitmap throw
            // IllegalArgumentException, so saving returns null before any folder or file is
            // created.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            folder.mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
        // The scan starts only after the stream is closed, so the media store sees the whole file;
        // the listener is told when the scan finishes.
        MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, null, listener);
        return file;
    }
}
