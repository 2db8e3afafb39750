// Stand-in for the Facebook SDK's FacebookAuthorizationException (no Facebook service here): the stand-in login could not sign in.
package com.facebook;

public class FacebookAuthorizationException extends FacebookException {
    public FacebookAuthorizationException(String message) {
        super(message);
    }
}
