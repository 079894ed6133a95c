// Stand-in for the ads SDK's binder stub base (mj): a Binder under its descriptor, calls go to F.
package com.google.android.gms.internal.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class mj extends Binder implements IInterface {
    protected mj(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        return F(code, data, reply, flags);
    }

    protected abstract boolean F(int code, Parcel data, Parcel reply, int flags);
}
