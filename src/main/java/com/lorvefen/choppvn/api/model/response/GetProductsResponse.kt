/*
 * One page of products from a listing response, with paging counts alongside the items.
 */
package com.lorvefen.choppvn.api.model.response

import com.lorvefen.choppvn.model.toparsejson.ProductToParseJsonModel
import com.google.gson.annotations.SerializedName

/**
 * All four values are nullable, so any key the server leaves out stays null.
 */
data class GetProductsResponse(
    @SerializedName("result")
    val result: List<ProductToParseJsonModel>? = null,
    @SerializedName("nextPage")
    val nextPage: Int? = null,
    @SerializedName("count")
    val count: Int? = null,
    @SerializedName("limit")
    val limit: Int? = null
)
