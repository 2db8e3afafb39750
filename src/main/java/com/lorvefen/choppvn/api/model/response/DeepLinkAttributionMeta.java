/*
 * Gson-mapped nested meta object of a deep link attribution reply, holding the referral URL and
 * transaction id as strings that read as null when absent.
 */
package com.lorvefen.choppvn.api.model.response;

import com.google.gson.annotations.SerializedName;

public class DeepLinkAttributionMeta {

    @SerializedName("referralUrl")
    private String referralUrl;
    @SerializedName("transactionId")
    private String transactionId;

    public String getReferralUrl() {
        return referralUrl;
    }

    public String getTransactionId() {
        return transactionId;
    }
}
