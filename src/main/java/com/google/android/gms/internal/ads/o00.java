/*
 * Connects to the HTTP assets cache service as a GMS client. The base class binds using the
 * start-service action and passes the returned binder to createServiceInterface, which produces a
 * v00. J() then returns that v00 from getService(). The descriptor and the action string are the
 * only values that identify the remote service here.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.ads.internal.zzc;
import com.google.android.gms.common.internal.BaseGmsClient;

public final class o00 extends zzc {
    o00(Context context, Looper looper, BaseGmsClient.BaseConnectionCallbacks callbacks, BaseGmsClient.BaseOnConnectionFailedListener listener) {
        super(cc0.a(context), looper, 166, callbacks, listener, null);
    }

    @Override
    protected final IInterface createServiceInterface(IBinder binder) {
        v00 service;
        if (binder == null) {
            // A null binder yields a null service rather than an exception.
            service = null;
        } else {
            // queryLocalInterface returns an object only when the service lives in this process
            // under this descriptor; that object is then used directly.
            IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.httpcache.IHttpAssetsCacheService");
            if (local instanceof v00) {
                service = (v00) local;
            } else {
                // Otherwise a new v00 is built around the raw binder.
                service = new v00(binder);
            }
        }
        return service;
    }

    @Override
    protected final String getServiceDescriptor() {
        // Same descriptor string as in createServiceInterface(); the two must stay identical.
        return "com.google.android.gms.ads.internal.httpcache.IHttpAssetsCacheService";
    }

    @Override
    protected final String getStartServiceAction() {
        // The base class uses this action when it looks for the service to bind.
        return "com.google.android.gms.ads.service.HTTP";
    }

    /**
     * Casts the result of getService(), so it relies on createServiceInterface() having produced a
     * v00.
     */
    public final v00 J() throws DeadObjectException {
        return (v00) super.getService();
    }
}
