// Stand-in for the Consent SDK's form listener (com.google.ads.consent.ConsentFormListener).
package com.google.ads.consent;

public interface ConsentFormListener {
    void onConsentFormLoaded();

    void onConsentFormError(String error);

    void onConsentFormOpened();

    void onConsentFormClosed(ConsentStatus status, Boolean prefersAdFree);
}
