/*
 * Robolectric tests of AdManager with the IronSource network chosen, each run against a freshly
 * set-up NetActivity. Each test calls AdManager's public methods, then checks four things: the
 * IronSource SDK's readiness flag, the dialogs shown, the view tree, and the intents the activity
 * started. Work posted to the main looper runs only when the test idles it, so each check comes
 * after an idle, and timed steps are advanced by exact delays. Interstitials show up as
 * AlertDialogs; ads() counts them and closeAd() dismisses one.
 */
package com.lanviria.qualitywallpaper.adapter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.TextView;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.lanviria.qualitywallpaper.NetActivity;
import com.lanviria.qualitywallpaper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class IronSourceAdsTest {
    /**
     * JUnit makes a new instance for every test method, so each test gets its own activity;
     * start() picks the network before the activity is built.
     */
    private final Activity activity = start();

    private static Activity start() {
        NetActivity.use("ironsource");
        return Robolectric.buildActivity(NetActivity.class).setup().get();
    }

    @Test
    public void launchLoadsAtOnceThenStartsNext() {
        Intent next = new Intent();
        AdManager.showAdThenStart(activity, next);
        idleMainLooper();
        assertTrue(IronSource.isInterstitialReady());
        // Together with the 1 ms step below, this pins the start of the next activity to exactly
        // 4000 ms after the launch call.
        idleMainLooper(3999, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(activity).getNextStartedActivity());
        idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertSame(next, shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerReplacesTheOneBefore() {
        AdManager.showAdThenStart(activity, new Intent());
        AdManager.loadBannerAd(activity);
        IronSourceBannerLayout first = AdManager.ironSourceBanner;
        AdManager.loadBannerAdInView(activity, activity.getWindow().getDecorView());
        // The earlier banner has to be detached, so only the new one sits in bannerContainer.
        assertNull(first.getParent());
        assertSame(activity.findViewById(R.id.bannerContainer), AdManager.ironSourceBanner.getParent());
        idleMainLooper();
        // The banner's first child is read only after idling, once its content has been added.
        TextView ad = (TextView) AdManager.ironSourceBanner.getChildAt(0);
        assertTrue(ad.getText().toString().contains(activity.getString(R.string.IRONSOURCE_APP_KEY)));
    }

    private static long ads() {
        // ProgressDialog is itself an AlertDialog, so it is filtered out to count ad dialogs
        // alone.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog && !(d instanceof ProgressDialog)).count();
    }

    /**
     * Expects the shown ad to have used up readiness, closes it with its positive button, and
     * expects a fresh ad to be ready after idling.
     */
    private static void closeAd() {
        assertFalse(IronSource.isInterstitialReady());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleMainLooper();
        assertTrue(IronSource.isInterstitialReady());
    }

    @Test
    public void interstitialShowsWhenReadyElseLoadsOne() {
        IronSource.init(activity, activity.getString(R.string.IRONSOURCE_APP_KEY));
        AdManager.showInterstitialAd(activity);
        // With no ad ready, no ad is shown yet; after idling the load finishes and the ad count is
        // still 0.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        idleMainLooper();
        assertTrue(IronSource.isInterstitialReady());
        assertEquals(0, ads());

        // Seven calls give exactly one ad, and fourteen calls of the other counter give one more,
        // so the count goes from 1 to 2.
        for (int i = 0; i < 7; i++) {
            AdManager.maybeShowInterstitialEverySeven(activity);
        }
        assertEquals(1, ads());
        closeAd();
        for (int i = 0; i < 14; i++) {
            AdManager.maybeShowInterstitialEveryFourteen(activity);
        }
        assertEquals(2, ads());
        closeAd();

        activity.finish(); // a failed show loads the next
        // On a finishing activity no third dialog appears, yet readiness comes back after idling.
        AdManager.showInterstitialAd(activity);
        assertFalse(IronSource.isInterstitialReady());
        idleMainLooper();
        assertTrue(IronSource.isInterstitialReady());
        assertEquals(2, ads());
    }
}
