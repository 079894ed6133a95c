// Stand-in for the ads SDK's internal jb1: keeps an sv0 and the executor it works on.
package com.google.android.gms.internal.ads;

public final class jb1 {
    final sv0 a;
    final be3 b;

    public jb1(sv0 a, be3 b) {
        this.a = a;
        this.b = b;
    }
}
