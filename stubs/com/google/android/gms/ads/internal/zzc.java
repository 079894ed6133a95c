// Stand-in for the ads SDK's base of its Play services clients (ads.internal.zzc), over Play services'
// BaseGmsClient.
package com.google.android.gms.ads.internal;

import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.internal.BaseGmsClient;

public abstract class zzc extends BaseGmsClient<IInterface> {
    protected zzc(Context context, Looper looper, int id, BaseConnectionCallbacks callbacks,
            BaseOnConnectionFailedListener listener, String account) {
        super(context, looper, id, callbacks, listener, account);
    }
}
