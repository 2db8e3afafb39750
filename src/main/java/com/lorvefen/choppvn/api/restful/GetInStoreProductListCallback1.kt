/*
 * Converts a product-group list response with RestfulController.getProductGroupList and posts the
 * result in obj to a required Handler. Non-200 statuses send a bare Message and transport failures
 * send one with arg1 0. In both cases obj is null and arg1 is 0, so the receiver cannot tell them
 * apart.
 */
package com.lorvefen.choppvn.api.restful

import android.os.Handler
import android.os.Message
import com.lorvefen.choppvn.model.toparsejson.ProductGroupJsonModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetInStoreProductListCallback1(private val handler: Handler) : Callback<ArrayList<ProductGroupJsonModel>> {
    override fun onResponse(call: Call<ArrayList<ProductGroupJsonModel>>, response: Response<ArrayList<ProductGroupJsonModel>>) {
        if (response.code() == 200) {
            val message = Message()
            val productGroupList = RestfulController.getProductGroupList(response.body())
            message.obj = productGroupList
            handler.sendMessage(message)
        } else {
            handler.sendMessage(Message())
        }
    }

    override fun onFailure(call: Call<ArrayList<ProductGroupJsonModel>>, t: Throwable) {
        t.printStackTrace()

        val message = Message()
        message.arg1 = 0
        handler.sendMessage(message)
    }
}
