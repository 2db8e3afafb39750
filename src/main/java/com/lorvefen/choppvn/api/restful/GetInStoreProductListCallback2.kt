/*
 * On HTTP 200, runs the product-group body through RestfulController.getProductGroupList and sends
 * the converted list in obj to a non-null Handler. A non-200 status yields a fresh Message and a
 * transport failure yields one with arg1 set to 0. Either way obj is null, which is the receiver's
 * only failure signal.
 */
package com.lorvefen.choppvn.api.restful

import android.os.Handler
import android.os.Message
import com.lorvefen.choppvn.model.toparsejson.ProductGroupJsonModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetInStoreProductListCallback2(private val handler: Handler) : Callback<ArrayList<ProductGroupJsonModel>> {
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
