/*
 * Drives oo0's transact with hand-built parcels, while Proxy records which override each code
 * reaches and with what arguments. call writes the arguments in the order each code reads them,
 * transacts, and clears the reply's exception header, so tests read results straight from the
 * returned parcel. The single got list keeps the order across all calls.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class oo0Test {
    /**
     * Only overrides that call r leave entries in got; the others give fixed values or do nothing.
     */
    static class Proxy extends oo0 {
        final List<Object> got = new ArrayList<>();

        void r(Object... a) { Collections.addAll(got, a); }
        public void i(Bundle b) { r(b.getString("k")); }
        public Bundle v(Bundle b) { r(b.getString("k")); b.putString("k", "out"); return b; }
        public void D1(String a, String b, Bundle c) {}
        public void i0(String a, String b, IObjectWrapper c) { r(a, b, c); }
        public Map h2(String a, String b, boolean c) { r(a, b, c); return Map.of("m", 5); }
        public int zzb(String a) { return 0; }
        public void q(Bundle b) {}
        public void u2(String a, String b, Bundle c) {}
        public List n1(String a, String b) { r(a, b); return List.of("l", 9); }
        public String zzf() { return "ten"; }
        public String zzi() { return null; }
        public long zzc() { return 12L; }
        public void h(String a) {}
        public void zzn(String a) {}
        public void V0(IObjectWrapper a, String b, String c) { r(a.asBinder(), b, c); }
        public String zzh() { return null; }
        public String zzg() { return null; }
        public String zze() { return null; }
        public void zzr(Bundle b) {}
    }

    final Proxy proxy = new Proxy();

    /**
     * Picks the write by runtime type: Bundles go through nj.e, Strings are written as strings,
     * any Binder (ObjectWrapper included) as a strong binder, and everything else as an int, so
     * any other type fails the Integer cast.
     */
    Parcel call(int code, Object... args) throws Exception {
        Parcel data = Parcel.obtain();
        for (Object a : args) {
            if (a instanceof Bundle) nj.e(data, (Bundle) a);
            else if (a instanceof String) data.writeString((String) a);
            else if (a instanceof Binder) data.writeStrongBinder((Binder) a);
            else data.writeInt((Integer) a);
        }
        Parcel reply = Parcel.obtain();
        // transact must answer true, which oo0 does only for codes it knows; code 20 in the second
        // test gets false.
        assertTrue(proxy.transact(code, data, reply, 0));
        // Throws if oo0 wrote an exception into the reply, and otherwise moves past that header so
        // the results can be read next.
        reply.readException();
        return reply;
    }

    static Bundle bundle(String v) {
        Bundle b = new Bundle();
        b.putString("k", v);
        return b;
    }

    @Test
    public void argumentsAndResultsTravelInOrder() throws Exception {
        IObjectWrapper wrapper = ObjectWrapper.wrap("wrapped");
        Binder remote = new Binder();
        call(1, bundle("one"));
        assertEquals("out", nj.a(call(2, bundle("two")), Bundle.CREATOR).getString("k"));
        Map<Object, Object> map = new HashMap<>();
        // The int 1 written here reaches h2 as the boolean c, which is why got holds true after a
        // and b.
        call(5, "a", "b", 1).readMap(map, null);
        List<Object> list = new ArrayList<>();
        call(9, "c", "d").readList(list, null);
        // wrapper is a Binder living in this process, so the object read back is wrapper itself,
        // and i0 records it.
        call(4, "e", "f", wrapper);
        call(15, remote, "g", "h");
        assertEquals(List.of("one", "two", "a", "b", true, "c", "d", "e", "f", wrapper, remote, "g", "h"),
                proxy.got);
        assertEquals(Map.of("m", 5), map);
        assertEquals(List.of("l", 9), list);
        assertEquals("ten", call(10).readString());
        assertEquals(12L, call(12).readLong());
    }

    @Test
    public void unknownCodeAndLeftoverDataAreRefused() throws Exception {
        Parcel reply = Parcel.obtain();
        assertFalse(proxy.transact(20, Parcel.obtain(), reply, 0));
        assertEquals(0, reply.dataSize());
        // A Bundle followed by a stray int 7 is refused with BadParcelableException, and the empty
        // got shows that i was never reached.
        assertThrows(BadParcelableException.class, () -> call(1, bundle("one"), 7));
        assertTrue(proxy.got.isEmpty());
    }
}
