/*
 * Gson-mapped record with a creation time, an id and a nested Fields object. Every property is
 * nullable, so missing JSON keys leave it null.
 */
package com.lorvefen.choppvn.model.new_model

import com.google.gson.annotations.SerializedName

data class CompanyGroup(
    @SerializedName("createdTime")
    val createdTime: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("fields")
    val fields: Fields? = null
)
