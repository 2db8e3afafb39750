/*
 * Holds payment fields that Gson fills from JSON keys named in each SerializedName; every field is
 * nullable and defaults to null, so a missing key stays null.
 */
package com.lorvefen.choppvn.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PaidDetail(
    @SerializedName("transToken")
    val transToken: String? = null,
    @SerializedName("orderUrl")
    val orderUrl: String? = null,
    @SerializedName("amount")
    val amount: Int? = null,
    @SerializedName("zpTransId")
    val zpTransId: String? = null,
    @SerializedName("transId")
    val transId: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("status")
    val status: String? = null
) : Serializable
{
    companion object {
        /**
         * Possible values for the type field; the class does not check that type holds one of
         * them.
         */
        const val TYPE_ZALOPAY = "zalopay"
        const val TYPE_STRIPE = "stripe"

        /**
         * Possible values for the status field.
         */
        const val STATUS_SUCCEEDED = "succeeded"
        const val STATUS_FAIL = "failed"
        const val STATUS_PENDING = "pending"
    }
}
