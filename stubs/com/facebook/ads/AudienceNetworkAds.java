// Stand-in for the Audience Network SDK's entry point (com.facebook.ads.AudienceNetworkAds): there is
// nothing to set up, ads load without it.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /**
     * Does nothing here; the real call starts the SDK's initialization.
     */
    public static void initialize(Context context) {
    }
}
