// Stand-in for the ads SDK's HTTP assets cache service interface (v00): an IInterface over a binder.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;

public class v00 implements IInterface {
    private final IBinder a;

    public v00(IBinder binder) {
        this.a = binder;
    }

    @Override
    public IBinder asBinder() {
        return a;
    }
}
