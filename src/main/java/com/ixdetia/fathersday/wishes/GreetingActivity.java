/*
 * Shows 61 greeting strings from resources in a vertical RecyclerView and mixes native ads into
 * the list through a MaxRecyclerAdapter that wraps QuotesAdapter. onCreate sets up the ad SDK and
 * an interstitial, then starts an asynchronous in-app review request. It then fills greetingItems,
 * wraps the content adapter, attaches it with a layout manager and starts loading native ads.
 * onBackPressed and onDestroy release the ad objects made in onCreate, so those fields are only
 * meant to be used between onCreate and onDestroy.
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

import java.util.ArrayList;

import app.listeners.InterstitialLoadListener;
import app.listeners.QuotesAdapter;
import app.listeners.TextHolder;
import com.google.android.play.core.review.ReviewManager;
import helpers.ReviewHelper;

/**
 * Hosts the greetings screen in the shared activity_recycler layout, whose imgBack, appBarText and
 * recyclerview views are looked up in onCreate; MessagesActivity uses the same layout with another
 * title and list.
 */
public class GreetingActivity extends AppCompatActivity {
    /**
     * Bound to the layout's recyclerview in onCreate; it is given nativeAdAdapter rather than
     * adapter, so greeting rows and ad rows scroll as one list.
     */
    public RecyclerView recyclerView;
    /**
     * Wraps adapter and inserts native ad slots between its rows; assigned in onCreate, and
     * onDestroy calls destroy on it without a null check, so it relies on onCreate having reached
     * the assignment.
     */
    public MaxRecyclerAdapter nativeAdAdapter;
    /**
     * Created and asked to load in onCreate; both onBackPressed and onDestroy call destroy on it.
     */
    public MaxInterstitialAd interstitialAd;
    /**
     * Supplies the greeting rows; the RecyclerView only reaches it through nativeAdAdapter.
     */
    public QuotesAdapter adapter;
    /**
     * One TextHolder per greeting string, in resource order; filled in onCreate after adapter is
     * constructed with it and before the RecyclerView gets any adapter.
     */
    public final ArrayList greetingItems = new ArrayList<>();
    /**
     * Set only in the completion callback of a successful review request, so it stays null until
     * that asynchronous task finishes.
     */
    public ReviewInfo reviewInfo;
    public static final int DEFAULT_FLAGS = 0;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The light-status-bar flag gives the status bar dark icons; it is set on the decor view
        // before super.onCreate and setContentView.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler);

