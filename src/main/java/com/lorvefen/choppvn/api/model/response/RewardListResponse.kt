/*
 * Holds one page of rewards; limit and page are read as strings, and error stays untyped.
 */
package com.lorvefen.choppvn.api.model.response

import com.google.gson.annotations.SerializedName

data class RewardListResponse(
    @SerializedName("data")
    val data: List<Reward> ? = null,
    @SerializedName("limit")
    val limit: String? = null,
    @SerializedName("page")
    val page: String? = null,
    @SerializedName("error")
    val error: Any? = null
)
