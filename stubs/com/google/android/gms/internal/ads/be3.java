// Stand-in for the ads SDK's internal executor type (be3).
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public interface be3 extends Executor {
}
