/*
 * Request body that pairs a gift id with product ids, a locale and a user id; every field is
 * optional.
 */
package com.lorvefen.choppvn.api.model.request

import com.google.gson.annotations.SerializedName

data class CheckProductsRequest(
    @SerializedName("giftId") val giftId: String? = null,
    @SerializedName("productIds") val productIds: List<String>? = null,
    @SerializedName("locale") val locale: String? = null,
    @SerializedName("userId")val userId: String? = null
)
