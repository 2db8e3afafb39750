/*
 * Checkout body that bundles the user's cart items with billing figures, plus locale, language,
 * platform and user location strings. All fields are nullable and default to null, so a partial
 * request still builds.
 */
package com.lorvefen.choppvn.api.model.request

import com.lorvefen.choppvn.api.model.ServiceFeeResponseModel
import com.lorvefen.choppvn.model.CartItemModel
import com.google.gson.annotations.SerializedName

data class CheckoutRequest(
    @SerializedName("userId") val userId: String? = null,
    @SerializedName("locale") val locale: String? = null,
    @SerializedName("platform") val platform: String? = null,
    @SerializedName("cart") val cart: List<CartItemModel>? = null,
    @SerializedName("billing") val billing: ServiceFeeResponseModel? = null,
    @SerializedName("language") val language: String? = null,
    @SerializedName("userLocation") val userLocation: String? = null,
)
