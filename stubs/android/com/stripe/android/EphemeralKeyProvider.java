// Stand-in for Stripe's EphemeralKeyProvider (billing, no Stripe service here): what the app implements to fetch a customer's ephemeral key from its backend.
package com.stripe.android;

public interface EphemeralKeyProvider {
    void createEphemeralKey(String apiVersion, EphemeralKeyUpdateListener keyUpdateListener);
}
