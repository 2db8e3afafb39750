// Stand-in for Freshchat's MethodNotAllowedException (no support chat service here): a user change the chat refuses.
package com.freshchat.consumer.sdk.exception;

public class MethodNotAllowedException extends Exception {
    public MethodNotAllowedException(String message) {
        super(message);
    }
}
