package com.lorvefen.choppvn.api.model.response

import com.lorvefen.choppvn.api.model.retrofit.PaymentOption
import com.google.gson.annotations.SerializedName

/**
 * The payment options offered for a cart. A missing key leaves an empty list.
 */
data class PaymentOptionsResponse(
    @SerializedName("paymentOptions")
    val paymentOptions: List<PaymentOption> = emptyList()
)
