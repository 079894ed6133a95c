/*
 * Robolectric tests of AdManager with the admob network picked through NetActivity. They cover the
 * banner, the every-seventh and every-fourteenth interstitials, a direct interstitial with an
 * empty ad unit, and the native ad in the gallery's ad row. setUp clears AdManager's static state
 * by reflection and resets NativeAd.textOnly, and the helpers read results back from Mediation log
 * lines and from the texts of views and dialogs.
 */
package com.lanviria.qualitywallpaper.adapter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.lanviria.qualitywallpaper.NetActivity;
import com.lanviria.qualitywallpaper.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.*;
import java.util.stream.Collectors;


@RunWith(RobolectricTestRunner.class)
public class AdMobAdsTest {
    private NetActivity act;

    @Before
    public void setUp() throws Exception {
        // AdManager's held ad and counters are static: start each test from none.
        for (String name : new String[] {"adMobInterstitial", "sevenCounter", "fourteenCounter"}) {
            Field field = AdManager.class.getDeclaredField(name);
            field.setAccessible(true);
            // Fields are set on the class with a null receiver; the type check gives 0 to the two
            // int counters and null to the held ad.
            field.set(null, field.getType() == int.class ? (Object) 0 : null);
        }
        // textOnly is static and the last test sets it, so it is reset before each test.
        NativeAd.textOnly = false;
        NetActivity.use("admob");
        act = Robolectric.buildActivity(NetActivity.class).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static long loads() {
        // Counts Mediation-tag log lines whose message is exactly onAdLoaded; the tests compare
        // this count before and after calls.
        return ShadowLog.getLogsForTag("Mediation").stream().filter(l -> l.msg.equals("onAdLoaded")).count();
    }

    /**
     * Depth first, parent before children, so the texts come out in view-tree order.
     */
    static List<TextView> texts(View v) {
        List<TextView> out = new ArrayList<>();
        if (v instanceof TextView) {
            out.add((TextView) v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    static String text(View v) {
        // Ends every text with |, so views holding A and B give A|B|.
        return texts(v).stream().map(t -> t.getText() + "|").collect(Collectors.joining());
    }

    /** The texts of the dialog on top, "" when it is closed. */
    static String shown() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? text(d.getWindow().getDecorView()) : "";
    }

    static void click(String label) {
        for (TextView t : texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())) {
            // Clicks every TextView whose text equals label exactly, then runs on the main looper
            // whatever the click posted.
            if (label.contentEquals(t.getText())) {
                t.performClick();
            }
        }
        idle();
    }

    @Test
    public void bannerLoadsIntoView() {
        AdManager.loadBannerAdInView(act, act.getWindow().getDecorView());
        idle();
        assertEquals("Test ad " + act.getString(R.string.BANNER_ID_ADMOB) + "|", text(act.findViewById(R.id.bannerContainer)));
    }

    @Test
    public void seventhCallShowsHeldInterstitial() {
        AdManager.loadInterstitialAd(act);
        idle();
        // A second load while an ad is held adds no load, so loads() stays at 1.
        AdManager.loadInterstitialAd(act);
        idle();
        assertEquals(1, loads());
        for (int i = 0; i < 6; i++) {
            AdManager.maybeShowInterstitialEverySeven(act);
        }
        assertEquals("", shown());
        // The seventh call shows the held ad, and closing it starts the next load, so loads()
        // reaches 2.
        AdManager.maybeShowInterstitialEverySeven(act);
        idle();
        assertTrue(shown().contains(act.getString(R.string.INTERS_ID_ADMOB)));
        click("Close");
        assertEquals("", shown());
        assertEquals(2, loads());
    }

    @Test
    public void freshInterstitialLoadsBehindWaitDialog() {
        for (int i = 0; i < 13; i++) {
            AdManager.maybeShowInterstitialEveryFourteen(act);
        }
        assertEquals("", shown());
        // The fourteenth call finds no held ad, so a ProgressDialog shows at once and the ad only
        // appears after idling lets it load.
        AdManager.maybeShowInterstitialEveryFourteen(act);
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait instanceof ProgressDialog && wait.isShowing());
        idle();
        assertFalse(wait.isShowing());
        assertTrue(shown().contains(act.getString(R.string.INTERS_ID_ADMOB)));

        // An empty ad unit: the load fails, the wait dialog still closes, no ad shows.
        NetActivity.strings.put(R.string.INTERS_ID_ADMOB, "");
        AdManager.showInterstitialAd(act);
        wait = ShadowDialog.getLatestDialog();
        assertTrue(wait instanceof ProgressDialog && wait.isShowing());
        idle();
        assertFalse(wait.isShowing());
        assertEquals("", shown());
        // The failed load logged no onAdLoaded, so the count is still the one from the first ad.
        assertEquals(1, loads());
    }

    @Test
    public void adRowLoadsNativeAd() {
        // 29 items put an ad row at adapter position 28, as in the gallery; the row is created and
        // bound by hand, with a bare FrameLayout as parent.
        GalleryAdapter adapter = new GalleryAdapter(act, Collections.nCopies(29, 1));
        RecyclerView.ViewHolder row = adapter.createViewHolder(new FrameLayout(act), adapter.getItemViewType(28));
        adapter.bindViewHolder(row, 28);
        View v = row.itemView;
        idle();
        assertEquals(View.VISIBLE, v.findViewById(R.id.card).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.native_ad_layout).getVisibility());
        assertTrue(text(v).contains(act.getString(R.string.NATIVE_ID_ADMOB)));
        for (int id : new int[] {R.id.ad_body, R.id.ad_call_to_action, R.id.ad_advertiser}) {
            assertTrue(((TextView) v.findViewById(id)).length() > 0);
        }
        assertTrue(((RatingBar) v.findViewById(R.id.ad_stars)).getRating() > 0);
        assertNotNull(((ImageView) v.findViewById(R.id.ad_app_icon)).getDrawable());
        assertNotNull(((ImageView) v.findViewById(R.id.ad_media)).getDrawable());
        // Each bind adds one Ads log line, so the text-only ad below makes it 2.
        assertEquals(1, ShadowLog.getLogsForTag("Ads").size());

        // An ad without star rating, icon or media is still set on the view.
        NativeAd.textOnly = true;
        adapter.bindViewHolder(row, 28);
        idle();
        assertEquals(2, ShadowLog.getLogsForTag("Ads").size());
    }
}
