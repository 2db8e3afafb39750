/*
 * Gson-mapped attributes of a company group: its name, its type, published and live flags, and
 * lists of companies, products and segments.
 */
package com.lorvefen.choppvn.model.new_model

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so callers must handle missing keys. Products is typed List<Any?>,
 * so Gson fills it with generic values such as maps or strings.
 */
data class Fields(
    @SerializedName("companies")
    val companies: List<String>? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("published")
    val published: Boolean? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("live")
    val live: Boolean? = null,
    @SerializedName("products")
    val products: List<Any?>? = null,
    @SerializedName("segments")
    val segments: List<String>? = null
)
