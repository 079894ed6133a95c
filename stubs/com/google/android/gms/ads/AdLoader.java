// Stand-in for the Google Mobile Ads native ad loader (com.google.android.gms.ads.AdLoader):
// a non-empty ad unit fills, an empty one fails.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private String adUnitId;
    private NativeAd.OnNativeAdLoadedListener listener;
    private AdListener adListener;

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId.isEmpty()) {
                adListener.onAdFailedToLoad(new LoadAdError(3, "No fill: empty ad unit", "com.google.android.gms.ads"));
            } else {
                listener.onNativeAdLoaded(new NativeAd(request.label(adUnitId)));
            }
        });
    }

    public static class Builder {
        private final AdLoader loader = new AdLoader();

        public Builder(Context context, String adUnitId) {
            loader.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            loader.listener = listener;
            return this;
        }

        public Builder withAdListener(AdListener adListener) {
            loader.adListener = adListener;
            return this;
        }

        /**
         * The options are ignored here, while the real loader applies them to the ads it returns.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return loader;
        }
    }
}
