// Stand-in for the ads SDK's internal sv0: what l11's first provider supplies.
package com.google.android.gms.internal.ads;

public class sv0 {
}
