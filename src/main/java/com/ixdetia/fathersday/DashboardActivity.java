/*
 * Sets everything up in onCreate. That covers the status text, a TextToSpeech engine, an
 * interstitial and a banner, then one listener object per button, each built from the activity and
 * an index that picks its action, and last a horizontal list of the best_of_month strings. The
 * fields are public because listener classes such as DashboardTtsInitListener read them. onDestroy
 * releases the engine and the interstitial.
 */
package com.ixdetia.fathersday;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import java.util.ArrayList;
import java.util.Arrays;

import app.listeners.DashboardClickListener;
import app.listeners.DashboardMenuListener;
import app.listeners.DashboardShareListener;
import app.listeners.FeedbackClickListener;
import app.listeners.ImageListAdapter;
import app.listeners.PublisherLinkListener;
import app.listeners.ShareClickListener;
import app.listeners.DashboardTtsInitListener;
import app.listeners.ViewStatusClickListener;

/**
 * Home screen: a status to speak, copy, share, view or edit, the way to the other screens, the
 * best-of-month strip and a banner. Back asks before the app closes.
 */
public class DashboardActivity extends AppCompatActivity {
    public String statusText;
    public TextToSpeech textToSpeech;
    public MaxInterstitialAd interstitialAd;
    public MaxAdView adView;
    public ReviewManager reviewManager;
    public ReviewInfo reviewInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        statusText = getString(R.string.wishes_1);
        ((TextView) findViewById(R.id.statusText)).setText(statusText);
        // The engine initialises asynchronously; its listener sets the locale only when onInit
        // reports anything but ERROR.
        textToSpeech = new TextToSpeech(this, new DashboardTtsInitListener(this));
        interstitialAd = new MaxInterstitialAd(getString(R.string.interstitial_id), this);
        // Loading starts now, so an ad may already be ready when the first user action calls
        // afterUserAction.
        interstitialAd.loadAd();
        adView = new MaxAdView(getString(R.string.banner_id), this);
        ((FrameLayout) findViewById(R.id.bannerContainer)).addView(adView);
        adView.loadAd();

        // Each of the five listener classes below serves several buttons, and the index passed
        // with this activity tells an instance which button it belongs to, so changing an index
        // changes what that button does.
        findViewById(R.id.speak).setOnClickListener(new DashboardShareListener(this, 0));
        findViewById(R.id.shareApp).setOnClickListener(new DashboardShareListener(this, 1));
        findViewById(R.id.shareStatus).setOnClickListener(new DashboardShareListener(this, 2));
        findViewById(R.id.main).setOnClickListener(new DashboardMenuListener(this, 0));
        findViewById(R.id.rate).setOnClickListener(new DashboardMenuListener(this, 1));
        findViewById(R.id.copy).setOnClickListener(new DashboardMenuListener(this, 2));
        findViewById(R.id.edit).setOnClickListener(new FeedbackClickListener(this, 0));
        findViewById(R.id.feedback).setOnClickListener(new FeedbackClickListener(this, 1));
        findViewById(R.id.images).setOnClickListener(new DashboardClickListener(this, 0));
        findViewById(R.id.policy).setOnClickListener(new DashboardClickListener(this, 1));
        findViewById(R.id.fullView).setOnClickListener(new PublisherLinkListener(this, 0));
        findViewById(R.id.moreApps).setOnClickListener(new PublisherLinkListener(this, 1));

        RecyclerView bestOfMonth = findViewById(R.id.bestOfMonth);
        bestOfMonth.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Arrays.asList gives a fixed-size view, so the strings are copied into a growable
        // ArrayList before they reach ImageListAdapter.
        bestOfMonth.setAdapter(new ImageListAdapter(this, new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.best_of_month)))));
    }

    /** A user action on this screen: has an interstitial loading for the next one. */
    public void onUserAction() {
        // Skipping loadAd while an ad is ready keeps that ad in place until afterUserAction can
        // show it.
        if (!interstitialAd.isReady()) {
            interstitialAd.loadAd();
        }
    }

    /** After a user action that leaves or stays on this screen: shows the interstitial when ready. */
    public void afterUserAction() {
        if (interstitialAd.isReady()) {
            interstitialAd.showAd();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back only shows this dialog. show() comes first
        // because the dialog's views, looked up next, exist only once it is shown.
        AlertDialog exitDialog = new AlertDialog.Builder(this).setView(R.layout.dialog_layout).show();
        ((TextView) exitDialog.findViewById(R.id.dialogTitle)).setText("Exit");
        ((TextView) exitDialog.findViewById(R.id.dialogDescription)).setText("Do you want to close the app?");
        TextView stay = exitDialog.findViewById(R.id.dialogLeftButton);
        TextView exit = exitDialog.findViewById(R.id.dialogRightButton);
        stay.setText("Stay");
        exit.setText("Exit");
        // The Stay and Exit actions live in ShareClickListener and ViewStatusClickListener, each
        // with index 0 and each given the dialog.
        stay.setOnClickListener(new ShareClickListener(this, 0, exitDialog));
        exit.setOnClickListener(new ViewStatusClickListener(this, 0, exitDialog));
    }

    @Override
    protected void onDestroy() {
        // The engine is shut down before super.onDestroy, while the activity is still intact.
        textToSpeech.shutdown();
        interstitialAd.destroy();
        super.onDestroy();
    }
}
