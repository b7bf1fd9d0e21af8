/*
 * Opens the full-view status screen with a fixed text under Robolectric and checks each of its
 * buttons: saving the status view as a PNG, the failure and permission paths, copying, sharing
 * through the bottom sheet and opening the editor. savedCount is static, so tests compare it with
 * its value before each action instead of with zero.
 */
package com.ixdetia.fathersday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FullViewStatusActivityTest {
    private static final String TEXT = "Happy Father's Day, Dad!";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Every data source reports a 50 ms duration and no preparation delay, so media players
        // the screens create can be prepared under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(50, 0));
    }

    private FullViewStatusActivity open() {
        // statusText is the extra the screen shows, as showsTheStatusText checks.
        Intent intent = new Intent(app, FullViewStatusActivity.class).putExtra("statusText", TEXT);
        FullViewStatusActivity activity = Robolectric.buildActivity(FullViewStatusActivity.class, intent).setup().get();
        // Idles the main looper so that work posted during setup has run before the test looks at
        // the views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void showsTheStatusText() {
        assertEquals(TEXT, open().statusView.getText().toString());
    }

    @Test
    public void saveWritesAPngOfTheStatusView() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FullViewStatusActivity activity = open();
        int before = FullViewStatusActivity.savedCount;
        // The save button and the image-share row each save once, so the count rises by 2.
        activity.findViewById(R.id.save).performClick();
        assertEquals("Image Saved Successfully", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.share).performClick();
        activity.bottomSheet.findViewById(R.id.imageShareLayout).performClick();
        assertEquals(before + 2, FullViewStatusActivity.savedCount);
        // Files go under the public Pictures directory in a folder named after the app, and the
        // media scanner receives the first file's path.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), app.getString(R.string.app_name));
        File[] files = folder.listFiles();
        assertTrue(files.length >= 1);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(files[0].getPath()));
        Bitmap png = BitmapFactory.decodeFile(files[0].getPath());
        TextView view = activity.statusView;
        assertEquals(view.getWidth(), png.getWidth());
        assertEquals(view.getHeight(), png.getHeight());
        // Pixel (2, 2) must be the background colour, so the PNG holds the view's own drawing at
        // the view's size.
        assertEquals(((ColorDrawable) view.getBackground()).getColor(), png.getPixel(2, 2));
    }

    @Test
    public void saveFailsOnAnUndrawableViewAndAsksWithoutPermission() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FullViewStatusActivity activity = open();
        int before = FullViewStatusActivity.savedCount;
        // A zero-sized layout leaves nothing to draw, so saving fails with a toast, the count
        // stays and saveViewAsImage returns null.
        activity.statusView.layout(0, 0, 0, 0);
        activity.findViewById(R.id.save).performClick();
        assertEquals("Oops! Image could not be saved, Please try!", ShadowToast.getTextOfLatestToast());
        assertEquals(before, FullViewStatusActivity.savedCount);
        assertNull(activity.saveViewAsImage(activity.statusView));

        // Without the permission, a fresh screen asks for it on save instead of writing.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity = open();
        activity.findViewById(R.id.save).performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(before, FullViewStatusActivity.savedCount);
    }

    @Test
    public void copyPutsTheTextOnTheClipboardAndClosesTheSheet() {
        FullViewStatusActivity activity = open();
        // The top copy button copies and toasts; the sheet's copy row also closes the sheet.
        activity.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(TEXT, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied Successfully", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.share).performClick();
        assertTrue(activity.bottomSheet.isShowing());
        activity.bottomSheet.findViewById(R.id.copyStatusLayout).performClick();
        assertFalse(activity.bottomSheet.isShowing());
    }

    @Test
    public void shareRowSendsTheTextWithTheStoreLink() {
        FullViewStatusActivity activity = open();
        activity.findViewById(R.id.share).performClick();
        assertTrue(activity.bottomSheet.isShowing());
        activity.bottomSheet.findViewById(R.id.shareStatusLayout).performClick();
        // The share row starts a chooser that wraps the ACTION_SEND intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The text is the status, a blank line, then the app name and its store link.
        assertEquals(TEXT + "\n \nShared Using " + app.getString(R.string.app_name) + " . get it Here ::  https://play.google.com/store/apps/details?id=com.ixdetia.fathersday",
                share.getStringExtra(Intent.EXTRA_TEXT));
        // Picking a row dismisses the sheet.
        assertFalse(activity.bottomSheet.isShowing());
    }

    @Test
    public void statusViewAndEditButtonOpenTheEditor() {
        FullViewStatusActivity activity = open();
        activity.statusView.performClick();
        activity.findViewById(R.id.edit).performClick();
        // The status view click and the edit button each start the editor with the status text,
        // and the two intents are read back in order.
        for (int i = 0; i < 2; i++) {
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(StatusEditActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(TEXT, intent.getStringExtra("statusText"));
        }
    }
}
