/*
 * One name alternative, holding a Vietnamese name and a plain name, both optional.
 */
package com.lorvefen.choppvn.api.model.request

import com.google.gson.annotations.SerializedName

data class OrItem(
    @SerializedName("name_vn") val nameVn: String? = null,
    @SerializedName("name") val name: String? = null,
)
