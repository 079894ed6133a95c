// Stand-in for the ads SDK's internal ad error (internal.client.zze): zzb() gives its LoadAdError.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.ads.LoadAdError;

public final class zze {
    private final LoadAdError a;

    public zze(LoadAdError error) {
        this.a = error;
    }

    public LoadAdError zzb() {
        return a;
    }
}
