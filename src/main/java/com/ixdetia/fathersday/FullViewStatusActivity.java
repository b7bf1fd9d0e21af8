/*
 * Shows one status text full screen and gives each button a listener built from this activity, the
 * text and a mode number, so those listeners call back into the public members here. The share
 * button only opens the bottom sheet, whose rows carry their own listeners, and onStatusCopied
 * closes that sheet again. saveViewAsImage writes a view to the pictures folder and counts each
 * save in a static counter shared by every instance. The interstitial is loaded at start, shown on
 * request only when ready, and destroyed with the activity.
 */
package com.ixdetia.fathersday;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;

import app.listeners.MediaScanCompletedListener;
import app.listeners.MiscClickListener;
import app.listeners.StatusShareClickListener;
import app.listeners.StatusActionListener;
import app.listeners.ViewStatusClickListener;
import images.ImageSaver;

/**
 * One status full screen ("statusText" extra): save it as an image, copy, share or edit it.
 * Share and copy sit on a bottom sheet.
 */
public class FullViewStatusActivity extends AppCompatActivity {
    /**
     * Counts successful saves across all instances for the life of the process; being static, it
     * is not reset when the screen is recreated.
     */
    public static int savedCount;
    public TextView statusView;
    public BottomSheetDialog bottomSheet;
    public MaxInterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_view);
        String statusText = getIntent().getStringExtra("statusText");
        statusView = findViewById(R.id.statusView);
        statusView.setText(statusText);
        // The ad is created and loaded once here, so it has time to load before showInterstitialAd
        // asks for it; onDestroy releases it.
        interstitialAd = new MaxInterstitialAd(getString(R.string.interstitial_id), this);
        interstitialAd.loadAd();

        // The sheet is built up front but shown only by the share button; its rows hold their own
        // listeners with the same text.
        bottomSheet = new BottomSheetDialog(this);
        View sheet = getLayoutInflater().inflate(R.layout.bottomsheet_dialog, null);
        bottomSheet.setContentView(sheet);
        sheet.findViewById(R.id.shareStatusLayout).setOnClickListener(new StatusActionListener(this, statusText, 1));
        sheet.findViewById(R.id.copyStatusLayout).setOnClickListener(new ViewStatusClickListener(this, 1, statusText));
        sheet.findViewById(R.id.imageShareLayout).setOnClickListener(new MiscClickListener(this, 0));

        findViewById(R.id.save).setOnClickListener(new MiscClickListener(this, 0));
        findViewById(R.id.copy).setOnClickListener(new ViewStatusClickListener(this, 1, statusText));
        findViewById(R.id.share).setOnClickListener(v -> bottomSheet.show());
        findViewById(R.id.edit).setOnClickListener(new StatusShareClickListener(this, 0, statusText));
        statusView.setOnClickListener(new StatusActionListener(this, statusText, 0));
    }

    /** Writes a PNG of the view to the pictures folder; null when it could not be saved. */
    public File saveViewAsImage(View view) {
        // A null file means drawing or writing failed, so only real saves raise savedCount.
        File file = ImageSaver.saveView(this, view, new MediaScanCompletedListener(0));
        if (file != null) {
            savedCount++;
        }
        return file;
    }

    public void showInterstitialAd() {
        if (interstitialAd.isReady()) {
            interstitialAd.showAd();
        }
    }

    public void requestStoragePermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }

    /** The status was copied: the sheet that may hold the copy row closes. */
    public void onStatusCopied() {
        bottomSheet.dismiss();
    }

    @Override
    protected void onDestroy() {
        interstitialAd.destroy();
        super.onDestroy();
    }
}
