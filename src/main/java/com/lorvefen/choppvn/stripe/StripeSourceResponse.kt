package com.lorvefen.choppvn.stripe

import com.google.gson.annotations.SerializedName

/**
 * The Stripe customer made for the user; customerId is null when the key is absent.
 */
data class StripeSourceResponse(
    @SerializedName("customerId")
    val customerId: String? = null
)
