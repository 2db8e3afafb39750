// Stand-in for ZaloPay's PayOrderListener (billing, no ZaloPay here): how a payment's outcome is reported.
package vn.zalopay.sdk.listeners;

import vn.zalopay.sdk.ZaloPayError;

public interface PayOrderListener {
    void onPaymentSucceeded(String transactionId, String transToken, String appTransId);

    void onPaymentCanceled(String zpTransToken, String appTransId);

    void onPaymentError(ZaloPayError zaloPayError, String zpTransToken, String appTransId);
}
