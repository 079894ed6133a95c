// Stand-in for the ads SDK's base of its Play services clients (ads.internal.zzc), over v2.c_2.
package com.google.android.gms.ads.internal;

import android.content.Context;
import android.os.Looper;

public abstract class zzc extends v2.c_2 {
    protected zzc(Context context, Looper looper, int id, a_2 callbacks, b_2 listener, String account) {
        super(context, looper, id, callbacks, listener, account);
    }
}
