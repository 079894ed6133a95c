// Stand-in for the Google Mobile Ads ad listener (com.google.android.gms.ads.AdListener).
package com.google.android.gms.ads;

/**
 * Only the load-failure hook exists; the real class also has loaded, opened, clicked, impression
 * and closed callbacks.
 */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
