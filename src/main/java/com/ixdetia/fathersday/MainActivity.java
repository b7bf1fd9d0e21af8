/*
 * Builds the home screen. It loads an interstitial, shows a fixed status from string resources,
 * and hands each button to a listener built from this activity and a mode number. The listeners
 * reach the public fields here: the ad, the bottom sheet, the review manager and the review info.
 * Of these, this class sets only the ad.
 */
package com.ixdetia.fathersday;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import app.listeners.MainActionClickListener;
import app.listeners.MainMenuClickListener;
import app.listeners.MainNavClickListener;
import app.listeners.MainShareClickListener;
import app.listeners.StatusActionListener;

/**
 * Categories: messages, quotes, greetings and wishes, the editor, rating, sharing, feedback and
 * policy, and a status with its options sheet.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Created and loaded at start so it can be ready by the time a listener asks for it, and
     * destroyed in onDestroy.
     */
    public MaxInterstitialAd interstitialAd;
    public BottomSheetDialog bottomSheet;
    public ReviewManager reviewManager;
    public ReviewInfo reviewInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        interstitialAd = new MaxInterstitialAd(getString(R.string.interstitial_id), this);
        interstitialAd.loadAd();
        // The status shown and the one passed to the options listener are the same resource
        // string, so the options act on exactly what is displayed.
        String statusText = getString(R.string.quotes_1);
        ((TextView) findViewById(R.id.statusText)).setText(statusText);
        findViewById(R.id.options).setOnClickListener(new StatusActionListener(this, statusText, 2));
        findViewById(R.id.messages).setOnClickListener(new MainMenuClickListener(this, 0));
        findViewById(R.id.rate).setOnClickListener(new MainMenuClickListener(this, 1));
        findViewById(R.id.quotes).setOnClickListener(new MainMenuClickListener(this, 2));
        findViewById(R.id.greetings).setOnClickListener(new MainNavClickListener(this, 0));
        findViewById(R.id.policy).setOnClickListener(new MainNavClickListener(this, 1));
        findViewById(R.id.shareApp).setOnClickListener(new MainShareClickListener(this, 0));
        findViewById(R.id.wishes).setOnClickListener(new MainShareClickListener(this, 1));
        findViewById(R.id.editor).setOnClickListener(new MainActionClickListener(this, 0));
        findViewById(R.id.feedback).setOnClickListener(new MainActionClickListener(this, 1));
    }

    @Override
    protected void onDestroy() {
        interstitialAd.destroy();
        super.onDestroy();
    }
}
