/*
 * Shows a scrolling list of 132 quote strings from the app's string resources, with native ads
 * mixed into the list and an interstitial ad and an in-app review request started when the screen
 * opens. onCreate builds everything in one pass: ad SDK setup, interstitial load, back button,
 * review request, then the list and its ad-placing adapter. The quotes list is filled before the
 * list adapter is attached to the RecyclerView. onBackPressed and onDestroy release the ad objects
 * that onCreate created, so onCreate must have run for the ad fields to be set.
 */
package com.ixdetia.fathersday.wishes;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacerSettings;
import com.applovin.mediation.nativeAds.adPlacer.MaxRecyclerAdapter;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.play.core.review.ReviewInfo;
import com.ixdetia.fathersday.R;

import helpers.ReviewHelper;

import listeners.ReviewFlowListener;

import java.util.ArrayList;

import app.listeners.InterstitialLoadListener;
import app.listeners.QuotesAdapter;
import app.listeners.TextHolder;
import app.listeners.MiscClickListener;

import com.google.android.play.core.review.ReviewManager;

public class QuotesActivity extends AppCompatActivity {
    /**
     * Set in onCreate from the layout and kept so the adapter and layout manager can be attached
     * to the same view.
     */
    public RecyclerView recyclerView;
    public QuotesAdapter adapter;
    /**
     * Filled once in onCreate and handed to QuotesAdapter; it is final, so the reference never
     * changes, though its contents can.
     */
    public final ArrayList<TextHolder> quotes = new ArrayList<>();

    // Declare the ReviewInfo object
    public ReviewInfo reviewInfo;

    // Ads
    public MaxInterstitialAd interstitialAd;
    /**
     * Wraps the plain QuotesAdapter and is the adapter the RecyclerView actually uses. Because it
     * inserts ad rows, positions seen by the RecyclerView do not match indexes in quotes.
     */
    public MaxRecyclerAdapter nativeAdAdapter;

    public static final int initialValue = 0;


