// Stand-in for the ads SDK's app-open ad (ml): an AppOpenAd over a loaded ql and its string.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.appopen.AppOpenAd;

public final class ml extends AppOpenAd {
    final ql a;
    final String b;

    public ml(ql a, String b) {
        this.a = a;
        this.b = b;
    }
}
