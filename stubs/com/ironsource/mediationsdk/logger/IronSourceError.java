// Stand-in for ironSource's error (com.ironsource.mediationsdk.logger.IronSourceError): a code and
// a message.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
    /**
     * No getters here, unlike ironSource's getErrorCode and getErrorMessage.
     */
    final int code;
    final String message;

    public IronSourceError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
