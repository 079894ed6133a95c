/*
 * Server-side binder stub for the app measurement proxy interface. Incoming transaction codes 1 to
 * 19 are dispatched to the po0 methods, which subclasses implement. Each code fixes which
 * arguments are read, in what order, and what result is written back. Together these form a
 * contract with the remote caller: renumbering a case or reordering its reads breaks existing
 * callers. Codes outside 1 to 19 return false and are left unhandled here.
 */
package com.google.android.gms.internal.ads;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.List;
import java.util.Map;

public abstract class oo0 extends mj implements po0 {
    public oo0() {
        // The interface descriptor string is handed to the mj constructor.
        super("com.google.android.gms.ads.measurement.IAppMeasurementProxy");
    }

    // Reads the arguments for each transaction code, calls the matching method and writes the reply.
    @Override
    protected final boolean F(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1: {
                // Arguments are read in the exact order the caller wrote them; reading out of
                // order would shift every later value.
                Bundle bundle = (Bundle) nj.a(data, Bundle.CREATOR);
                nj.c(data);
                i(bundle);
                // writeNoException goes first in every reply, so the caller can read the exception
                // header before any result.
                reply.writeNoException();
                return true;
            }
            case 2: {
                Bundle bundle = (Bundle) nj.a(data, Bundle.CREATOR);
                nj.c(data);
                Bundle result = v(bundle);
                reply.writeNoException();
                // Unlike the other Bundle cases, code 2 returns a Bundle, written with nj.e after
                // the no-exception header.
                nj.e(reply, result);
                return true;
            }
            case 3: {
                String first = data.readString();
                String second = data.readString();
                Bundle bundle = (Bundle) nj.a(data, Bundle.CREATOR);
                nj.c(data);
                D1(first, second, bundle);
                reply.writeNoException();
                return true;
            }
            case 4: {
                String first = data.readString();
                String second = data.readString();
                // The remote object arrives as a strong binder and is wrapped through
                // IObjectWrapper.Stub.asInterface.
                IObjectWrapper remote = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                nj.c(data);
                i0(first, second, remote);
                reply.writeNoException();
                return true;
            }
            case 5: {
                String first = data.readString();
                String second = data.readString();
                // Code 5 also carries a boolean, read with nj.g after the two strings.
                boolean flag = nj.g(data);
                nj.c(data);
                Map map = h2(first, second, flag);
                reply.writeNoException();
                // The returned map is written as a raw Parcel map, and the caller must read it
                // back the same way.
                reply.writeMap(map);
                return true;
            }
            case 6: {
                String text = data.readString();
                nj.c(data);
                int value = zzb(text);
                reply.writeNoException();
                reply.writeInt(value);
                return true;
            }
            case 7: {
                Bundle bundle = (Bundle) nj.a(data, Bundle.CREATOR);
                nj.c(data);
                q(bundle);
                reply.writeNoException();
                return true;
            }
            case 8: {
                String first = data.readString();
                String second = data.readString();
                Bundle bundle = (Bundle) nj.a(data, Bundle.CREATOR);
                nj.c(data);
                u2(first, second, bundle);
                reply.writeNoException();
                return true;
            }
            case 9: {
                String first = data.readString();
                String second = data.readString();
                nj.c(data);
                List list = n1(first, second);
                reply.writeNoException();
                reply.writeList(list);
                return true;
            }
            case 10: {
                // Codes 10 to 12 and 16 to 18 take no arguments, so they read nothing from data
                // and skip the nj.c call.
                String result = zzf();
                reply.writeNoException();
                reply.writeString(result);
                return true;
            }
            case 11: {
                String result = zzi();
                reply.writeNoException();
                reply.writeString(result);
                return true;
            }
            case 12: {
                long value = zzc();
                reply.writeNoException();
                reply.writeLong(value);
                return true;
            }
            case 13: {
                String text = data.readString();
                nj.c(data);
                h(text);
                reply.writeNoException();
                return true;
            }
            case 14: {
                String text = data.readString();
                nj.c(data);
                zzn(text);
                reply.writeNoException();
                return true;
            }
            case 15: {
                // Code 15 reads the binder before the two strings, the reverse of code 4's order.
                IObjectWrapper remote = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                String first = data.readString();
                String second = data.readString();
                nj.c(data);
                V0(remote, first, second);
                reply.writeNoException();
                return true;
            }
            case 16: {
                String result = zzh();
                reply.writeNoException();
                reply.writeString(result);
                return true;
            }
            case 17: {
                String result = zzg();
                reply.writeNoException();
                reply.writeString(result);
                return true;
            }
            case 18: {
                String result = zze();
                reply.writeNoException();
                reply.writeString(result);
                return true;
            }
            case 19: {
                Bundle bundle = (Bundle) nj.a(data, Bundle.CREATOR);
                nj.c(data);
                zzr(bundle);
                reply.writeNoException();
                return true;
            }
            default:
                // Returning false tells the binder framework that this code was not handled.
                return false;
        }
    }
}
