/*
 * Starts the AppLovin SDK with the MAX mediation provider, loads an interstitial, and after
 * DELAY_MILLIS replaces itself with DashboardActivity. The start button's listener gets this
 * activity and mode 1, and the ad is destroyed with the activity.
 */
package com.ixdetia.fathersday;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;

import app.listeners.MiscClickListener;

/**
 * Launcher: shows the app's name and description, starts the ads SDK and goes on to the home
 * screen after a short pause. Its button shows the interstitial when one is ready.
 */
public class SplashActivity extends AppCompatActivity {
    /**
     * Two seconds from onCreate until the dashboard opens.
     */
    public static final long DELAY_MILLIS = 2000;
    public MaxInterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, configuration -> {
        });
        interstitialAd = new MaxInterstitialAd(getString(R.string.interstitial_id), this);
        interstitialAd.loadAd();
        findViewById(R.id.start).setOnClickListener(new MiscClickListener(this, 1));
        // Posted on the main looper so the activity starts from the UI thread; finish then removes
        // the splash from the back stack.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            startActivity(new Intent(this, DashboardActivity.class));
            finish();
        }, DELAY_MILLIS);
    }

    @Override
    protected void onDestroy() {
        interstitialAd.destroy();
        super.onDestroy();
    }
}
