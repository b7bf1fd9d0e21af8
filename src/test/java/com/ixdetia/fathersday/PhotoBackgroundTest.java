/*
 * Drives the status editor's photo-background flow under Robolectric, from the image button's
 * dialog through the permission request, the camera-or-gallery chooser and ImagePickerActivity,
 * and back to the editor's background. Each test opens the editor with openBackgroundDialog, picks
 * a chooser row with pick, runs the picker with picker and reads the cropped bitmap it wrote with
 * result. The host activity's result is handed back by hand. Permission outcomes are set on the
 * application's shadow, and denials go through Dexter's own activity via denyInDexter. Dialogs and
 * activity starts are posted to the main looper, so most steps idle it before looking at the next
 * dialog or start.
 */
package com.ixdetia.fathersday;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.karumi.dexter.DexterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PhotoBackgroundTest {
    /**
     * The Robolectric application whose shadow grants or denies CAMERA and WRITE_EXTERNAL_STORAGE
     * for every activity the tests build.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs everything queued on the paused main looper; without it, dialogs and starts that follow
     * a click have not happened yet.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens an editor with status text "Dad", taps the images button and then the dialog's right
     * button, which must dismiss that dialog. After the idle, granted permissions leave the
     * chooser as the latest dialog, and denied ones leave a DexterActivity start queued on the
     * editor.
     */
    private StatusEditActivity openBackgroundDialog() {
        StatusEditActivity editor = Robolectric.buildActivity(StatusEditActivity.class,
                new Intent(app, StatusEditActivity.class).putExtra("statusText", "Dad")).setup().get();
        editor.findViewById(R.id.images).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialogRightButton).performClick();
        assertFalse(dialog.isShowing());
        idle();
        return editor;
    }

    /**
     * Builds a fresh ImagePickerActivity all the way to resumed, so it acts on its intent's extras
     * at once; each call makes a new instance.
     */
    private static ImagePickerActivity picker(Intent intent) {
        return Robolectric.buildActivity(ImagePickerActivity.class, intent).setup().get();
    }

    /**
     * Clicks row item of the latest dialog's list, passing the same number as position and id.
     * Both the plain start record and the for-result record are taken from the editor, so this
     * pick leaves nothing behind on its queue; the for-result record carries the intent and
     * request code.
     */
    private static ShadowActivity.IntentForResult pick(Activity editor, int item) {
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = chooser.getListView();
        list.performItemClick(list.getAdapter().getView(item, null, list), item, item);
        shadowOf(editor).getNextStartedActivity();
        return shadowOf(editor).getNextStartedActivityForResult();
    }

    /**
     * Only the width and height of this blank JPEG matter, since the picker tests check the size
     * of the cropped output.
     */
    private static byte[] jpeg(int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /**
     * The picker must be finishing with RESULT_OK, and its result intent's data is a file URI
     * whose path is decoded straight from disk.
     */
    private static Bitmap result(Activity picker) {
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        return BitmapFactory.decodeFile(shadowOf(picker).getResultIntent().getData().getPath());
    }

    /**
     * Takes the DexterActivity start off the host, runs that activity, drops whatever it starts in
     * turn, and answers its last permission request with -1 for every permission asked, which is
     * PackageManager's denied value. The idle lets Dexter's callback reach the host.
     */
    private static void denyInDexter(Activity from) {
        Intent dexter = shadowOf(from).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), dexter.getComponent().getClassName());
        DexterActivity activity = Robolectric.buildActivity(DexterActivity.class, dexter).setup().get();
        shadowOf(activity).getNextStartedActivity();
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        int[] denied = new int[asked.length];
        Arrays.fill(denied, -1);
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, asked, denied);
        idle();
    }

    /**
     * With both permissions granted, the chooser lists camera then gallery. The camera row starts
     * the picker with request code 100, option 0, a locked 9:16 aspect ratio and a 720 by 1280
     * cap, and the gallery row differs only in option 1.
     */
    @Test
    public void grantedOffersCameraOrGalleryAndStartsThePicker() {
        shadowOf(app).grantPermissions(CAMERA, WRITE_EXTERNAL_STORAGE);
        StatusEditActivity editor = openBackgroundDialog();
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(chooser.isShowing());
        ListView list = chooser.getListView();
        assertEquals("Take a picture", list.getAdapter().getItem(0));
        assertEquals("Choose from gallery", list.getAdapter().getItem(1));
        ShadowActivity.IntentForResult started = pick(editor, 0);
        assertEquals(100, started.requestCode);
        Intent camera = started.intent;
        assertEquals(ImagePickerActivity.class.getName(), camera.getComponent().getClassName());
        assertEquals(0, camera.getIntExtra("image_picker_option", -1));
        assertTrue(camera.getBooleanExtra("lock_aspect_ratio", false));
        assertEquals(9, camera.getIntExtra("aspect_ratio_x", 0));
        assertEquals(16, camera.getIntExtra("aspect_ratio_Y", 0));
        assertTrue(camera.getBooleanExtra("set_bitmap_max_width_height", false));
        assertEquals(720, camera.getIntExtra("max_width", 0));
        assertEquals(1280, camera.getIntExtra("max_height", 0));
        // The chooser is gone after the first pick, so the image button and its right button are
        // tapped again to bring it back for the gallery row.
        editor.findViewById(R.id.images).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.dialogRightButton).performClick();
        idle();
        Intent gallery = pick(editor, 1).intent;
        assertEquals(1, gallery.getIntExtra("image_picker_option", -1));
    }

    /**
     * A first picker is built before any app handles ACTION_IMAGE_CAPTURE, and the editor is
     * expected to start nothing from it.
     */
    @Test
    public void cameraPhotoComesBackCroppedAndShowsAsTheBackground() throws Exception {
        shadowOf(app).grantPermissions(CAMERA, WRITE_EXTERNAL_STORAGE);
        StatusEditActivity editor = openBackgroundDialog();
        Intent pickerIntent = pick(editor, 0).intent;
        picker(pickerIntent);
        assertNull(shadowOf(editor).getNextStartedActivity());
        ResolveInfo cameraApp = new ResolveInfo();
        cameraApp.activityInfo = new ActivityInfo();
        cameraApp.activityInfo.packageName = "camera.app";
        cameraApp.activityInfo.name = "camera.app.Capture";
        // Once this ResolveInfo lets the capture action resolve, a second picker starts the
        // capture intent with request code 0.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), cameraApp);
        ImagePickerActivity picker = picker(pickerIntent);
        ShadowActivity.IntentForResult started = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(0, started.requestCode);
        Intent capture = started.intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The capture output is a content URI under the app's provider with path camera/ and
        // cameraFileName, and the next lines write the photo into the cache file that the test
        // expects behind that URI.
        Uri output = capture.getParcelableExtra("output");
        assertEquals("content://com.ixdetia.fathersday.provider/camera/" + ImagePickerActivity.cameraFileName, output.toString());
        File photo = new File(new File(picker.getExternalCacheDir(), "camera"), ImagePickerActivity.cameraFileName);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(jpeg(1600, 1600));
        }
        // Worked example: a 1600 by 1600 photo cropped to 9:16 is 900 by 1600, which is over the
        // 720 by 1280 cap, so scaling by 0.8 gives the asserted 720 by 1280.
        shadowOf(picker).receiveResult(capture, Activity.RESULT_OK, null);
        Bitmap cropped = result(picker);
        assertEquals(720, cropped.getWidth());
        assertEquals(1280, cropped.getHeight());
        shadowOf(editor).receiveResult(pickerIntent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals(View.VISIBLE, editor.overlayView.getVisibility());
        // The background is set asynchronously, so the test polls up to 100 times, 50 ms apart,
        // idling the looper between tries before requiring a drawable.
        for (int i = 0; i < 100 && editor.backgroundImage.getDrawable() == null; i++) {
            Thread.sleep(50);
            idle();
        }
        assertNotNull(editor.backgroundImage.getDrawable());
    }

    @Test
    public void galleryPhotoComesBackCroppedToNineBySixteen() {
        shadowOf(app).grantPermissions(CAMERA, WRITE_EXTERNAL_STORAGE);
        ImagePickerActivity picker = picker(pick(openBackgroundDialog(), 1).intent);
        ShadowActivity.IntentForResult gallery = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(1, gallery.requestCode);
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gallery.intent.getData());
        Uri photo = Uri.parse("content://media/external/images/media/7");
        // The shadow content resolver serves these JPEG bytes for the picked media URI.
        shadowOf(app.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(jpeg(1280, 720)));
        // Worked example: a 1280 by 720 landscape image cropped to 9:16 is limited by its 720
        // height, giving a width of 720 × 9 / 16 = 405.
        shadowOf(picker).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(photo));
        Bitmap cropped = result(picker);
        assertEquals(405, cropped.getWidth());
        assertEquals(720, cropped.getHeight());
    }

    /**
     * Dexter denial first gives a dialog offering settings. Cancel closes it with nothing started,
     * and a second denial's positive button opens this app's details screen with request code 101.
     */
    @Test
    public void permanentlyDeniedOffersSettingsOrCancelAndAsksAgainOnReturn() {
        shadowOf(app).denyPermissions(CAMERA, WRITE_EXTERNAL_STORAGE);
        StatusEditActivity editor = openBackgroundDialog();
        denyInDexter(editor);
        AlertDialog settings = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Go to settings", settings.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        settings.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(settings.isShowing());
        assertNull(shadowOf(editor).getNextStartedActivity());
        editor.findViewById(R.id.images).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.dialogRightButton).performClick();
        idle();
        denyInDexter(editor);
        settings = (AlertDialog) ShadowDialog.getLatestDialog();
        settings.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(settings.isShowing());
        ShadowActivity.IntentForResult open = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, open.intent.getAction());
        assertEquals("package:com.ixdetia.fathersday", open.intent.getData().toString());
        assertEquals(101, open.requestCode);
        // Permissions are granted while the settings screen is open. Even with RESULT_CANCELED
        // coming back, the editor asks again and this time shows the chooser.
        shadowOf(app).grantPermissions(CAMERA, WRITE_EXTERNAL_STORAGE);
        shadowOf(editor).receiveResult(open.intent, Activity.RESULT_CANCELED, null);
        idle();
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(chooser.isShowing());
        assertEquals("Take a picture", chooser.getListView().getAdapter().getItem(0));
    }

    /**
     * The picker is started directly, with no editor behind it. A denied camera permission makes
     * it start nothing after Dexter.
     */
    @Test
    public void pickerEndsCancelledWithoutPermissionPhotoOrResult() {
        Intent camera = new Intent(app, ImagePickerActivity.class).putExtra("image_picker_option", 0);
        shadowOf(app).denyPermissions(CAMERA);
        ImagePickerActivity picker = picker(camera);
        denyInDexter(picker);
        assertNull(shadowOf(picker).getNextStartedActivity());
        Intent gallery = new Intent(camera).putExtra("image_picker_option", 1);
        // Both a gallery result whose URI has no registered stream and a cancelled pick with null
        // data must end the picker with RESULT_CANCELED.
        for (Intent data : new Intent[] {new Intent().setData(Uri.parse("content://media/external/images/media/8")), null}) {
            picker = picker(gallery);
            shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), data == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
            assertTrue(picker.isFinishing());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
        }
        shadowOf(app).grantPermissions(CAMERA, WRITE_EXTERNAL_STORAGE);
        StatusEditActivity editor = openBackgroundDialog();
        Intent pickerIntent = pick(editor, 1).intent;
        // A cancelled picker result leaves the editor's overlay gone and its background empty.
        shadowOf(editor).receiveResult(pickerIntent, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals(View.GONE, editor.overlayView.getVisibility());
        assertNull(editor.backgroundImage.getDrawable());
    }
}
