// Stand-in for the ads SDK's internal cc0.a: the context a long-lived client holds.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class cc0 {
    public static Context a(Context context) {
        return context.getApplicationContext();
    }
}
