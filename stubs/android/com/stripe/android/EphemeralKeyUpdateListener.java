// Stand-in for Stripe's EphemeralKeyUpdateListener (billing, no Stripe service here): where an EphemeralKeyProvider hands in the key it fetched, or its failure.
package com.stripe.android;

public interface EphemeralKeyUpdateListener {
    void onKeyUpdate(String stripeResponseJson);

    void onKeyUpdateFailure(int responseCode, String message);
}
