// Stand-in for the Consent SDK's consent state (com.google.ads.consent.ConsentInformation):
// the status last chosen (UNKNOWN at first) and whether the device is in the EEA.
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {
    private static final String EEA = "AT BE BG HR CY CZ DK EE FI FR DE GR HU IE IT LV LT LU MT NL PL PT RO SK SI ES SE IS LI NO";
    private static ConsentInformation one;
    private Context context;

    public static ConsentInformation getInstance(Context context) {
        if (one == null) {
            one = new ConsentInformation();
        }
        one.context = context.getApplicationContext();
        return one;
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (String id : publisherIds) {
                if (!id.matches("pub-\\d+")) {
                    listener.onFailedToUpdateConsentInfo("Bad publisher id " + id);
                    return;
                }
            }
            listener.onConsentInfoUpdated(ConsentStatus.valueOf(prefs(context).getString("status", "UNKNOWN")));
        });
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        // The real SDK judges location from its server's answer; here the country of the device's
        // first locale decides, and an empty one counts as unknown.
        String country = context.getResources().getConfiguration().getLocales().get(0).getCountry();
        return country.isEmpty() || EEA.contains(country);
    }
}
