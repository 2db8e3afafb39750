/*
 * Reports whether posting the token succeeded by sending a Boolean obj to an optional Handler. It
 * sends true on HTTP 200 and false on transport failure, and a failure is also tracked with the
 * caller's class and function names.
 */
package com.lorvefen.choppvn.api.restful

import android.content.Context
import android.os.Handler
import android.os.Message
import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.tracking.firebase.LorvefenTracking
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The Handler is the last parameter here, while the other callbacks take it first.
 */
class PostFcmTokenCallback(private val context: Context?, private val className: String, private val functionName: String, private val handler: Handler?) : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // Any status other than 200 sends nothing, so a handler waiting for a reply gets no
        // message in that case.
        if (response.code() == 200) {
            val message = Message()
            message.obj = true
            handler?.sendMessage(message)
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        t.printStackTrace()

        if (context != null)
            LorvefenTracking.trackServerError(context, RestfulController.lorvefenId,
                    context.getString(R.string.error_post_get_service_fee), className, functionName)

        if (handler != null) {
            val message = Message()
            message.obj = false
            handler.sendMessage(message)
        }
    }
}
