/*
 * Forwards app-open ad load results to an AppOpenAd.AppOpenAdLoadCallback. A failure's zze is
 * turned into a LoadAdError, and a loaded ql is wrapped in an ml. With a null callback, both
 * results are dropped.
 */
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.internal.client.zze;

public final class ll extends sl {
    private final AppOpenAd.AppOpenAdLoadCallback f;
    private final String g;

    public ll(AppOpenAd.AppOpenAdLoadCallback callback, String value) {
        this.f = callback;
        this.g = value;
    }

    @Override
    public final void H1(zze error) {
        if (f != null) {
            LoadAdError loadAdError = error.zzb();
            f.onAdFailedToLoad(loadAdError);
        }
    }

    @Override
    public final void Z1(ql ad) {
        if (f != null) {
            // The string given to the constructor goes into every ml this callback creates.
            ml appOpenAd = new ml(ad, g);
            f.onAdLoaded(appOpenAd);
        }
    }

    @Override
    public final void zzb(int i) {
    }
}
