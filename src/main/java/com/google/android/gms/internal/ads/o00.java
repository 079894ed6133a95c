package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.ads.internal.zzc;

public final class o00 extends zzc {
    o00(Context context, Looper looper, v2.c_2.a_2 callbacks, v2.c_2.b_2 listener) {
        super(cc0.a(context), looper, 166, callbacks, listener, null);
    }

    @Override
    protected final IInterface e(IBinder binder) {
        v00 service;
        if (binder == null) {
            service = null;
        } else {
            // A binder from the same process yields its local v00 directly. Otherwise a new v00
            // wraps the remote binder, and a null binder yields null.
            IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.httpcache.IHttpAssetsCacheService");
            if (local instanceof v00) {
                service = (v00) local;
            } else {
                service = new v00(binder);
            }
        }
        return service;
    }

    @Override
    protected final String k() {
        // Same descriptor string as in e(); the two must stay identical.
        return "com.google.android.gms.ads.internal.httpcache.IHttpAssetsCacheService";
    }

    @Override
    protected final String l() {
        return "com.google.android.gms.ads.service.HTTP";
    }

    /**
     * Casts the result of getService(), so it relies on e() having produced a v00.
     */
    public final v00 J() {
        return (v00) super.getService();
    }
}
