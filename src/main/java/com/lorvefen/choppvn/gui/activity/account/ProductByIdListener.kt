/*
 * Passes the product from a Volley response to the waiting OnGettingProductByIdListener, then
 * closes the progress dialog.
 */
package com.lorvefen.choppvn.gui.activity.account

import com.android.volley.Response
import com.lorvefen.choppvn.api.ApiRequestBase
import com.lorvefen.choppvn.gui.activity.ActBase
import com.lorvefen.choppvn.model.ProductDbModel
import com.lorvefen.choppvn.utility.AppLogger
import com.lorvefen.choppvn.utility.MyDialogUtils

class ProductByIdListener(private val listener: ActBase.OnGettingProductByIdListener?) :
    Response.Listener<ApiRequestBase.MyApiResponse> {
    override fun onResponse(myResponse: ApiRequestBase.MyApiResponse) {
        AppLogger.verbose("GetSingleProductsApiRequest done from UI: response: ${myResponse.data}")
        // When data is null or is not a ProductDbModel, the cast throws and the listener receives
        // null instead of the whole callback failing.
        val product =  try {myResponse.data as ProductDbModel} catch (e: Exception){
            e.printStackTrace()
            null
        }
        listener!!.OnGettingDone(product)
        MyDialogUtils.dismissProgressDialog()
    }

}
