// Stand-in for the ads SDK's internal loaded app-open ad (ql).
package com.google.android.gms.internal.ads;

public class ql {
}
