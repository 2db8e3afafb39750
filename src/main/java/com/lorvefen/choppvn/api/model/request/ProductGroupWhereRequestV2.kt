/*
 * Product group filter: OrItem name alternatives under "or", plus store and category strings.
 */
package com.lorvefen.choppvn.api.model.request

import com.google.gson.annotations.SerializedName

data class ProductGroupWhereRequestV2(
    @SerializedName("or") val or: List<OrItem>? = null,
    @SerializedName("stores") val store: String? = null,
    @SerializedName("category") val category: String? = null
)
