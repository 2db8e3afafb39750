package com.lorvefen.choppvn.stripe

import com.google.gson.annotations.SerializedName

/**
 * Body of the request that makes a Stripe customer for a user.
 */
data class CreateCustomerRequest(
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("userId")
    var userId: String? = null
)
