/*
 * Robolectric tests of the consent step that AdManager runs before its banner, using
 * AdMobAdsTest's helpers. Under German qualifiers an unknown consent brings a form whose answer
 * picks personalized or non-personalized ads. Without those qualifiers no form shows, and a
 * malformed publisher id or privacy URL also keeps the form away. tearDown restores the two static
 * AdManager fields the tests overwrite.
 */
package com.lanviria.qualitywallpaper.adapter;

import static com.lanviria.qualitywallpaper.adapter.AdMobAdsTest.*;
import static org.junit.Assert.*;

import com.lanviria.qualitywallpaper.NetActivity;
import com.lanviria.qualitywallpaper.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ConsentStepTest {
    private static final String ID = AdManager.adMobPublisherId;
    private static final String URL = AdManager.privacyPolicyUrl;
    /**
     * Expected banner texts once request has swapped the banner ad id for B: N is a
     * non-personalized banner, S a standard one.
     */
    private static final String N = "Test ad B (non-personalized)|", S = "Test ad B|";
    private NetActivity act;

    @Before
    public void setUp() {
        NetActivity.use("admob");
        act = Robolectric.buildActivity(NetActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        AdManager.adMobPublisherId = ID;
        AdManager.privacyPolicyUrl = URL;
    }

    /** Asks for the banner; gives the banners' texts. */
    private String request() {
        // loadBannerAd adds to the container without clearing it, so texts pile up over calls: two
        // requests and a choice give three banners.
        AdManager.loadBannerAd(act);
        idle();
        return text(act.findViewById(R.id.bannerContainer)).replace(act.getString(R.string.BANNER_ID_ADMOB), "B");
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void unknownInEeaShowsFormAndPersonalizedChoiceIsKept() {
        assertEquals(N, request());
        assertEquals(1, loads());
        click("Personalized");
        // The choice adds a standard banner; PERSONALIZED answered next: one more, no interstitial or form.
        assertEquals(N + S + S, request());
        assertEquals(1, loads());
        assertEquals("", shown());
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void nonPersonalizedAdsCarryNpa() {
        request();
        click("Non-personalized");
        assertEquals(N + N + N, request());
        assertEquals("", shown());
        assertEquals(3, loads());
        for (int i = 0; i < 7; i++) {
            AdManager.maybeShowInterstitialEverySeven(act);
        }
        idle();
        // The interstitial carries the non-personalized mark as well.
        assertTrue(shown().contains(act.getString(R.string.INTERS_ID_ADMOB) + " (non-personalized)"));
    }

    @Test
    public void unknownOutsideEeaLoadsStandardBannerOnly() {
        assertEquals(S, request());
        assertEquals(0, loads());
        assertEquals("", shown());
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void badPublisherIdOrPrivacyUrlShowsNoForm() {
        // The publisher id does not have the expected form, so no form shows, yet the banner still
        // loads as non-personalized.
        AdManager.adMobPublisherId = "pub-12x";
        assertEquals(N, request());
        assertEquals("", shown());
        AdManager.adMobPublisherId = ID;
        AdManager.privacyPolicyUrl = "privacy policy";
        assertEquals(N + N, request());
        assertEquals("", shown());
    }
}
