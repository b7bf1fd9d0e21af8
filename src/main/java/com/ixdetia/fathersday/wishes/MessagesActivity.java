/*
 * Shows 155 message strings from resources in a vertical RecyclerView, with native ads placed
 * among them by a MaxRecyclerAdapter that wraps QuotesAdapter. onCreate first configures the ad
 * SDK and an interstitial and starts an asynchronous in-app review request. It then fills
 * messageItems in resource order, wraps the content adapter, attaches it with a linear layout
 * manager and starts loading native ads. onBackPressed and onDestroy release the ad objects
 * created in onCreate, so the ad fields are only meant to be used between onCreate and onDestroy.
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
 * Hosts the messages screen; it shares activity_recycler with GreetingActivity and only the title
 * and the list of strings differ, so a change to the ad or review setup in one screen usually
 * needs the same change in the other.
 */
public class MessagesActivity extends AppCompatActivity {
    /**
     * Bound to the layout's recyclerview in onCreate; it receives nativeAdAdapter, not adapter, so
     * the ad rows and message rows live in one scrolling list.
     */
    public RecyclerView recyclerView;
    /**
     * Wraps adapter and places native ad slots among its rows; assigned in onCreate and released
     * in onDestroy, which calls destroy with no null check and therefore depends on onCreate
     * having got as far as this assignment.
     */
    public MaxRecyclerAdapter nativeAdAdapter;
    /**
     * Created in onCreate, where loading also starts; onBackPressed and onDestroy each check it
     * for null and then destroy it.
     */
    public MaxInterstitialAd interstitialAd;
    /**
     * Produces the message rows; the RecyclerView never holds it directly and reaches it only
     * through nativeAdAdapter.
     */
    public QuotesAdapter adapter;
    /**
     * Written only inside the completion callback of a successful review request, so it remains
     * null until that task finishes and stays null if it fails.
     */
    public ReviewInfo reviewInfo;

    /**
     * One TextHolder per message string, in resource order; it is handed to adapter in onCreate
     * before any entry is added, then filled before the RecyclerView is given an adapter.
     */
    public final ArrayList messageItems = new ArrayList<>();
    public static final int DEFAULT_FLAGS = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The light-status-bar flag makes the status bar icons dark; it is applied to the decor
        // view ahead of super.onCreate and setContentView.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler);