    /**
     * Runs each time the activity is created, including after a configuration change. A new
     * interstitial, a new review request and a freshly filled quotes list are made on each run.
     * The method is final, so subclasses cannot change this start-up order.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Use dark status bar icons
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // The status bar flag is set on the decor view before super.onCreate, so it is in place
        // before the layout is inflated.
        super.onCreate(savedInstanceState);
        // Every findViewById call below depends on this layout holding imgBack, recyclerview and
        // appBarText; a missing id would give null and fail at the first method call on it.
        setContentView(R.layout.activity_recycler);

        // Set mediation for ApplovinSdk
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        // The mediation provider is set on the same instance before initialization starts. The
        // callback is empty, and the code below does not wait for it: the interstitial and native
        // ads are created and loaded right away.
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
                // AppLovin SDK is initialized
            }
        });

        // Interstitial ad

        // Create an interstitial ad
        interstitialAd = new MaxInterstitialAd(getString(R.string.interstitial_id), this);

        // Show the interstitial ad once it has loaded
        interstitialAd.setListener(new InterstitialLoadListener(interstitialAd));
        // Load the interstitial ad
        interstitialAd.loadAd();
        // showAd is called here only when the ad reports ready at this point. Otherwise the
        // listener shows it once it has loaded.
        if (interstitialAd.isReady()){
            // loadAd is asynchronous, so on a fresh load isReady is usually false at this point
            // and this branch is usually skipped.
            interstitialAd.showAd();
        }

        // Go Back
        ImageView backButton = findViewById(R.id.imgBack);
        // The click handling for the back arrow lives in MiscClickListener, which gets this
        // activity and the value 5; what happens on a click is decided there.
        backButton.setOnClickListener(new MiscClickListener(this, 5));


        // In-app Review
        ReviewManager reviewManager = ReviewHelper.createReviewManager(this);
        // The listener gets this activity, so it can work with the public reviewInfo field.
        // The second listener runs once the request has completed and ReviewFlowListener has
        // stored its result. The review flow launches only if reviewInfo is non-null then.
        reviewManager.requestReviewFlow().addOnCompleteListener(new ReviewFlowListener(this)).addOnCompleteListener(request -> {
            // reviewInfo is read from this activity's field, not from the task result, so this
            // check depends on the earlier listener having written it. If the request failed and
            // the field stayed null, no review flow is launched.
            if (reviewInfo != null) {
                // The completion listener is empty, so the result of the launch is ignored. The
                // Play review API does not report whether the review dialog was shown, so there is
                // nothing here to act on.
                reviewManager.launchReviewFlow(this, reviewInfo).addOnCompleteListener(task -> {});
            }
        });

        // RecyclerView
        recyclerView = findViewById(R.id.recyclerview);

        TextView appBar = findViewById(R.id.appBarText);
        // The title is a fixed literal, not a string resource, so it is not translated with the
        // rest of the app's text.
        appBar.setText("Quotes");

        // The adapter is created with the list while it is still empty. The quotes are added below
        // before any adapter reaches the RecyclerView, so no notify call is needed here. A change
        // to quotes after setAdapter would need one to show up.
        adapter = new QuotesAdapter(this, quotes);

        // Each entry wraps one string resource, in resource order, from quotes_1 to quotes_132.
        // Adding a quote means adding both a string resource and a line here, since the ids are
        // listed one by one rather than looked up by name.
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_1)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_2)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_3)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_4)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_5)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_6)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_7)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_8)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_9)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_10)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_11)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_12)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_13)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_14)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_15)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_16)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_17)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_18)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_19)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_20)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_21)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_22)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_23)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_24)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_25)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_26)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_27)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_28)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_29)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_30)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_31)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_32)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_33)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_34)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_35)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_36)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_37)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_38)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_39)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_40)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_41)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_42)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_43)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_44)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_45)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_46)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_47)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_48)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_49)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_50)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_51)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_52)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_53)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_54)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_55)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_56)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_57)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_58)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_59)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_60)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_61)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_62)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_63)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_64)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_65)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_66)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_67)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_68)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_69)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_70)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_71)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_72)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_73)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_74)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_75)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_76)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_77)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_78)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_79)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_80)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_81)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_82)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_83)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_84)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_85)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_86)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_87)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_88)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_89)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_90)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_91)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_92)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_93)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_94)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_95)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_96)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_97)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_98)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_99)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_100)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_101)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_102)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_103)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_104)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_105)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_106)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_107)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_108)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_109)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_110)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_111)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_112)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_113)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_114)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_115)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_116)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_117)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_118)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_119)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_120)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_121)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_122)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_123)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_124)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_125)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_126)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_127)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_128)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_129)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_130)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_131)));
        quotes.add(new TextHolder(getResources().getString(R.string.quotes_132)));

        // Insert a native ad at a repeating interval of 5 items
        final MaxAdPlacerSettings settings = new MaxAdPlacerSettings(getString(R.string.native_id));
        // Ads are inserted at a repeating interval of 5 items, so the list the user sees is longer
        // than the 132 quotes. Any code that maps a clicked position back to quotes has to go
        // through the ad adapter's position mapping, not use the raw position.
        settings.setRepeatingInterval(5);

        // The ad adapter takes the settings, the quotes adapter and this activity. It sits between
        // the RecyclerView and QuotesAdapter, so QuotesAdapter must stay attached to this wrapper
        // and not be set on the RecyclerView directly, or the ads would not appear.
        nativeAdAdapter = new MaxRecyclerAdapter(settings, adapter, this);
        recyclerView.setAdapter(nativeAdAdapter);
        // Turns off nested scrolling, so the list does not dispatch nested scroll events to a
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        // A LinearLayoutManager lays the rows out in a single vertical column. Setting it after
        // the adapter is fine, because no layout pass runs until onCreate returns.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Ad loading starts only after the wrapper is attached to the RecyclerView, so rows
        // fetched by the ad adapter have a view to be placed into.
        nativeAdAdapter.loadAds();

    }

    /**
     * Releases the interstitial before the default back handling, which by default finishes the
     * activity. The null check covers the field, although onCreate always assigns it.
     */
    @Override
    public final void onBackPressed() {

        // Destroy the interstitial ad on backPressed
        if (interstitialAd != null) {
            // After destroy, the ad object is no longer usable, but the field still points to it.
            interstitialAd.destroy();
        }

        // Calling the superclass last means the ad is released before the activity starts
        // finishing.
        super.onBackPressed();
    }

    /**
     * Releases both ad objects when the activity is torn down. nativeAdAdapter is dereferenced
     * without a check, so this relies on onCreate having reached its assignment.
     */
    @Override
    public final void onDestroy() {

        // Destroy Native Ad
        nativeAdAdapter.destroy();

        // Destroy the interstitial ad
        if (interstitialAd != null) {
            // The interstitial is destroyed here as well, so it is released even when the activity
            // ends without a back press, for example through the back arrow's listener or a system
            // finish.
            interstitialAd.destroy();
        }

        // The superclass is called after the ads are released, so they are let go while the
        // activity's state is still intact.
        super.onDestroy();
    }
}
