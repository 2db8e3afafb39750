package com.lorvefen.choppvn.stripe

import com.lorvefen.choppvn.api.ApiDefine
import com.lorvefen.choppvn.api.restful.RestfulClient
import com.stripe.android.EphemeralKeyProvider
import com.stripe.android.EphemeralKeyUpdateListener
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Fetches the ephemeral key of the Stripe customer customerId from the backend, for the API
 * version Stripe asks for. The raw key JSON goes to Stripe and to progressListener; any failure
 * goes to Stripe's failure callback.
 */
class LorvefenEphemeralKeyProvider(
    private val progressListener: ProgressListener,
    private val customerId: String
) : EphemeralKeyProvider {

    interface ProgressListener {
        fun onStringResponse(string: String)
    }

    override fun createEphemeralKey(apiVersion: String, keyUpdateListener: EphemeralKeyUpdateListener) {
        val params = mapOf("api_version" to apiVersion, "customer_id" to customerId)
        RestfulClient.getClient().createEphemeralKey(
            ApiDefine.initApi().serviceHeader_AppAPIKey,
            ApiDefine.initApi().serviceHeader_AppName,
            params
        ).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    val rawKey = body.string()
                    keyUpdateListener.onKeyUpdate(rawKey)
                    progressListener.onStringResponse(rawKey)
                } else {
                    keyUpdateListener.onKeyUpdateFailure(response.code(), response.errorBody()?.string() ?: response.message())
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                keyUpdateListener.onKeyUpdateFailure(0, t.message ?: t.toString())
            }
        })
    }
}