        // "max" is set as the mediation provider before initializeSdk is called, so initialization
        // runs with it; the initialization listener is empty, so none of the setup below is held
        // back until the SDK reports it is ready.
        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
            }
        } );

        // Create the interstitial ad
        interstitialAd = new MaxInterstitialAd( getString(R.string.interstitial_id), this );
        // Show the ad once it has loaded
        interstitialAd.setListener( new InterstitialLoadListener( interstitialAd ) );
        // Load the first ad
        interstitialAd.loadAd();

        // Show the ad only if it is already loaded
        if ( interstitialAd.isReady() )
        {
            // The readiness check runs right after loadAd is requested, so this call only shows an
            // ad that happens to be available at that instant; the listener set above handles an
            // ad that finishes loading later.
            interstitialAd.showAd();
        }

        ImageView imgBack = findViewById(R.id.imgBack);
        // The back arrow calls onBackPressed so a tap on it runs the same interstitial cleanup as
        // the system back action instead of bypassing it.
        imgBack.setOnClickListener(v -> onBackPressed());

        // requestReviewFlow returns a task that completes later, so the list setup below carries
        // on at once and the review prompt, if any, is decided in the callback.
        ReviewManager manager = ReviewHelper.createReviewManager(this);
        manager.requestReviewFlow().addOnCompleteListener(task -> {
            // A failed request skips the whole block, leaving reviewInfo null and starting no
            // review flow; the launch below also needs this activity as the host, and its
            // completion listener is empty, so the screen does not react to whether a prompt
            // appeared.
            if (task.isSuccessful()) {
                // We got the ReviewInfo object
                reviewInfo = task.getResult();

                // The review flow is launched once the request has given a ReviewInfo. Otherwise
                // the screen shows no review prompt.
                if (reviewInfo != null){
                    manager.launchReviewFlow(this, reviewInfo).addOnCompleteListener(flow -> {
                    });
                }
            }
        });

        // These ids come from activity_recycler; if the layout lacked one, findViewById would
        // return null and the next call on that view would throw.
        recyclerView = findViewById(R.id.recyclerview);
        TextView appBarText = findViewById(R.id.appBarText);
        // This title is the only text that tells the shared layout apart from the greetings
        // screen.
        appBarText.setText("Messages");

        // The adapter is constructed while messageItems is still empty; the entries are added to
        // that same list object afterwards and before any adapter is attached.
        adapter = new QuotesAdapter(this, messageItems);


        // Strings are added in resource order, so index 0 holds messages_1 and index 154 holds
        // messages_155; each string needs its own line here, and skipping a number would shift
        // every later index by one.
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_1)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_2)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_3)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_4)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_5)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_6)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_7)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_8)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_9)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_10)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_11)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_12)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_13)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_14)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_15)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_16)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_17)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_18)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_19)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_20)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_21)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_22)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_23)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_24)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_25)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_26)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_27)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_28)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_29)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_30)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_31)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_32)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_33)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_34)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_35)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_36)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_37)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_38)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_39)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_40)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_41)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_42)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_43)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_44)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_45)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_46)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_47)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_48)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_49)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_50)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_51)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_52)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_53)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_54)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_55)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_56)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_57)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_58)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_59)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_60)));
        // From messages_62 on the list is longer than the 61-entry greetings screen, but the
        // per-line pattern is the same.
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_61)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_62)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_63)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_64)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_65)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_66)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_67)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_68)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_69)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_70)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_71)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_72)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_73)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_74)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_75)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_76)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_77)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_78)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_79)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_80)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_81)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_82)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_83)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_84)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_85)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_86)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_87)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_88)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_89)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_90)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_91)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_92)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_93)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_94)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_95)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_96)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_97)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_98)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_99)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_100)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_101)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_102)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_103)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_104)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_105)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_106)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_107)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_108)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_109)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_110)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_111)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_112)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_113)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_114)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_115)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_116)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_117)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_118)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_119)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_120)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_121)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_122)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_123)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_124)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_125)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_126)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_127)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_128)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_129)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_130)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_131)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_132)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_133)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_134)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_135)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_136)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_137)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_138)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_139)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_140)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_141)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_142)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_143)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_144)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_145)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_146)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_147)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_148)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_149)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_150)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_151)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_152)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_153)));
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_154)));
        // After this last line messageItems holds 155 entries, the count QuotesAdapter sees before
        // any ads are placed.
        messageItems.add(new TextHolder(getResources().getString(R.string.messages_155)));





        // The native ad unit id is read from the native_id resource, a separate unit from the
        // interstitial_id used for the full-screen ad.
        MaxAdPlacerSettings adPlacerSettings = new MaxAdPlacerSettings(getString(R.string.native_id));

        // A repeating interval of 5 makes the placer keep inserting ad slots every five positions
        // through the 155 message rows, so RecyclerView positions stop matching messageItems
        // indexes once ads are placed in the list.
        adPlacerSettings.setRepeatingInterval(5);

        // The wrapper is built from the finished settings, the content adapter and this activity,
        // which it receives as context.
        nativeAdAdapter = new MaxRecyclerAdapter (adPlacerSettings, adapter, this);

        // Giving the RecyclerView the wrapper rather than adapter is what makes ad rows appear;
        // loadAds is called only after this attachment and after the layout manager is set.
        recyclerView.setAdapter(nativeAdAdapter);

        // With nested scrolling off, this RecyclerView does not share its scroll deltas with a
        // nested-scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        // Vertical orientation with reverseLayout false puts messages_1 at the top and
        // messages_155 at the bottom.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(MessagesActivity.this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // Load the native ads
        nativeAdAdapter.loadAds();

    }

    @Override
    public final void onBackPressed() {
        // The null check guards a back press that arrives before onCreate assigned the ad; the
        // interstitial is destroyed before super.onBackPressed so it is released before the
        // activity starts finishing.
        if ( interstitialAd != null )
        {
            interstitialAd.destroy();
        }
        super.onBackPressed();
    }

    @Override
    public final void onDestroy()
    {
        // The native ads are destroyed first and the interstitial second, both before
        // super.onDestroy, while this activity, which each was given as context, is still inside
        // its destroy callback.
        nativeAdAdapter.destroy();
        if ( interstitialAd != null )
        {
            interstitialAd.destroy();
        }
        super.onDestroy();

    }
}
