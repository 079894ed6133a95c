/*
 * Robolectric tests of AdManager with the facebook network picked through NetActivity. They cover
 * the 4000 ms launch delay, banners that reveal their container only on load, the latest native ad
 * in the gallery's ad row, and interstitials shown after a wait dialog, including an empty ad
 * unit. Each test instance builds its own activity, with the network set just before.
 */
package com.lanviria.qualitywallpaper.adapter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdOptionsView;
import com.lanviria.qualitywallpaper.NetActivity;
import com.lanviria.qualitywallpaper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;


@RunWith(RobolectricTestRunner.class)
public class FacebookAdsTest {
    /**
     * Initialised per test instance, so use runs before the activity exists and every test starts
     * from a fresh activity.
     */
    private final Activity activity = start();

    private static Activity start() {
        NetActivity.use("facebook");
        return Robolectric.buildActivity(NetActivity.class).setup().get();
    }

    private static boolean shows(View view, String text) {
        ArrayList<View> found = new ArrayList<>();
        view.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    @Test
    public void launchStartsNextAfterFourSeconds() {
        Intent next = new Intent();
        AdManager.showAdThenStart(activity, next);
        idleMainLooper(3999, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(activity).getNextStartedActivity());
        idleMainLooper(1, TimeUnit.MILLISECONDS);
        // The very intent passed in must be the one started.
        assertSame(next, shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerShowsContainerOnLoad() {
        ViewGroup container = activity.findViewById(R.id.bannerContainer);
        container.setVisibility(View.GONE);
        AdManager.loadBannerAd(activity);
        AdManager.loadBannerAdInView(activity, activity.getWindow().getDecorView());
        // Both calls add their banner view right away, but the container stays GONE until the
        // loads answer on the looper.
        assertEquals(2, container.getChildCount());
        assertEquals(View.GONE, container.getVisibility());
        idleMainLooper();
        assertEquals(View.VISIBLE, container.getVisibility());
        assertTrue(shows(container, activity.getString(R.string.BANNER_ID_FACEBOOK)));
    }

    @Test
    public void adRowShowsLatestNativeAd() {
        GalleryAdapter adapter = new GalleryAdapter(activity, Collections.nCopies(29, 1));
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setAdapter(adapter);
        recycler.scrollToPosition(28);
        // A LinearLayoutManager and a manual 480 by 800 layout after the scroll put row 28 on
        // screen, so its holder can be found.
        recycler.layout(0, 0, 480, 800);
        RecyclerView.ViewHolder row = recycler.findViewHolderForAdapterPosition(28);
        adapter.onBindViewHolder(row, 28); // a second load before the first answers
        idleMainLooper();
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.card).getVisibility());
        assertEquals(View.GONE, row.itemView.findViewById(R.id.layout).getVisibility());
        ViewGroup ad = row.itemView.findViewById(R.id.native_applovin);
        // A single child means the second ad took the place of the first rather than being added
        // next to it.
        assertEquals(1, ad.getChildCount());
        assertTrue(shows(ad.findViewById(R.id.native_ad_title), activity.getString(R.string.NATIVE_ID_FACEBOOK)));
        assertTrue(((ViewGroup) ad.findViewById(R.id.ad_choices_container)).getChildAt(0) instanceof AdOptionsView);
    }

    private static void check(Runnable call, int times, String id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // before marks where this check's dialogs start in the shown list: index before is the
        // wait dialog and before + 1 the ad.
        int before = shown.size();
        for (int i = 0; i < times; i++) {
            call.run();
        }
        // The calls must end in exactly one new dialog, the wait dialog, before the looper runs;
        // the ad only follows after idling.
        assertEquals(before + 1, shown.size());
        Dialog wait = shown.get(before);
        assertTrue(wait instanceof ProgressDialog && wait.isShowing());
        idleMainLooper();
        assertFalse(wait.isShowing());
        Dialog ad = shown.get(before + 1);
        assertTrue(ad.isShowing() && shows(ad.getWindow().getDecorView(), id));
    }

    @Test
    public void interstitialsShowBehindDialog() {
        String id = activity.getString(R.string.INTERS_ID_FACEBOOK);
        check(() -> AdManager.maybeShowInterstitialEverySeven(activity), 7, id);
        check(() -> AdManager.maybeShowInterstitialEveryFourteen(activity), 14, id);
        check(() -> AdManager.showInterstitialAd(activity), 1, id);

        NetActivity.strings.put(R.string.INTERS_ID_FACEBOOK, "");
        AdManager.showInterstitialAd(activity);
        Dialog wait = ShadowDialog.getLatestDialog();
        idleMainLooper();
        assertFalse(wait.isShowing());
        // The empty unit fails to load: the wait dialog closes and stays the latest dialog, so no
        // ad dialog appeared.
        assertSame(wait, ShadowDialog.getLatestDialog());
    }
}
