// Stand-in for Stripe's CustomerSession (billing, no Stripe service here): init asks the app's key provider for an ephemeral key and keeps it; nothing is ever paid through it.
package com.stripe.android;

import android.content.Context;
import android.util.Log;

public final class CustomerSession {
    private static final String API_VERSION = "2020-03-02";
    private static volatile CustomerSession instance;

    private volatile String ephemeralKeyJson;

    private CustomerSession() {
    }

    public static void initCustomerSession(Context context, EphemeralKeyProvider keyProvider) {
        final CustomerSession session = new CustomerSession();
        instance = session;
        keyProvider.createEphemeralKey(API_VERSION, new EphemeralKeyUpdateListener() {
            @Override
            public void onKeyUpdate(String stripeResponseJson) {
                session.ephemeralKeyJson = stripeResponseJson;
            }

            @Override
            public void onKeyUpdateFailure(int responseCode, String message) {
                Log.w("StripeStandIn", "ephemeral key failed: " + responseCode + " " + message);
            }
        });
    }
}
