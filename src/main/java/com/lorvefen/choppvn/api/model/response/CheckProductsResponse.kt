/*
 * Maps a product-check reply from JSON by the serialized field names, with every field nullable.
 */
package com.lorvefen.choppvn.api.model.response

import com.lorvefen.choppvn.model.toparsejson.ProductToParseJsonModel
import com.google.gson.annotations.SerializedName

data class CheckProductsResponse(
    @SerializedName("products")
    val products: List<ProductToParseJsonModel>? = null,
    @SerializedName("ignoreGift")
    val ignoreGift: Boolean? = null
)
