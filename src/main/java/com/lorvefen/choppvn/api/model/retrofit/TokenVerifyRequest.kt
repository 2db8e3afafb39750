package com.lorvefen.choppvn.api.model.retrofit

/**
 * Request body of LorvefenService.resetPassword, sent to POST /token/verify.
 */
data class TokenVerifyRequest(
        val token: String,
        val password: String,
        val locale: String
)
