/*
 * Order update body. Status and locale are non-null and have no defaults, so callers must pass
 * both.
 */
package com.lorvefen.choppvn.api.model.request

import com.google.gson.annotations.SerializedName

data class UpdateOrderRequest(
    @SerializedName("status")
    val status: String,
    @SerializedName("locale")
    val locale: String
)
