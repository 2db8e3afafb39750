/*
 * Gson-mapped text with optional vi and en variants; any missing key stays null.
 */
package com.lorvefen.choppvn.model.toparsejson

import com.google.gson.annotations.SerializedName

data class Message(
    @SerializedName("vi")
    val vi: String? = null,
    @SerializedName("en")
    val en: String? = null
)
