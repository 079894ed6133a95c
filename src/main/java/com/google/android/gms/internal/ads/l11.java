/*
 * Supplies a new jb1 on each zzb() call, pairing the sv0 from the first provider with the shared
 * vh0.a value.
 */
package com.google.android.gms.internal.ads;

public final class l11 implements j44 {

    private final x44 a;
    private final x44 b;

    public l11(x44 first, x44 second) {
        this.a = first;
        this.b = second;
    }

    @Override
    public final Object zzb() {
        sv0 provided = (sv0) this.a.zzb();
        be3 shared = vh0.a;
        r44.b(shared);
        return new jb1(provided, shared);
    }
}
