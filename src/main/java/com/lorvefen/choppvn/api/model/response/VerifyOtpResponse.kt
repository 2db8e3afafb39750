/*
 * Holds an integer ok, which is 0 unless set, and an optional error.
 */
package com.lorvefen.choppvn.api.model.response

class VerifyOtpResponse {
@JvmField
var ok: Int = 0
var error: ResponseError? = null
}
