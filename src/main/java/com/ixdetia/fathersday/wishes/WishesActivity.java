/*
 * Builds a screen that lists 145 text entries from string resources, with native ads placed
 * between them by an ad-placing adapter. On creation it also loads an interstitial ad and requests
 * an in-app review. onCreate does all setup in one pass, in this order: ad SDK setup, interstitial
 * load, back button, review request, list filling, and attaching the adapter. The interstitialAd
 * and adPlacerAdapter fields are created in onCreate and released in onBackPressed and onDestroy,
 * so both of those depend on onCreate having run first. reviewInfo is read only inside the review
 * callback, and nothing in this class assigns it.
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
import com.google.android.play.core.review.ReviewInfo;
import com.ixdetia.fathersday.R;

import helpers.ReviewHelper;
import callbacks.ReviewRequestListener;
import listeners.BackClickListener;
import com.google.android.play.core.review.ReviewManager;

import app.listeners.InterstitialLoadListener;
import app.listeners.QuotesAdapter;
import app.listeners.TextHolder;

import java.util.ArrayList;

/**
 * Shows the list of wishes, with native ads placed between the entries.
 */
public class WishesActivity extends AppCompatActivity {

    /**
     * Holds the adapter that turns wishes into rows. The RecyclerView is never given this adapter
     * directly; it gets adPlacerAdapter, which wraps it.
     */
    public QuotesAdapter wishesAdapter;
    /**
     * Bound in onCreate once setContentView has inflated the layout.
     */
    public RecyclerView recyclerView;
    /**
     * Final and created with the activity. The same list object is passed to wishesAdapter and
     * then filled in onCreate, so entries are added after the adapter already holds it.
     */
    public final ArrayList<TextHolder> wishes = new ArrayList<>();
    public static final int DEFAULT_INDEX = 0;
    /**
     * Wraps wishesAdapter and inserts ad rows between its items. Created in onCreate and destroyed
     * in onDestroy.
     */
    public MaxRecyclerAdapter adPlacerAdapter;
    /**
     * Created and loaded in onCreate. Both onBackPressed and onDestroy call destroy on it.
     */
    public MaxInterstitialAd interstitialAd;
    /**
     * Starts as null, and the review flow in onCreate runs only if this field is non-null when the
     * review request completes.
     */
    public ReviewInfo reviewInfo;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {

        // Sets the whole flag set to a light status bar, so dark icons appear on a light
        // background. Because this replaces the flags rather than adding to them, any other system
        // UI flag set earlier on the decor view is cleared.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls below; otherwise they return null and the
        // setOnClickListener and setText calls would throw.
        setContentView(R.layout.activity_recycler);

        // The mediation provider is set on the SDK instance before initializeSdk is called.
        AppLovinSdk.getInstance(this).setMediationProvider( "max" );
        // The initialization callback is empty, so nothing waits for it. The interstitial below is
        // created and loaded straight away, without waiting for initialization to finish.
        AppLovinSdk.initializeSdk( this, configuration -> {
        } );

        // The ad unit id comes from a string resource, and this activity is the host that shows
        // the ad.
        interstitialAd = new MaxInterstitialAd( getString(R.string.interstitial_id), this );
        // The load listener shows the ad once it has loaded.
        interstitialAd.setListener(new InterstitialLoadListener(interstitialAd));
        // The load is asynchronous, so it returns before the ad is available.
        interstitialAd.loadAd();
        // showAd runs here only if the ad reports ready at the moment of this check, right after
        // loadAd.
        if(interstitialAd.isReady()){
            // The ad is shown over this activity while onCreate is still running.
            interstitialAd.showAd();
        }

        // Found in the layout inflated at setContentView.
        ImageView imgBack = findViewById(R.id.imgBack);
        // The activity and the number 4 are passed to BackClickListener as they are; what happens
        // on tap is defined there.
        imgBack.setOnClickListener(new BackClickListener(this, 4));

        // requestReviewFlow's result goes to a listener that is handed this activity.
        ReviewManager manager = ReviewHelper.createReviewManager(WishesActivity.this);
        // launchReviewFlow needs a ReviewInfo, so it waits for the request to complete and the
        // flow is skipped while this field is null. The completion callback is empty, so the
        // result of the flow is ignored.
        manager.requestReviewFlow().addOnCompleteListener(new ReviewRequestListener(WishesActivity.this)).addOnCompleteListener(request -> {
            if (reviewInfo != null) {
                // The flow is launched with this activity as host. The empty completion callback
                // means nothing on this screen changes afterwards.
                manager.launchReviewFlow(this, reviewInfo).addOnCompleteListener(task -> {
                });
            }
        });

        // The view gets its adapter and layout manager only after the list below is filled.
        recyclerView = findViewById(R.id.recyclerview);
        TextView appBarText = findViewById(R.id.appBarText);
        // The title is a fixed literal, not a string resource like the entries.
        appBarText.setText("Wishes");
        // At this point the list is still empty. Every add below happens before any adapter is
        // attached to the RecyclerView.
        wishesAdapter = new QuotesAdapter(WishesActivity.this, wishes);
        // Entries go in resource order, so list index i holds wishes_(i+1). For example, index 0
        // holds wishes_1 and index 144 holds wishes_145, which makes 145 entries in all.
        // getResources().getString returns the same text as getString would.
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_1)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_2)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_3)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_4)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_5)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_6)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_7)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_8)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_9)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_10)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_11)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_12)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_13)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_14)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_15)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_16)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_17)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_18)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_19)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_20)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_21)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_22)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_23)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_24)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_25)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_26)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_27)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_28)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_29)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_30)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_31)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_32)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_33)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_34)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_35)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_36)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_37)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_38)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_39)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_40)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_41)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_42)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_43)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_44)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_45)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_46)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_47)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_48)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_49)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_50)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_51)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_52)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_53)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_54)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_55)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_56)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_57)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_58)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_59)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_60)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_61)));
        // The order of these adds is the order shown on screen. Inserting or removing a line
        // shifts the index of every later entry.
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_62)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_63)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_64)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_65)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_66)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_67)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_68)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_69)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_70)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_71)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_72)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_73)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_74)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_75)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_76)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_77)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_78)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_79)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_80)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_81)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_82)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_83)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_84)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_85)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_86)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_87)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_88)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_89)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_90)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_91)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_92)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_93)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_94)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_95)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_96)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_97)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_98)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_99)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_100)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_101)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_102)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_103)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_104)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_105)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_106)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_107)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_108)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_109)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_110)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_111)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_112)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_113)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_114)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_115)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_116)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_117)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_118)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_119)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_120)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_121)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_122)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_123)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_124)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_125)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_126)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_127)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_128)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_129)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_130)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_131)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_132)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_133)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_134)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_135)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_136)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_137)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_138)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_139)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_140)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_141)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_142)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_143)));
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_144)));
        // The last add, making index 144. Any new entry added after this line goes to the end of
        // the list.
        wishes.add(new TextHolder(getResources().getString(R.string.wishes_145)));

        // Native ads come from a second ad unit id, separate from the interstitial one.
        MaxAdPlacerSettings adPlacerSettings = new MaxAdPlacerSettings( getString(R.string.native_id) );
        // Ads repeat at an interval of 5 positions. Because the ad placer decides the exact ad
        // slots, positions in the RecyclerView count ad rows as well as entries. A view position
        // therefore differs from the matching index in wishes once an ad sits before it.
        adPlacerSettings.setRepeatingInterval(5);
        // The wrapper takes over from wishesAdapter as the adapter the RecyclerView talks to, and
        // it needs this activity to build the native ad views.
        adPlacerAdapter = new MaxRecyclerAdapter( adPlacerSettings, wishesAdapter, this );
        // The wrapper is attached after the list is filled, so the first layout already has all
        // 145 entries in the list.
        recyclerView.setAdapter( adPlacerAdapter );
        // The list will not pass nested scroll events to a scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        // Rows are stacked in a single vertical column.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Called after the wrapper is attached, so ad rows are filled into positions it already
        // manages. Until an ad loads, only the entries appear.
        adPlacerAdapter.loadAds();
    }

    @Override
    public final void onBackPressed() {
        // Guards against a null field, which happens only if onCreate failed before the assignment
        // at creation.
        if(interstitialAd != null){
            // Released before the default back handling runs. onDestroy later calls destroy on the
            // same object again.
            interstitialAd.destroy();
        }
        // The default handling usually finishes the activity, which leads to onDestroy.
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        // There is no null check here, so this assumes onCreate reached the line that creates the
        // wrapper. If onCreate threw before then, this line would throw instead.
        adPlacerAdapter.destroy();
        // This can also be reached without a back press, for example when the system destroys the
        // activity, so the interstitial is released here as well.
        if(interstitialAd != null){
            interstitialAd.destroy();
        }
        // Super is called last, so both ad objects are released while the activity still exists.
        super.onDestroy();
    }
}
