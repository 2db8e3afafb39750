// Stand-in for ZaloPay's ZaloPayError (billing, no ZaloPay here): why a payment did not go through.
package vn.zalopay.sdk;

public enum ZaloPayError {
    PAYMENT_APP_NOT_FOUND
}
