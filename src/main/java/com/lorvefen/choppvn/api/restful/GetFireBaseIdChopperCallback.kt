/*
 * Forwards the untyped body of a request to an optional Handler and logs transport failures to
 * tracking under the caller's class and function names. Every HTTP response sends response.body()
 * as obj. Error statuses and failures therefore both reach the handler with obj null.
 */
package com.lorvefen.choppvn.api.restful

import android.content.Context
import android.os.Handler
import android.os.Message
import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.tracking.firebase.LorvefenTracking
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetFireBaseIdChopperCallback(private val handler: Handler?, private val context: Context?,
                                   private val className: String, private val functionName: String) : Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        try {
            if (handler == null) return

            // The type is Any, so the receiver must cast obj to whatever the converter produced.
            val responseBodyString = response.body()
            val message = Message()
            message.obj = responseBodyString
            handler.sendMessage(message)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        t.printStackTrace()

        if (context != null)
            LorvefenTracking.trackServerError(context, RestfulController.lorvefenId,
                    context.getString(R.string.error_get_fire_base_id_chopper), className, functionName)
        handler?.sendMessage(Message())
    }
}
