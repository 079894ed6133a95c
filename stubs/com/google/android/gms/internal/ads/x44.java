// Stand-in for the ads SDK's internal provider type (x44): supplies a value on request.
package com.google.android.gms.internal.ads;

public interface x44 {
    Object zzb();
}
