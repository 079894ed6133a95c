// Stand-in for the Audience Network SDK's error (com.facebook.ads.AdError): a code and a message.
package com.facebook.ads;

/**
 * Unlike the real class, there are no getErrorCode or getErrorMessage getters.
 */
public class AdError {
    final int code;
    final String message;

    AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
