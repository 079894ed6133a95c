// Stand-in for the ads SDK's internal factory type (j44): a provider that builds its value.
package com.google.android.gms.internal.ads;

public interface j44 extends x44 {
}
