// Stand-in for the Consent SDK's form listener (com.google.ads.consent.ConsentFormListener,
// minified): c() loaded, b(error) failed, d() opened, a(status, prefersAdFree) closed.
package com.google.ads.consent;

public interface ConsentFormListener {
    void c();

    void b(String error);

    void d();

    void a(ConsentStatus status, Boolean prefersAdFree);
}
