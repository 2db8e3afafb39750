/*
 * On HTTP 200, takes the result list from GetProductsResponse, converts it with
 * RestfulController.getProductList and posts it in obj. Other statuses and transport failures post
 * a Message with obj null and arg1 0.
 */
package com.lorvefen.choppvn.api.restful

import android.os.Handler
import android.os.Message
import com.lorvefen.choppvn.api.model.response.GetProductsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetProductsCallback1(private val handler: Handler) : Callback<GetProductsResponse> {
    override fun onResponse(call: Call<GetProductsResponse>, response: Response<GetProductsResponse>) {
        if (response.code() == 200) {
            val message = Message()
            // A null body or null result becomes an empty list, so getProductList always gets a
            // non-null list.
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
