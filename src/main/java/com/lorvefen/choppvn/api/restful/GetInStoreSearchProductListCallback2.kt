/*
 * Handles a product search reply for a non-null Handler. A 200 has its body converted by
 * RestfulController.getProductGroupList and placed in obj. Any other status sends a new Message,
 * and a network failure sends one with arg1 0. Both failure paths therefore arrive with obj null
 * and arg1 0.
 */
package com.lorvefen.choppvn.api.restful

import android.os.Handler
import android.os.Message
import com.lorvefen.choppvn.model.toparsejson.ProductGroupJsonModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetInStoreSearchProductListCallback2(private val handler: Handler) : Callback<ArrayList<ProductGroupJsonModel>> {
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
