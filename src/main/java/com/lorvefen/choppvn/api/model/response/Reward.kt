/*
 * One reward record: createdTime, id and nested fields, each null when its key is absent.
 */
package com.lorvefen.choppvn.api.model.response

import com.google.gson.annotations.SerializedName

data class Reward(
    @SerializedName("createdTime")
    val createdTime: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("fields")
    val fields: Fields? = null
)
