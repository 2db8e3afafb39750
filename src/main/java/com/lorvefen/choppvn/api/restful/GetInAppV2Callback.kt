/*
 * Passes an InAppResponse body to an optional Handler in obj. Error statuses give a null body, so
 * the receiver sees obj null for them just as for transport failures.
 */
package com.lorvefen.choppvn.api.restful

import android.os.Handler
import android.os.Message
import com.lorvefen.choppvn.model.InAppResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetInAppV2Callback(val handler: Handler?) : Callback<InAppResponse> {
    override fun onResponse(call: Call<InAppResponse>, response: Response<InAppResponse>) {
        if (handler == null) return

        val message = Message()
        message.obj = response.body()
        handler.sendMessage(message)
    }

    override fun onFailure(call: Call<InAppResponse>, t: Throwable) {
        t.printStackTrace()

        val message = Message()
        // A new Message already has obj null, so this matches the error-status case.
        message.obj = null
        handler?.sendMessage(message)
    }
}
