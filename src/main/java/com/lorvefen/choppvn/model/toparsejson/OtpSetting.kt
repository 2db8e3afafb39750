/*
 * Gson-mapped settings holding a limit, a Message, a required flag and a timeout; each field stays
 * null when its key is absent.
 */
package com.lorvefen.choppvn.model.toparsejson

import com.google.gson.annotations.SerializedName

data class OtpSetting(
    @SerializedName("limit")
    val limit: Int? = null,
    @SerializedName("message")
    val message: Message? = null,
    @SerializedName("required")
    val required: Boolean? = null,
    @SerializedName("timeout")
    val timeout: Int? = null
)
