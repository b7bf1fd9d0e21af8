/*
 * A Robolectric shadow for the interstitial ad records its listener and counts showAd calls.
 */
package com.ixdetia.fathersday.wishes;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Keeps the listener set on an interstitial and counts its showAd calls; offline no ad loads, so
 * a test reports the load through the listener.
 */
@Implements(MaxInterstitialAd.class)
public class ShadowMaxInterstitialAd {
    /**
     * This is the package that tests list for instrumentation, so the shadow applies.
     */
    public static final String PACKAGE = "com.applovin.mediation.ads";
    public MaxAdListener listener;
    /**
     * Counts showAd calls on this ad.
     */
    public int shown;

    @Implementation
    protected void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected void showAd() {
        shown++;
    }
}
