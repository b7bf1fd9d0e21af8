/*
 * Robolectric tests drive the image screens from the dashboard, through both entry points, and
 * check saving, sharing, permission requests, failure toasts, rating and closing. Each test opens
 * its screen with fromHome, waits for the picture with loaded, clicks a button, and then reads the
 * started intents, toasts, saved files and media scanner paths. setUp must run first, because it
 * resets the static Glide and FileProvider state that would otherwise carry one test's storage
 * root into the next. The save target is the app folder under the public Pictures directory, and
 * blockFolder can turn that folder into a plain file to force a save failure.
 */
package com.ixdetia.fathersday.image;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixdetia.fathersday.DashboardActivity;
import com.ixdetia.fathersday.R;
import com.ixdetia.fathersday.ShadowFakeReviewManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageScreensTest {
    /**
     * The permission is granted by default in setUp and then denied or re-granted inside tests to
     * take the request path.
     */
    static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    Application app;
    File folder;

    @Before
    public void setUp() throws Exception {
        // Every data source reports a duration of 50 and no preparation delay, so any player the
        // screens create can prepare without real media.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(50, 0));
        // Glide keeps a process-wide singleton, and tearing it down lets each test's application
        // and looper get a fresh instance.
        Glide.tearDown();
        app = RuntimeEnvironment.getApplication();
        // Granting here lets the save path run directly unless a test denies the permission later.
        shadowOf(app).grantPermissions(WRITE);
        // As on a device, the public folders lie in the external storage's root.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // FileProvider keeps the folders of the first test it served in a static cache.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // Registering the provider lets the content resolver open the content URI that a share
        // puts in EXTRA_STREAM.
        Robolectric.setupContentProvider(FileProvider.class);
        folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Fathers Day Wishes");
    }

    /**
     * Opens the dashboard, then either clicks the third strip item (strip true) or the images
     * button, asserts that the started intent targets type, and builds that activity from the same
     * intent so its extras reach it.
     */
    static <T extends Activity> T fromHome(Class<T> type, boolean strip) {
        DashboardActivity home = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        if (strip) {
            RecyclerView bestOfMonth = home.findViewById(R.id.bestOfMonth);
            // A RecyclerView item has no view holder until it is laid out, so the test scrolls and
            // idles the looper before it looks up position 2; otherwise the lookup returns null.
            bestOfMonth.scrollToPosition(2);
            shadowOf(Looper.getMainLooper()).idle();
            bestOfMonth.findViewHolderForAdapterPosition(2).itemView.performClick();
        } else {
            home.findViewById(R.id.images).performClick();
        }
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * Glide decodes off the main thread and posts the result to the main looper, so this idles and
     * sleeps up to 500 times at 10 ms each (about 5 s) until a drawable appears, and fails if none
     * does.
     */
    static ImageView loaded(ImageView view) throws InterruptedException {
        for (int i = 0; i < 500 && view.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull(view.getDrawable());
        return view;
    }

    /**
     * Checks the centre pixel of the decoded file against the given colour and checks that the
     * file was handed to the media scanner under its exact path.
     */
    static void assertImage(File file, String colour) {
        Bitmap saved = BitmapFactory.decodeFile(file.getPath());
        assertEquals(Color.parseColor(colour), saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(file.getPath()));
    }

    /**
     * Places a plain file where the save folder should be, so that creating the folder fails;
     * createNewFile returns false if the path already exists, so the assertion also proves that no
     * earlier folder was left behind.
     */
    void blockFolder() throws Exception {
        folder.getParentFile().mkdirs();
        assertTrue(folder.createNewFile());
    }

    @Test
    public void gallerySavesAndSharesToWhatsApp() throws Exception {
        ImagesActivity gallery = fromHome(ImagesActivity.class, false);
        ViewGroup images = gallery.findViewById(R.id.images);
        // The gallery shows four items, and item 0 is the one whose centre colour is checked
        // below.
        assertEquals(4, images.getChildCount());
        loaded(images.getChildAt(0).findViewById(R.id.img));
        images.getChildAt(0).findViewById(R.id.saveShare).performClick();
        Intent share = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.whatsapp", share.getPackage());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.ixdetia.fathersday"));
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream must be a content URI of the app's FileProvider authority, not a file path.
        assertEquals("content://com.ixdetia.fathersday.provider", stream.getScheme() + "://" + stream.getAuthority());
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Reading back through the content resolver proves that the provider serves the same
        // bitmap that was saved.
        Bitmap shared = BitmapFactory.decodeStream(app.getContentResolver().openInputStream(stream));
        assertEquals(Color.parseColor("#57DB8C"), shared.getPixel(shared.getWidth() / 2, shared.getHeight() / 2));
        assertImage(folder.listFiles()[0], "#57DB8C");
        assertEquals("Image Saved in Fathers Day WishesFolder", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void galleryWithoutWhatsAppSharesThroughTheChooser() throws Exception {
        ImagesActivity gallery = fromHome(ImagesActivity.class, false);
        ViewGroup item = (ViewGroup) ((ViewGroup) gallery.findViewById(R.id.images)).getChildAt(0);
        loaded(item.findViewById(R.id.img));
        ResolveInfo chooserApp = new ResolveInfo();
        chooserApp.activityInfo = new ActivityInfo();
        chooserApp.activityInfo.packageName = "android";
        chooserApp.activityInfo.name = "Chooser";
        // Only a chooser resolves; with checkActivities on, starting an intent that nothing
        // resolves throws, so the direct share to the single package fails and the screen must
        // fall back to the chooser.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_CHOOSER), chooserApp);
        shadowOf(app).checkActivities(true);
        item.findViewById(R.id.saveShare).performClick();
        Intent chooser = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The wrapped share has no target package, so the chooser lists every app.
        assertNull(share.getPackage());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void galleryAsksPermissionOrReportsFailure() throws Exception {
        ImagesActivity gallery = fromHome(ImagesActivity.class, false);
        ViewGroup item = (ViewGroup) ((ViewGroup) gallery.findViewById(R.id.images)).getChildAt(1);
        loaded(item.findViewById(R.id.img));
        shadowOf(app).denyPermissions(WRITE);
        item.findViewById(R.id.saveShare).performClick();
        assertArrayEquals(new String[]{WRITE}, shadowOf(gallery).getLastRequestedPermission().requestedPermissions);
        shadowOf(app).grantPermissions(WRITE);
        // After permission is granted the save runs, and blockFolder makes it fail.
        blockFolder();
        item.findViewById(R.id.saveShare).performClick();
        assertEquals("Oops! Image could not be saved, Please try!", ShadowToast.getTextOfLatestToast());
        // The first click's permission request was itself recorded as a started activity, and
        // nothing came after it, so the failed save started no share.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(gallery).getNextStartedActivity().getAction());
        assertNull(shadowOf(gallery).getNextStartedActivity());
    }

    @Test
    @Config(shadows = ShadowFakeReviewManager.class, instrumentedPackages = ShadowFakeReviewManager.PACKAGE)
    public void galleryRateStoresReviewInfoThenLaunchesFlow() {
        // The fake manager's launched list is static, so it is cleared so that earlier tests leave
        // nothing in it.
        ShadowFakeReviewManager.launched.clear();
        ImagesActivity gallery = fromHome(ImagesActivity.class, false);
        gallery.findViewById(R.id.rate).performClick();
        // The review request completes through listeners posted to the main looper, which must run
        // before reviewInfo is set and the flow launched.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(gallery.reviewManager);
        assertNotNull(gallery.reviewInfo);
        assertEquals(List.of(gallery.reviewInfo), ShadowFakeReviewManager.launched);
    }

    @Test
    public void fullImageSavesTheImageAtPos() throws Exception {
        // Strip position 2 opens the full image, and its centre colour differs from the gallery's
        // item 0.
        FullImageActivity full = fromHome(FullImageActivity.class, true);
        loaded(full.findViewById(R.id.img));
        full.findViewById(R.id.save).performClick();
        assertEquals("Image Saved Successfully", ShadowToast.getTextOfLatestToast());
        File[] saved = folder.listFiles();
        // Exactly one file proves that a single save wrote a single image.
        assertEquals(1, saved.length);
        assertImage(saved[0], "#C1DB57");
    }

    @Test
    public void fullImageAsksPermissionOrReportsFailure() throws Exception {
        FullImageActivity full = fromHome(FullImageActivity.class, true);
        loaded(full.findViewById(R.id.img));
        shadowOf(app).denyPermissions(WRITE);
        full.findViewById(R.id.save).performClick();
        assertArrayEquals(new String[]{WRITE}, shadowOf(full).getLastRequestedPermission().requestedPermissions);
        // A denied permission only triggers a request and shows no toast.
        assertNull(ShadowToast.getTextOfLatestToast());
        shadowOf(app).grantPermissions(WRITE);
        blockFolder();
        full.findViewById(R.id.save).performClick();
        assertEquals("Oops! Image could not be saved, Please try!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fullImageBackFinishes() {
        FullImageActivity full = fromHome(FullImageActivity.class, true);
        full.findViewById(R.id.back).performClick();
        assertTrue(full.isFinishing());
    }
}
