// Stand-in for the ads SDK's holder of its shared background executor (vh0.a).
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executors;

public final class vh0 {
    public static final be3 a = Executors.newCachedThreadPool()::execute;
}
