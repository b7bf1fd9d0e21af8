/*
 * Reacts only to a finished load, by showing the ad it was built with, and ignores every other ad
 * event.
 */
package app.listeners;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

/**
 * Shows a list screen's interstitial as soon as it has loaded. Loading is asynchronous, so the ad
 * is not ready yet right after loadAd returns.
 */
public final class InterstitialLoadListener implements MaxAdListener {
    public final MaxInterstitialAd interstitialAd;

    public InterstitialLoadListener(MaxInterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // Shows the held ad, not the MaxAd argument, so this listener must be attached to that
        // same interstitial.
        interstitialAd.showAd();
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    /**
     * A failed load is not retried here, so no ad appears for that attempt.
     */
    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }
}
