/*
 * Posts search results to a required Handler. On HTTP 200 the body goes through
 * RestfulController.getProductGroupList and the result goes in obj. Other statuses send a bare
 * Message and transport failures set arg1 to 0. Both leave obj null and arg1 0, so they look
 * identical on receipt.
 */
package com.lorvefen.choppvn.api.restful

import android.os.Handler
import android.os.Message
import com.lorvefen.choppvn.model.toparsejson.ProductGroupJsonModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetInStoreSearchProductListCallback1(private val handler: Handler) : Callback<ArrayList<ProductGroupJsonModel>> {
    override fun onResponse(call: Call<ArrayList<ProductGroupJsonModel>>, response: Response<ArrayList<ProductGroupJsonModel>>) {
        if (response.code() == 200) {
            val message = Message()
            val productGroupList = RestfulController.getProductGroupList(response.body())
            message.obj = productGroupList
            handler.sendMessage(message)
        } else handler.sendMessage(Message())
    }

    override fun onFailure(call: Call<ArrayList<ProductGroupJsonModel>>, t: Throwable) {
        t.printStackTrace()

        val message = Message()
        message.arg1 = 0
        handler.sendMessage(message)
    }
}