        // The mediation provider is set before initializeSdk so initialization runs with the "max"
        // setting; the callback is empty, so nothing later in onCreate waits for initialization to
        // finish.
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
            }
        });

        // Create the interstitial ad
        interstitialAd = new MaxInterstitialAd(getString(R.string.interstitial_id), this);
        // Show the ad once it has loaded
        interstitialAd.setListener(new InterstitialLoadListener(interstitialAd));
        // Load the first ad
        interstitialAd.loadAd();

        // Show the ad only if it is already loaded
        if (interstitialAd.isReady()) {
            // isReady is checked straight after loadAd is requested, so this branch shows only an
            // ad that is already available at that moment.
            interstitialAd.showAd();
        }

        ImageView imgBack = findViewById(R.id.imgBack);
        // Sending the back arrow through onBackPressed makes a tap here run the same interstitial
        // cleanup as the system back action.
        imgBack.setOnClickListener(v -> onBackPressed());

        // The review request runs asynchronously, so the list below is built and shown without
        // waiting for it.
        ReviewManager manager = ReviewHelper.createReviewManager(this);
        // If the task fails, reviewInfo stays null and no review flow is launched.
        manager.requestReviewFlow().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // We got the ReviewInfo object
                reviewInfo = task.getResult();

                // Even after a successful task the result is checked for null; the launch needs
                // this activity and the ReviewInfo, and its empty listener means nothing here
                // depends on whether a prompt appeared.
                if (reviewInfo != null) {
                    manager.launchReviewFlow(this, reviewInfo).addOnCompleteListener(flow -> {
                    });
                }
            }
        });


        // These ids must exist in activity_recycler; if one is missing, findViewById returns null
        // and the calls on that view below throw.
        recyclerView = findViewById(R.id.recyclerview);
        TextView appBarText = findViewById(R.id.appBarText);
        // This title is what sets the shared layout apart from the messages screen.
        appBarText.setText("Greetings");

        // The adapter is constructed before greetingItems is filled; the entries are added to the
        // same list object it was given, before any adapter is attached.
        adapter = new QuotesAdapter(this, greetingItems);


        // Entries are added in resource order, so index 0 holds greetings_1 and index 60 holds
        // greetings_61; each string needs its own line here.
        greetingItems.add(new TextHolder(getResources().getString(R.string.greetings_1)));
        greetingItems.add(new TextHolder(getResources().getString(R.string.greetings_2)));
        greetingItems.add(new TextHolder(getResources().getString(R.string.greetings_3)));
        greetingItems.add(new TextHolder(getResources().getString(R.string.greetings_4)));
        greetingItems.add(new TextHolder(getResources().getString(R.string.greetings_5)));
        greetingItems.add(new TextHolder(getResources().getString(R.string.greetings_6)));
        greetingItems.add(new TextHolder(getResources().getString(R.string.greetings_7)));
        greetingItems.add(new TextHolder(getResources().getString(R.string.greetings_8)));
        greetingItems.add(new TextHolder(getResources().getString(R.string.greetings_9)));
        greetingItems.add(new TextHolder(getResources().getString(R.string.greetings_10)));
        greetingItems.add(new TextHolder(getResources().getString(R.string.greetings_11)));
        greetingItems.add(new TextHolder(getResources().getString(R.string.greetings_12)));
        greetingItems.add(new TextHolder(getResources().getString(R.string.greetings_13)));
        greetingItems.add(new TextHolder(getResources().getString(R.string.greetings_14)));
        greetingItems.add(new TextHolder(getResources().getString(R.string.greetings_15)));
        greetingItems.add(new TextHolder(getResources().getString(R.string.greetings_16)));
        greetingItems.add(new TextHolder(getResources().getString(R.string.greetings_17)));
        greetingItems.add(new TextHolder(getResources().getString(R.string.greetings_18)));
        greetingItems.add(new TextHolder(getResources().getString(R.string.greetings_19)));
        greetingItems.add(new TextHolder(getResources().getString(R.string.greetings_20)));
        greetingItems.add(new TextHolder(getResources().getString(R.string.greetings_21)));
        greetingItems.add(new TextHolder(getResources().getString(R.string.greetings_22)));
        greetingItems.add(new TextHolder(getResources().getString(R.string.greetings_23)));
        greetingItems.add(new TextHolder(getResources().getString(R.string.greetings_24)));
        greetingItems.add(new TextHolder(getResources().getString(R.string.greetings_25)));
        greetingItems.add(new TextHolder(getResources().getString(R.string.greetings_26)));
        greetingItems.add(new TextHolder(getResources().getString(R.string.greetings_27)));
        greetingItems.add(new TextHolder(getResources().getString(R.string.greetings_28)));
        greetingItems.add(new TextHolder(getResources().getString(R.string.greetings_29)));
        greetingItems.add(new TextHolder(getResources().getString(R.string.greetings_30)));
        greetingItems.add(new TextHolder(getResources().getString(R.string.greetings_31)));
        greetingItems.add(new TextHolder(getResources().getString(R.string.greetings_32)));
        greetingItems.add(new TextHolder(getResources().getString(R.string.greetings_33)));
        greetingItems.add(new TextHolder(getResources().getString(R.string.greetings_34)));
        greetingItems.add(new TextHolder(getResources().getString(R.string.greetings_35)));
        greetingItems.add(new TextHolder(getResources().getString(R.string.greetings_36)));
        greetingItems.add(new TextHolder(getResources().getString(R.string.greetings_37)));
        greetingItems.add(new TextHolder(getResources().getString(R.string.greetings_38)));
        greetingItems.add(new TextHolder(getResources().getString(R.string.greetings_39)));
        greetingItems.add(new TextHolder(getResources().getString(R.string.greetings_40)));
        greetingItems.add(new TextHolder(getResources().getString(R.string.greetings_41)));
        greetingItems.add(new TextHolder(getResources().getString(R.string.greetings_42)));
        greetingItems.add(new TextHolder(getResources().getString(R.string.greetings_43)));
        greetingItems.add(new TextHolder(getResources().getString(R.string.greetings_44)));
        greetingItems.add(new TextHolder(getResources().getString(R.string.greetings_45)));
        greetingItems.add(new TextHolder(getResources().getString(R.string.greetings_46)));
        greetingItems.add(new TextHolder(getResources().getString(R.string.greetings_47)));
        greetingItems.add(new TextHolder(getResources().getString(R.string.greetings_48)));
        greetingItems.add(new TextHolder(getResources().getString(R.string.greetings_49)));
        greetingItems.add(new TextHolder(getResources().getString(R.string.greetings_50)));
        greetingItems.add(new TextHolder(getResources().getString(R.string.greetings_51)));
        greetingItems.add(new TextHolder(getResources().getString(R.string.greetings_52)));
        greetingItems.add(new TextHolder(getResources().getString(R.string.greetings_53)));
        greetingItems.add(new TextHolder(getResources().getString(R.string.greetings_54)));
        greetingItems.add(new TextHolder(getResources().getString(R.string.greetings_55)));
        greetingItems.add(new TextHolder(getResources().getString(R.string.greetings_56)));
        greetingItems.add(new TextHolder(getResources().getString(R.string.greetings_57)));
        greetingItems.add(new TextHolder(getResources().getString(R.string.greetings_58)));
        greetingItems.add(new TextHolder(getResources().getString(R.string.greetings_59)));
        greetingItems.add(new TextHolder(getResources().getString(R.string.greetings_60)));
        // After this line greetingItems holds 61 entries.
        greetingItems.add(new TextHolder(getResources().getString(R.string.greetings_61)));



        // The native ad unit comes from the native_id resource, separate from the interstitial_id
        // used above.
        MaxAdPlacerSettings adPlacerSettings = new MaxAdPlacerSettings(getString(R.string.native_id));

        // A repeating interval of 5 has the placer insert ad slots every five positions through
        // the 61 greeting rows, so positions the RecyclerView sees differ from indexes in
        // greetingItems once ads are placed.
        adPlacerSettings.setRepeatingInterval(5);

        nativeAdAdapter = new MaxRecyclerAdapter(adPlacerSettings, adapter, this);

        // Attaching the wrapper instead of adapter is what lets ad rows appear; loadAds runs only
        // after this and after the layout manager is set.
        recyclerView.setAdapter(nativeAdAdapter);

        // Nested scrolling is off, so this RecyclerView does not pass scroll deltas to a
        // nested-scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        // Vertical with reverseLayout false, so greetings_1 is at the top.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(GreetingActivity.this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // Load the native ads
        nativeAdAdapter.loadAds();

    }

    @Override
    public final void onBackPressed() {
        // The null check covers a back press before onCreate assigned the ad; destroy runs before
        // super.onBackPressed, so the ad is released before the activity begins finishing.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        // The native ads are destroyed first, then the interstitial, and both before
        // super.onDestroy, while this activity, passed to them as context, is still in its destroy
        // callback.
        nativeAdAdapter.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();

    }
}
