// Stand-in for ironSource's static SDK facade (minified com.ironsource.mediationsdk.h0_2): init,
// banners and one interstitial at a time, shown over the last activity it was given.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.function.Consumer;

import n5.c_2;
import q5.l_2;

public class h0_2 {
    private static boolean flag;
    private static Activity activity;
    private static String key;
    private static l_2 listener;
    private static boolean ready;

    public static void i(boolean value) {
        flag = value;
    }

    // Initialising starts a fresh session: no interstitial is held.
    public static void c(Activity current, String appKey) {
        activity = current;
        key = appKey;
        ready = false;
    }

    private static boolean keyed() {
        return key != null && !key.isEmpty();
    }

    private static void tell(Consumer<l_2> call) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                call.accept(listener);
            }
        });
    }

    public static i0_2 a(Activity current, b0_2 size) {
        activity = current;
        return new i0_2(current, size);
    }

    public static void f(i0_2 banner) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (keyed()) {
                banner.fill(key);
            }
        });
    }

    public static void b(i0_2 banner) {
        if (banner != null && banner.getParent() != null) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
    }

    public static void j(l_2 l) {
        listener = l;
    }

    public static void h() {
        listener = null;
    }

    public static void g() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = keyed();
            if (listener != null) {
                if (ready) {
                    listener.c();
                } else {
                    listener.b(new c_2(508, "Not initialised with an app key"));
                }
            }
        });
    }

    public static boolean e() {
        return ready;
    }

    // A show uses up the ad; it fails when none is loaded or the current activity is finishing.
    public static void k() {
        boolean had = ready;
        ready = false;
        if (!had || activity.isFinishing()) {
            tell(l -> l.l(new c_2(509, "No interstitial ad to show")));
            return;
        }
        AlertDialog ad = new AlertDialog.Builder(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
                .setMessage("ironSource interstitial " + key).setPositiveButton("Close", null)
                .setOnDismissListener(d -> tell(l_2::h)).show();
        ad.findViewById(android.R.id.message).setOnClickListener(v -> tell(l_2::p));
        tell(l -> {
            l.i();
            l.m();
        });
    }
}
