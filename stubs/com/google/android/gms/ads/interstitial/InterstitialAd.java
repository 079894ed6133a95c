// Stand-in for the Google Mobile Ads interstitial (com.google.android.gms.ads.interstitial.InterstitialAd):
// a non-empty ad unit fills; it shows once, as a full-screen placeholder with a Close button.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {
    private final String text;
    private FullScreenContentCallback callback;
    private boolean shown;

    private InterstitialAd(String text) {
        this.text = text;
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId.isEmpty()) {
                callback.onAdFailedToLoad(new LoadAdError(3, "No fill: empty ad unit", "com.google.android.gms.ads"));
            } else {
                callback.onAdLoaded(new InterstitialAd(request.label(adUnitId)));
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        Handler main = new Handler(Looper.getMainLooper());
        if (shown) {
            main.post(() -> callback.onAdFailedToShowFullScreenContent(
                    new AdError(1, "The ad was already shown", "com.google.android.gms.ads")));
            return;
        }
        shown = true;
        // The real ad opens in its own full-screen activity; here a fullscreen-themed dialog over
        // the given activity is shown, and its dismissal reports the close.
        new AlertDialog.Builder(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
                .setMessage(text).setPositiveButton("Close", null)
                .setOnDismissListener(d -> callback.onAdDismissedFullScreenContent()).show();
        main.post(() -> callback.onAdShowedFullScreenContent());
    }
}
