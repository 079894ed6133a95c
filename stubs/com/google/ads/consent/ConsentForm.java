// Stand-in for the Consent SDK's consent form (com.google.ads.consent.ConsentForm):
// a dialog with the offered choices; the choice is kept.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;

public class ConsentForm {
    private Context context;
    private URL url;
    private ConsentFormListener listener;
    private boolean personalized;
    private boolean nonPersonalized;

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (url == null) {
                listener.onConsentFormError("No privacy policy URL");
            } else {
                listener.onConsentFormLoaded();
            }
        });
    }

    public void show() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context).setCancelable(false)
                .setMessage("Ads and your data. Privacy policy: " + url);
        if (personalized) {
            dialog.setPositiveButton("Personalized", (d, w) -> choose(ConsentStatus.PERSONALIZED));
        }
        if (nonPersonalized) {
            dialog.setNegativeButton("Non-personalized", (d, w) -> choose(ConsentStatus.NON_PERSONALIZED));
        }
        dialog.show();
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormOpened());
    }

    private void choose(ConsentStatus status) {
        ConsentInformation.prefs(context).edit().putString("status", status.name()).apply();
        // The Builder has no ad-free option here, so prefersAdFree is always false, unlike the
        // real form, which can offer one.
        listener.onConsentFormClosed(status, false);
    }

    public static class Builder {
        private final ConsentForm form = new ConsentForm();

        public Builder(Context context, URL url) {
            form.context = context;
            form.url = url;
        }

        public Builder withListener(ConsentFormListener listener) {
            form.listener = listener;
            return this;
        }

        public Builder withPersonalizedAdsOption() {
            form.personalized = true;
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            form.nonPersonalized = true;
            return this;
        }

        public ConsentForm build() {
            return form;
        }
    }
}
