// Stand-in for the ads SDK's internal null check (r44.b): a provided value may not be null.
package com.google.android.gms.internal.ads;

public final class r44 {
    public static void b(Object value) {
        if (value == null) {
            throw new NullPointerException("null provided");
        }
    }
}
