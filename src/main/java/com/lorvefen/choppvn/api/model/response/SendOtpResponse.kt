/*
 * Carries only an optional error, which @JvmField exposes as a plain Java field.
 */
package com.lorvefen.choppvn.api.model.response

class SendOtpResponse {
@JvmField
var error: ResponseError? = null
}
