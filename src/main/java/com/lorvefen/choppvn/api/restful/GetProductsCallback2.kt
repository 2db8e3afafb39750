/*
 * For a 200 reply, unwraps GetProductsResponse.result, maps it through
 * RestfulController.getProductList and sends it in obj to the Handler. Any other status, or a
 * failed call, sends a Message with obj null and arg1 0.
 */
package com.lorvefen.choppvn.api.restful

import android.os.Handler
import android.os.Message
import com.lorvefen.choppvn.api.model.response.GetProductsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetProductsCallback2(private val handler: Handler) : Callback<GetProductsResponse> {
    override fun onResponse(call: Call<GetProductsResponse>, response: Response<GetProductsResponse>) {
        if (response.code() == 200) {
            val message = Message()
            // A missing body or result falls back to listOf(), so a 200 with no data still sends
            // an empty converted list.
            message.obj = RestfulController.getProductList(response.body()?.result ?: listOf())
            handler.sendMessage(message)
        } else handler.sendMessage(Message())
    }

    override fun onFailure(call: Call<GetProductsResponse>, t: Throwable) {
        t.printStackTrace()

        val message = Message()
        message.arg1 = 0
        handler.sendMessage(message)
    }
}
