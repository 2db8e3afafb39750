// Stand-in for the ZaloPay SDK (billing, no ZaloPay app or service here): every order answers unpaid, with the error that the ZaloPay app is not found.
package vn.zalopay.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import vn.zalopay.sdk.listeners.PayOrderListener;

public final class ZaloPaySDK {
    private static final ZaloPaySDK INSTANCE = new ZaloPaySDK();

    private ZaloPaySDK() {
    }

    public static ZaloPaySDK getInstance() {
        return INSTANCE;
    }

    public void payOrder(Activity activity, final String zpTransToken, String appUriScheme, final PayOrderListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPaymentError(ZaloPayError.PAYMENT_APP_NOT_FOUND, zpTransToken, "");
                }
            }
        });
    }

    /** No ZaloPay app ever hands a payment back here, so a returned intent carries nothing to report. */
    public void onResult(Intent intent) {
    }
}
