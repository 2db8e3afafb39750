// Stand-in for Stripe's PaymentConfiguration (billing, no Stripe service here): keeps the publishable key the app sets.
package com.stripe.android;

import android.content.Context;

public final class PaymentConfiguration {
    private static volatile String publishableKey;

    private PaymentConfiguration() {
    }

    public static void init(Context context, String publishableKey) {
        PaymentConfiguration.publishableKey = publishableKey;
    }
}
