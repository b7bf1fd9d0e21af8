/*
 * Exercises the splash, home, main and policy screens under Robolectric, mostly by clicking a
 * view, idling the main looper and reading the activity the click started. Network state is faked
 * through the ConnectivityManager shadow. Review flows go through ShadowFakeReviewManager, whose
 * static launched list records each launched review info. setUp resets the media player shadow and
 * that list, so tests don't see each other's launches.
 */
package com.ixdetia.fathersday;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixdetia.fathersday.image.FullImageActivity;
import com.ixdetia.fathersday.image.ImagesActivity;
import com.ixdetia.fathersday.wishes.GreetingActivity;
import com.ixdetia.fathersday.wishes.MessagesActivity;
import com.ixdetia.fathersday.wishes.QuotesActivity;
import com.ixdetia.fathersday.wishes.WishesActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Every media source gets a 50 ms duration and no preparation delay, so media players the
        // screens create can be prepared.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(50, 0));
        ShadowFakeReviewManager.launched.clear();
    }

    /**
     * setup drives the activity through create, start and resume before the test touches it.
     */
    private <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    private Intent click(Activity activity, int id) {
        return click(activity.findViewById(id), activity);
    }

    /**
     * Returns null when the click started no activity, which several tests assert.
     */
    private Intent click(View view, Activity activity) {
        view.performClick();
        // Idling runs anything the click posted to the main looper before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Gives the started activity's class name, for comparing with the expected screen.
     */
    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /**
     * Reads the text of the first item of the primary clip; it throws if nothing was copied.
     */
    private String clip() {
        return ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    /**
     * Builds a Wi-Fi network info whose state is set to connected or disconnected, and makes it
     * the active network.
     */
    private void setOnline(boolean online) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true);
        shadowOf(info).setConnectionStatus(online ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
    }

    @Test
    public void splashShowsNameAndItsButtonLeavesItWithoutAReadyAd() {
        SplashActivity splash = open(SplashActivity.class);
        ArrayList<View> found = new ArrayList<>();
        splash.getWindow().getDecorView().findViewsWithText(found, app.getString(R.string.app_name), View.FIND_VIEWS_WITH_TEXT);
        splash.getWindow().getDecorView().findViewsWithText(found, app.getString(R.string.splash_description), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(2, found.size());
        // The start button starts nothing while the interstitial ad isn't ready, and the splash
        // stays open.
        assertNull(click(splash, R.id.start));
        assertFalse(splash.interstitialAd.isReady());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void homeShowsStatusAndBannerAndOpensScreens() {
        // The device is online, so the images button opens ImagesActivity rather than the offline
        // dialog, as the last check confirms.
        setOnline(true);
        DashboardActivity home = open(DashboardActivity.class);
        assertEquals(home.statusText, ((TextView) home.findViewById(R.id.statusText)).getText().toString());
        // The banner ad view is added to bannerContainer.
        assertSame(home.findViewById(R.id.bannerContainer), home.adView.getParent());
        assertEquals(MainActivity.class.getName(), target(click(home, R.id.main)));
        assertEquals(StatusEditActivity.class.getName(), target(click(home, R.id.edit)));
        assertEquals(ImagesActivity.class.getName(), target(click(home, R.id.images)));
        assertEquals(PolicyActivity.class.getName(), target(click(home, R.id.policy)));
        Intent full = click(home, R.id.fullView);
        assertEquals(FullViewStatusActivity.class.getName(), target(full));
        assertEquals(home.statusText, full.getStringExtra("statusText"));
        // No dialog was shown while opening and clicking the online home screen.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void homeSpeaksStatusInHindi() {
        DashboardActivity home = open(DashboardActivity.class);
        // An ERROR init leaves no language set; only SUCCESS sets one.
        shadowOf(home.textToSpeech).getOnInitListener().onInit(TextToSpeech.ERROR);
        assertNull(shadowOf(home.textToSpeech).getCurrentLanguage());
        shadowOf(home.textToSpeech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        click(home, R.id.speak);
        assertEquals(home.statusText, shadowOf(home.textToSpeech).getLastSpokenText());
        // The speech language is Hindi, compared by the code hin.
        assertEquals("hin", shadowOf(home.textToSpeech).getCurrentLanguage().getLanguage());
    }

    @Test
    public void homeSharesAppAndStatus() {
        DashboardActivity home = open(DashboardActivity.class);
        // App sharing goes through a chooser, with the app name as subject and the splash
        // description leading the text.
        Intent chooser = click(home, R.id.shareApp);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(app.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(app.getString(R.string.splash_description)));
        // Status sharing starts ACTION_SEND directly, without a chooser, and shows a thank-you
        // toast.
        Intent status = click(home, R.id.shareStatus);
        assertEquals(Intent.ACTION_SEND, status.getAction());
        assertTrue(status.getStringExtra(Intent.EXTRA_TEXT).startsWith(home.statusText + "\n \nShared Using "));
        assertEquals("Thank you for Sharing!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeCopiesStatus() {
        DashboardActivity home = open(DashboardActivity.class);
        // Copying starts no activity.
        assertNull(click(home, R.id.copy));
        assertEquals(home.statusText, clip());
        assertEquals("Copied Successfully", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Config swaps in the fake review manager shadow and instruments its package so the shadow
     * applies.
     */
    @Test
    @Config(shadows = ShadowFakeReviewManager.class, instrumentedPackages = ShadowFakeReviewManager.PACKAGE)
    public void homeRateStoresReviewInfoThenLaunchesFlow() {
        DashboardActivity home = open(DashboardActivity.class);
        // The first click gets the review info, stores it and launches the flow with it.
        click(home, R.id.rate);
        assertNotNull(home.reviewManager);
        assertNotNull(home.reviewInfo);
        assertEquals(List.of(home.reviewInfo), ShadowFakeReviewManager.launched);
        // A second click launches again with the same stored review info.
        click(home, R.id.rate);
        assertEquals(2, ShadowFakeReviewManager.launched.size());
        assertSame(home.reviewInfo, ShadowFakeReviewManager.launched.get(1));
    }

    @Test
    public void homeFeedbackMail() {
        // Feedback opens a chooser wrapping an ACTION_SENDTO mailto intent whose subject query
        // names the app.
        Intent chooser = click(open(DashboardActivity.class), R.id.feedback);
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("Feedback from " + app.getString(R.string.app_name) + ".", mail.getData().getQueryParameter("subject"));
    }

    @Test
    public void homeImagesOfflineShowsDialogThatCloses() {
        setOnline(false);
        DashboardActivity home = open(DashboardActivity.class);
        // Offline, the images button starts nothing and shows a No internet Connection alert; its
        // negative button closes it once the looper is idled.
        assertNull(click(home, R.id.images));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("No internet Connection", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void homeMoreAppsOpensStoreOrFallsBackToWeb() {
        DashboardActivity home = open(DashboardActivity.class);
        String pub = app.getString(R.string.publisher_name);
        // Without checkActivities, the store URI is started as it is.
        assertEquals(Uri.parse("market://search?q=pub:" + pub), click(home, R.id.moreApps).getData());
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:" + pub));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        // checkActivities makes starting an intent that nothing resolves fail; only the web search
        // resolves, to the added browser entry, so the activity falls back to it.
        shadowOf(app).checkActivities(true);
        assertEquals(web.getData(), click(home, R.id.moreApps).getData());
    }

    @Test
    public void homeBestOfMonthOpensFullImage() {
        DashboardActivity home = open(DashboardActivity.class);
        RecyclerView strip = home.findViewById(R.id.bestOfMonth);
        // The strip shows one item per entry of the best_of_month array.
        String[] images = app.getResources().getStringArray(R.array.best_of_month);
        assertEquals(images.length, strip.getAdapter().getItemCount());
        strip.scrollToPosition(1);
        // Idling lets the RecyclerView lay out the scrolled row so that its holder can be found.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder row = strip.findViewHolderForAdapterPosition(1);
        row.itemView.findViewById(R.id.img).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(FullImageActivity.class.getName(), target(intent));
        // The full list and the clicked position 1 are passed on.
        assertEquals(images[0], intent.getStringArrayListExtra("list").get(0));
        assertEquals(1, intent.getIntExtra("pos", -1));
    }

    @Test
    public void homeBackAsksThenStaysOrExits() {
        DashboardActivity home = open(DashboardActivity.class);
        // Back shows a close-confirmation dialog instead of finishing.
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Do you want to close the app?", ((TextView) dialog.findViewById(R.id.dialogDescription)).getText().toString());
        // The left button only dismisses; the right one dismisses and finishes the home screen.
        dialog.findViewById(R.id.dialogLeftButton).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialogRightButton).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(home.isFinishing());
    }

    @Test
    public void mainOpensScreens() {
        MainActivity main = open(MainActivity.class);
        assertEquals(MessagesActivity.class.getName(), target(click(main, R.id.messages)));
        assertEquals(QuotesActivity.class.getName(), target(click(main, R.id.quotes)));
        assertEquals(GreetingActivity.class.getName(), target(click(main, R.id.greetings)));
        assertEquals(WishesActivity.class.getName(), target(click(main, R.id.wishes)));
        assertEquals(PolicyActivity.class.getName(), target(click(main, R.id.policy)));
        assertEquals(StatusEditActivity.class.getName(), target(click(main, R.id.editor)));
    }

    @Test
    public void mainSharesAppAndSendsFeedback() {
        MainActivity main = open(MainActivity.class);
        // The app share chooser wraps ACTION_SEND whose text includes the app's store id.
        Intent share = click(main, R.id.shareApp).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.ixdetia.fathersday"));
        Intent mail = click(main, R.id.feedback).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("Feedback from " + app.getString(R.string.app_name) + ".", mail.getData().getQueryParameter("subject"));
    }

    @Test
    @Config(shadows = ShadowFakeReviewManager.class, instrumentedPackages = ShadowFakeReviewManager.PACKAGE)
    public void mainRateStoresReviewInfoThenLaunchesFlow() {
        MainActivity main = open(MainActivity.class);
        click(main, R.id.rate);
        // Main stores its own review manager and info and launches the flow once.
        assertNotNull(main.reviewManager);
        assertNotNull(main.reviewInfo);
        assertEquals(List.of(main.reviewInfo), ShadowFakeReviewManager.launched);
    }

    @Test
    public void mainOptionsSheetSharesAndCopies() {
        MainActivity main = open(MainActivity.class);
        String status = ((TextView) main.findViewById(R.id.statusText)).getText().toString();
        click(main, R.id.options);
        BottomSheetDialog sheet = main.bottomSheet;
        assertTrue(sheet.isShowing());
        // The image-share row is hidden in main's options sheet.
        assertEquals(View.GONE, sheet.findViewById(R.id.imageShareLayout).getVisibility());
        Intent share = click(sheet.findViewById(R.id.shareStatusLayout), main);
        // The shared text starts with the status shown on main, and the sheet closes.
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).startsWith(status));
        assertFalse(sheet.isShowing());
        click(main, R.id.options);
        // The sheet is fetched again after reopening, then its copy row copies the status, shows a
        // toast and closes it.
        sheet = main.bottomSheet;
        click(sheet.findViewById(R.id.copyStatusLayout), main);
        assertEquals(status, clip());
        assertEquals("Copied Successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(sheet.isShowing());
    }

    @Test
    public void policyShowsText() {
        PolicyActivity policy = open(PolicyActivity.class);
        ArrayList<View> found = new ArrayList<>();
        // The policy text appears in exactly one view.
        policy.getWindow().getDecorView().findViewsWithText(found, app.getString(R.string.policy_text), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
    }
}
