// Stand-in for the Google Mobile Ads request (com.google.android.gms.ads.AdRequest): keeps the
// network extras; label() is the text of an ad filled for it (notes npa=1).
package com.google.android.gms.ads;

import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;

import java.util.HashMap;
import java.util.Map;

public class AdRequest {
    private final Map<Class<?>, Bundle> extras = new HashMap<>();

    /**
     * The real class has no such method; here it gives the text a filled ad shows.
     */
    public String label(String adUnitId) {
        Bundle admob = extras.get(AdMobAdapter.class);
        boolean npa = admob != null && "1".equals(admob.getString("npa"));
        return "Test ad " + adUnitId + (npa ? " (non-personalized)" : "");
    }

    public static class Builder {
        private final AdRequest request = new AdRequest();

        public Builder addNetworkExtrasBundle(Class<?> adapter, Bundle bundle) {
            request.extras.put(adapter, bundle);
            return this;
        }

        public AdRequest build() {
            return request;
        }
    }
}
