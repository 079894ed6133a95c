// Stand-in for the Audience Network SDK's interstitial (com.facebook.ads.InterstitialAd): a loaded ad
// shows once, as a full-screen placeholder with a Close button.
package com.facebook.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private final Context context;
    private final String id;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        id = placementId;
    }

    public LoadConfig<InterstitialAdListener> buildLoadAdConfig() {
        return new LoadConfig<>(this, id);
    }

    public void loadAd(LoadConfig<InterstitialAdListener> config) {
        listener = config.listener;
        config.run(() -> loaded = true);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        // The real ad opens its own full-screen activity; here a fullscreen-themed dialog in the
        // given context is shown, and dismissing it reports the close.
        new AlertDialog.Builder(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
                .setMessage("Audience Network interstitial " + id).setPositiveButton("Close", null)
                .setOnDismissListener(d -> listener.onInterstitialDismissed(this)).show();
        new Handler(Looper.getMainLooper()).post(() -> listener.onInterstitialDisplayed(this));
        return true;
    }
}
