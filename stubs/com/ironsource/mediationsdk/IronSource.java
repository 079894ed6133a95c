// Stand-in for ironSource's static SDK facade (com.ironsource.mediationsdk.IronSource): init,
// banners and one interstitial at a time, shown over the last activity it was given. i(flag) keeps
// a flag the app sets before init.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import java.util.function.Consumer;

public class IronSource {
    private static boolean flag;
    private static Activity activity;
    private static String key;
    private static InterstitialListener listener;
    private static boolean ready;

    public static void i(boolean value) {
        flag = value;
    }

    // Initialising starts a fresh session: no interstitial is held.
    public static void init(Activity current, String appKey) {
        activity = current;
        key = appKey;
        ready = false;
    }

    private static boolean keyed() {
        return key != null && !key.isEmpty();
    }

    private static void tell(Consumer<InterstitialListener> call) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                call.accept(listener);
            }
        });
    }

    public static IronSourceBannerLayout createBanner(Activity current, ISBannerSize size) {
        activity = current;
        return new IronSourceBannerLayout(current, size);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (keyed()) {
                banner.fill(key);
            }
        });
    }

    /**
     * Only detaches the layout from its parent, whereas ironSource's destroyBanner also destroys
     * the banner.
     */
    public static void destroyBanner(IronSourceBannerLayout banner) {
        if (banner != null && banner.getParent() != null) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
    }

    public static void setInterstitialListener(InterstitialListener l) {
        listener = l;
    }

    public static void removeInterstitialListener() {
        listener = null;
    }

    public static void loadInterstitial() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = keyed();
            if (listener != null) {
                if (ready) {
                    listener.onInterstitialAdReady();
                } else {
                    listener.onInterstitialAdLoadFailed(new IronSourceError(508, "Not initialised with an app key"));
                }
            }
        });
    }

    public static boolean isInterstitialReady() {
        return ready;
    }

    // A show uses up the ad; it fails when none is loaded or the current activity is finishing.
    public static void showInterstitial() {
        boolean had = ready;
        ready = false;
        if (!had || activity.isFinishing()) {
            tell(l -> l.onInterstitialAdShowFailed(new IronSourceError(509, "No interstitial ad to show")));
            return;
        }
        // Shows a dialog over the saved activity rather than a full-screen network ad. Dismissing
        // it reports a close and tapping the message a click, with open and show-succeeded posted
        // to the main thread.
        AlertDialog ad = new AlertDialog.Builder(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
                .setMessage("ironSource interstitial " + key).setPositiveButton("Close", null)
                .setOnDismissListener(d -> tell(InterstitialListener::onInterstitialAdClosed)).show();
        ad.findViewById(android.R.id.message).setOnClickListener(v -> tell(InterstitialListener::onInterstitialAdClicked));
        tell(l -> {
            l.onInterstitialAdOpened();
            l.onInterstitialAdShowSucceeded();
        });
    }
}
