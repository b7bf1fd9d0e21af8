/*
 * Hosts the status editor. onCreate finds the card's views, puts the passed text in, loads an
 * interstitial, and gives each toolbar button a listener built from this activity and a mode
 * number. The listeners work on the public view fields and call back into the public methods here:
 * the ad hooks before a background change or an edit, applyEdit to save the card, and
 * handleMenuClick for the exit dialog. Results come back in onActivityResult, where a picked photo
 * becomes the background and a return from settings checks the camera and storage permissions
 * again.
 */
package com.ixdetia.fathersday;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.karumi.dexter.Dexter;

import java.io.File;

import app.listeners.EditorBackground;
import app.listeners.MediaScanListener;
import app.listeners.StatusEditListener;
import app.listeners.StatusEditMenuListener;
import app.listeners.StatusEditOptionListener;
import app.listeners.StatusEditStyleListener;
import app.listeners.StatusPhotoPermissionListener;
import app.listeners.StyleDialogListener;
import images.ImageSaver;
import toast.ToastHelper;

/**
 * The status editor: a status card (background image, overlay, text) and the buttons that change
 * its text, font, style, alignment, size, colour and background. The text comes in the
 * "statusText" extra.
 */
public class StatusEditActivity extends AppCompatActivity {
    public static final int UNSET = 0;
    public static final int initialValue = 0;
    public static final int selectionCount = 0;
    /**
     * overlayView, backgroundImage, statusText and statusCard are looked up once in onCreate and
     * stay public for the listeners; they are null until then.
     */
    public View overlayView;
    public ImageView backgroundImage;
    public TextView statusText;
    public View statusCard;
    /**
     * Holds the last exit dialog shown; each back press builds a new one.
     */
    public AlertDialog exitDialog;
    public MaxInterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_edit);
        overlayView = findViewById(R.id.overlayView);
        backgroundImage = findViewById(R.id.backgroundImage);
        statusText = findViewById(R.id.statusText);
        statusCard = findViewById(R.id.statusCard);
        statusText.setText(getIntent().getStringExtra("statusText"));
        interstitialAd = new MaxInterstitialAd(getString(R.string.interstitial_id), this);
        interstitialAd.loadAd();

        findViewById(R.id.menu).setOnClickListener(new StatusEditMenuListener(this, 0));
        findViewById(R.id.apply).setOnClickListener(new StatusEditStyleListener(this, 0));
        findViewById(R.id.editText).setOnClickListener(new StatusEditListener(this, 0));
        findViewById(R.id.font).setOnClickListener(new StatusEditListener(this, 1));
        findViewById(R.id.style).setOnClickListener(new StyleDialogListener(this, 1));
        findViewById(R.id.align).setOnClickListener(new StatusEditOptionListener(this, 0));
        findViewById(R.id.size).setOnClickListener(new StatusEditMenuListener(this, 1));
        findViewById(R.id.color).setOnClickListener(new StatusEditStyleListener(this, 1));
        findViewById(R.id.background).setOnClickListener(new StatusEditOptionListener(this, 1));
        findViewById(R.id.images).setOnClickListener(new StyleDialogListener(this, 0));
    }

    /** Before some background picks: shows the interstitial when one is ready. */
    public void prepareBackground() {
        showInterstitialAd();
    }

    /** Before some background picks: shows the interstitial when one is ready. */
    public void onUserAction() {
        showInterstitialAd();
    }

    /** Before the edit is applied: shows the interstitial when one is ready. */
    public void prepareEdit() {
        showInterstitialAd();
    }

    /** Applies the edit: saves the status card as an image. */
    public void applyEdit() {
        // statusCard is drawn with its background, overlay and text as laid out, so the PNG
        // matches the screen; a null file means drawing or writing failed and gets the failure
        // toast.
        File file = ImageSaver.saveView(this, statusCard, new MediaScanListener());
        ToastHelper.makeToast(this, file != null ? "Image Saved Successfully" : "Oops! Image could not be saved, Please try!", 1, false).show();
    }

    /**
     * Showing is skipped when no ad has loaded yet, so callers never wait on the ad.
     */
    private void showInterstitialAd() {
        if (interstitialAd.isReady()) {
            interstitialAd.showAd();
        }
    }

    /** The back button: asks before leaving the editor for the categories screen. */
    public void handleMenuClick() {
        // The dialog is shown before its views are looked up, since an AlertDialog only finds its
        // content views once that content exists.
        exitDialog = new AlertDialog.Builder(this).setView(R.layout.dialog_layout).show();
        ((TextView) exitDialog.findViewById(R.id.dialogTitle)).setText("Exit");
        ((TextView) exitDialog.findViewById(R.id.dialogDescription)).setText("Leave the editor? Your changes are not kept.");
        TextView stay = exitDialog.findViewById(R.id.dialogLeftButton);
        TextView leave = exitDialog.findViewById(R.id.dialogRightButton);
        stay.setText("Stay");
        leave.setText("Leave");
        // Stay and Leave reuse the option and menu listeners with mode 6, and those listeners
        // decide what each button does.
        stay.setOnClickListener(new StatusEditOptionListener(this, 6));
        leave.setOnClickListener(new StatusEditMenuListener(this, 6));
    }

    @Override
    public void onBackPressed() {
        // The system back button goes through the same exit dialog as the menu button instead of
        // closing at once.
        handleMenuClick();
    }

    /** 100: the picked photo becomes the background; 101: back from settings, asks again. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is checked because a result can arrive without an intent; EditorBackground gets the
        // overlay view and View.VISIBLE along with the photo's URI, which is loaded into
        // backgroundImage.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            EditorBackground.withOverlay(overlayView, View.VISIBLE, this, this).load(data.getData()).into(backgroundImage);
        } else if (requestCode == 101) {
            // Coming back from settings (request code 101) runs the camera and storage check again
            // whatever the result code, since the permissions may have been changed there.
            Dexter.withContext(this)
                    .withPermissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")
                    .withListener(new StatusPhotoPermissionListener(this)).check();
        }
    }

    @Override
    protected void onDestroy() {
        interstitialAd.destroy();
        super.onDestroy();
    }
}
