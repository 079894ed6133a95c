// Stand-in for the Audience Network SDK's ad type (com.facebook.ads.Ad) and its load config:
// withAdListener(l).build() gives the config that loadAd(config) runs.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public interface Ad {
    class LoadConfig<L extends AdListener> {
        final Ad ad;
        final String id;
        L listener;

        LoadConfig(Ad ad, String placementId) {
            this.ad = ad;
            id = placementId;
        }

        public LoadConfig<L> withAdListener(L listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig<L> build() {
            return this;
        }

        // Answers on the main looper: a non-empty placement id fills (fill runs first), an empty one fails.
        void run(Runnable fill) {
            // No request leaves the device, unlike the real SDK, which fetches ads from its
            // servers.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (id.isEmpty()) {
                    listener.onError(ad, new AdError(1001, "No fill: empty placement id"));
                } else {
                    fill.run();
                    listener.onAdLoaded(ad);
                }
            });
        }
    }
}
