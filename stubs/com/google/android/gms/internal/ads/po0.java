// Stand-in for the ads SDK's app measurement proxy interface (po0): the 19 calls oo0 dispatches.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.List;
import java.util.Map;

public interface po0 {
    void i(Bundle b);
    Bundle v(Bundle b);
    void D1(String a, String b, Bundle c);
    void i0(String a, String b, IObjectWrapper c);
    Map h2(String a, String b, boolean c);
    int zzb(String a);
    void q(Bundle b);
    void u2(String a, String b, Bundle c);
    List n1(String a, String b);
    String zzf();
    String zzi();
    long zzc();
    void h(String a);
    void zzn(String a);
    void V0(IObjectWrapper a, String b, String c);
    String zzh();
    String zzg();
    String zze();
    void zzr(Bundle b);
}
