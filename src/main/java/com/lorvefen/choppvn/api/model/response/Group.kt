/*
 * Gson model that pairs a group's name with its type string, with constants naming the known type
 * values.
 */
package com.lorvefen.choppvn.api.model.response

import com.google.gson.annotations.SerializedName

data class Group(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("name")
    val name: String? = null
) {
    /**
     * type is a plain String, so values other than these six constants still parse.
     */
    companion object {
        const val TYPE_BANK = "bank"
        const val TYPE_CONTACT = "contact"
        const val TYPE_TEXT = "text"
        const val TYPE_ALIAS = "alias"
        const val TYPE_CASHBACK = "cashback"
        const val TYPE_REFERRAL = "referral"
    }
}
