// Stand-in for the Facebook SDK's FacebookCallback (no Facebook service here): how stand-in login and sharing report back.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
