/*
 * Carries a checkout reply whose error stays null when the key is absent.
 */
package com.lorvefen.choppvn.api.model.response

import com.google.gson.annotations.SerializedName

data class CheckoutResponse(
    @SerializedName("error") val error: CheckoutError? = null
)
