// Stand-in for the ads SDK's app-open ad load callback base (sl): failed, loaded, and a code.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.client.zze;

public abstract class sl {
    public abstract void H1(zze error);

    public abstract void Z1(ql ad);

    public abstract void zzb(int i);
}
