// Stand-in for the Google Mobile Ads app-open ad (com.google.android.gms.ads.appopen.AppOpenAd)
// and its load callback.
package com.google.android.gms.ads.appopen;

import com.google.android.gms.ads.LoadAdError;

/**
 * Only the load callback exists; the real class also has load and show methods.
 */
public abstract class AppOpenAd {
    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {
        }

        public void onAdFailedToLoad(LoadAdError error) {
        }
    }
}
