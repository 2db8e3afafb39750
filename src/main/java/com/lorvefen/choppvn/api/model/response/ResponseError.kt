/*
 * Pairs a nullable numeric code with a message, both null by default.
 */
package com.lorvefen.choppvn.api.model.response

data class ResponseError (
    val code: Int? = null,
    val message: String? = null
)
