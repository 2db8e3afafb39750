// Stand-in for Freshchat (no support chat service here): keeps the user, properties and identity it is given; a conversation can't be opened, so a short notice says so.
package com.freshchat.consumer.sdk;

import android.content.Context;
import android.widget.Toast;

import com.freshchat.consumer.sdk.exception.MethodNotAllowedException;

import java.util.HashMap;
import java.util.Map;

public final class Freshchat {
    private static final Freshchat INSTANCE = new Freshchat();

    private FreshchatUser user = new FreshchatUser();
    private final Map<String, String> userProperties = new HashMap<>();
    private String externalId;
    private String restoreId;

    private Freshchat() {
    }

    public static Freshchat getInstance(Context context) {
        return INSTANCE;
    }

    /** A copy: changes reach the chat only through setUser. */
    public synchronized FreshchatUser getUser() {
        return user.copy();
    }

    public synchronized void setUser(FreshchatUser user) throws MethodNotAllowedException {
        if (user != null) {
            this.user = user.copy();
        }
    }

    public synchronized void setUserProperties(Map<String, String> properties) throws MethodNotAllowedException {
        if (properties != null) {
            userProperties.putAll(properties);
        }
    }

    public synchronized void identifyUser(String externalId, String restoreId) throws MethodNotAllowedException {
        this.externalId = externalId;
        this.restoreId = restoreId;
    }

    public static void showConversations(Context context) {
        if (context != null) {
            Toast.makeText(context, "Support chat is not available here", Toast.LENGTH_LONG).show();
        }
    }
}
