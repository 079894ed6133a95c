// Stand-in for the Consent SDK's status listener (com.google.ads.consent.ConsentInfoUpdateListener,
// minified): a(status) answered, b(error) failed.
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {
    void a(ConsentStatus status);

    void b(String error);
}
