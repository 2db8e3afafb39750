/*
 * Holds an optional typed body and an optional error, both null by default.
 */
package com.lorvefen.choppvn.api.model.response

data class BaseResponse<T: Any>(val body: T? = null, val error: ResponseError? = null)
