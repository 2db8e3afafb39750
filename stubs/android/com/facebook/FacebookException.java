// Stand-in for the Facebook SDK's FacebookException (no Facebook service here): an error a stand-in Facebook call reports.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
