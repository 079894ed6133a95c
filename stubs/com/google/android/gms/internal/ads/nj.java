// Stand-in for the ads SDK's parcel helpers (nj): parcelables behind a presence flag, booleans,
// and the check that a call read all its data.
package com.google.android.gms.internal.ads;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

public final class nj {
    public static <T extends Parcelable> T a(Parcel p, Parcelable.Creator<T> creator) {
        return p.readInt() == 0 ? null : creator.createFromParcel(p);
    }

    public static void e(Parcel p, Parcelable value) {
        if (value == null) {
            p.writeInt(0);
        } else {
            p.writeInt(1);
            value.writeToParcel(p, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        }
    }

    public static boolean g(Parcel p) {
        return p.readInt() != 0;
    }

    public static void c(Parcel p) {
        if (p.dataAvail() > 0) {
            throw new BadParcelableException("unread data: " + p.dataAvail());
        }
    }
}
