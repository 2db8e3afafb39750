/*
 * Holds the message text of a checkout error read from JSON.
 */
package com.lorvefen.choppvn.api.model.response

import com.google.gson.annotations.SerializedName

data class CheckoutError(
    @SerializedName("message") val message: String? = null
)
