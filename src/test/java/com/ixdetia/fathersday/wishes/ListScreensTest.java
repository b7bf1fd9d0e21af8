/*
 * Robolectric tests open each text-list screen and check its title, its rows interleaved with
 * native ad slots, the interstitial and review flows, and the row buttons for open, speak, copy
 * and share. open builds a screen and drains the main looper, and row forces a layout so that any
 * adapter position has a bound QuotesAdapter holder. Adapter positions count ad slots, so a
 * position maps to a string resource by skipping every fifth slot.
 */
package com.ixdetia.fathersday.wishes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.nativeAds.adPlacer.MaxRecyclerAdapter;
import com.ixdetia.fathersday.FullViewStatusActivity;
import com.ixdetia.fathersday.R;
import com.ixdetia.fathersday.ShadowFakeReviewManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Locale;

import app.listeners.QuotesAdapter;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {
    /**
     * Each entry holds the activity class, the string resource prefix, the number of rows and the
     * app bar title; rows come from resources named prefix_1 up to prefix_count.
     */
    private static final Object[][] SCREENS = {{GreetingActivity.class, "greetings", 61, "Greetings"},
            {MessagesActivity.class, "messages", 155, "Messages"}, {QuotesActivity.class, "quotes", 132, "Quotes"},
            {WishesActivity.class, "wishes", 145, "Wishes"}};
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(50, 0));
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Object screen) {
        // The unchecked cast holds because every SCREENS entry and caller passes an Activity
        // subclass.
        Activity activity = Robolectric.buildActivity((Class<Activity>) screen).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Scrolling alone does not bind off-screen rows, so the list is measured again at its current
     * size and laid out, which binds the holder for position before the lookup.
     */
    private static QuotesAdapter.ViewHolder row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        list.scrollToPosition(position);
        list.measure(MeasureSpec.makeMeasureSpec(list.getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(list.getHeight(), MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return (QuotesAdapter.ViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    @Test
    @Config(shadows = {ShadowFakeReviewManager.class, ShadowMaxInterstitialAd.class},
            instrumentedPackages = {ShadowFakeReviewManager.PACKAGE, ShadowMaxInterstitialAd.PACKAGE})
    public void eachScreenOpensWithAllItsRowsInOrder() throws Exception {
        for (Object[] screen : SCREENS) {
            // The launched list is static and the loop covers several screens, so it is cleared
            // per screen before checking that screen's single launch.
            ShadowFakeReviewManager.launched.clear();
            Activity activity = open(screen[0]);
            assertEquals(screen[3], ((TextView) activity.findViewById(R.id.appBarText)).getText().toString());
            RecyclerView list = activity.findViewById(R.id.recyclerview);
            MaxRecyclerAdapter wrapper = (MaxRecyclerAdapter) list.getAdapter();
            int shown = 0;
            for (int p = 0; p < wrapper.getItemCount(); p++) {
                // Positions 4, 9, 14 and so on are ad slots; for example, positions 0 to 3 show
                // rows 1 to 4, position 4 is an ad, and position 5 shows row 5.
                assertEquals(p % 5 == 4, wrapper.getAdPlacer().isAdPosition(p));
                if (p % 5 == 4) continue;
                // shown is pre-incremented, so the first non-ad position reads prefix_1.
                int id = R.string.class.getField(screen[1] + "_" + ++shown).getInt(null);
                assertEquals(app.getString(id), row(activity, p).text.getText().toString());
            }
            // The number of non-ad positions must equal the screen's row count, so no row is
            // missing or extra.
            assertEquals(screen[2], shown);
            ShadowMaxInterstitialAd interstitial = Shadow.extract(activity.getClass().getField("interstitialAd").get(activity));
            // No ad loads offline, so the test reports the load itself and expects the screen to
            // show the interstitial exactly once.
            interstitial.listener.onAdLoaded(null);
            assertEquals(1, interstitial.shown);
            Object reviewInfo = activity.getClass().getField("reviewInfo").get(activity);
            assertNotNull(reviewInfo);
            assertEquals(List.of(reviewInfo), ShadowFakeReviewManager.launched);
        }
    }

    @Test
    public void backIconClosesEachScreen() {
        for (Object[] screen : SCREENS) {
            Activity activity = open(screen[0]);
            activity.findViewById(R.id.imgBack).performClick();
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void openButtonAndRowTextOpenTheTextFullScreen() {
        Activity activity = open(GreetingActivity.class);
        QuotesAdapter.ViewHolder row = row(activity, 0);
        // Both the open button and the row text must start the full view with the same text.
        for (View view : new View[]{row.open, row.text}) {
            view.performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(FullViewStatusActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(app.getString(R.string.greetings_1), intent.getStringExtra("statusText"));
        }
    }

    @Test
    public void speakReadsTheRowInTheLanguageSetWhenTheEngineIsReady() {
        QuotesAdapter.ViewHolder row = row(open(QuotesActivity.class), 1);
        ShadowTextToSpeech tts = shadowOf(row.adapter.tts);
        // A failed engine start must leave the language unset; only SUCCESS sets it.
        tts.getOnInitListener().onInit(TextToSpeech.ERROR);
        assertNull(tts.getCurrentLanguage());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(new Locale("hin"), tts.getCurrentLanguage());
        row.speak.performClick();
        assertEquals(app.getString(R.string.quotes_2), tts.getLastSpokenText());
    }

    @Test
    public void everyThirdSpokenRowOffersAnAdUnlessPremium() {
        Activity activity = open(WishesActivity.class);
        // Positions 0 to 2 are three ordinary rows sharing one adapter, so the spoken-row count
        // runs across rows.
        View[] speak = {row(activity, 0).speak, row(activity, 1).speak, row(activity, 2).speak};
        speak[0].performClick();
        speak[1].performClick();
        assertEquals(0, ShadowToast.shownToastCount());
        speak[2].performClick();
        assertEquals("Ads Show", ShadowToast.getTextOfLatestToast());
        // commit writes synchronously, so the next click already reads the premium flag.
        app.getSharedPreferences("subs", 0).edit().putBoolean("isPremium", true).commit();
        speak[0].performClick();
        speak[1].performClick();
        // The fourth and fifth clicks add no toast, so the count still holds only the third
        // click's toast.
        assertEquals(1, ShadowToast.shownToastCount());
        speak[2].performClick();
        assertEquals("Ads Not Show", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void copyPutsTheRowOnTheClipboard() {
        // Position 3 is the fourth row, so messages_4 is expected.
        row(open(MessagesActivity.class), 3).copy.performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(app.getString(R.string.messages_4), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied Successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheRowWithTheAppLink() {
        Activity activity = open(WishesActivity.class);
        // Position 4 is an ad slot, so position 5 shows the fifth row, wishes_5.
        row(activity, 5).share.performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(app.getString(R.string.wishes_5) + "\n \nShared Using Fathers Day Wishes . get it Here ::  "
                + "https://play.google.com/store/apps/details?id=com.ixdetia.fathersday", share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Thank you for Sharing!", ShadowToast.getTextOfLatestToast());
    }
}
