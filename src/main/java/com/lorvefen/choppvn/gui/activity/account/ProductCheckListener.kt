/*
 * Handles the product-check response used to reorder. When the code is 1 and products came back,
 * it adds them to the cart through the activity and, if anything was added, shows a one-button
 * message that opens the cart. The progress dialog is closed in every case, including a code other
 * than 1.
 */
package com.lorvefen.choppvn.gui.activity.account

import com.android.volley.Response
import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.api.ApiRequestBase
import com.lorvefen.choppvn.api.PostCheckProductsApiRequest
import com.lorvefen.choppvn.utility.MyDialogUtils
import com.lorvefen.choppvn.utility.MyErrorHandle
import com.lorvefen.choppvn.utility.MyLog

class ProductCheckListener(private val activity: LastOrderDetailActivity) :
    Response.Listener<ApiRequestBase.MyApiResponse> {
    override fun onResponse(myResponse: ApiRequestBase.MyApiResponse) {
        MyLog.d("PostCheckProductsApiRequest done from UI: response: ${myResponse.data}")
        if (myResponse.code == 1) {
            try {
                // A failed cast or an exception thrown inside addProductsToCart goes to the outer
                // catch and then to the generic unknown-error handler.
                val productData = myResponse.data as PostCheckProductsApiRequest.ReturnData
                if (productData.listProduct.size > 0) {
                    val added = activity.addProductsToCart(productData.listProduct)
                    if (added){
                        try{
                            // The confirmation is posted to the UI thread, and its single button
                            // calls openYourCart(true).
                            activity.runOnUiThread {
                                MyDialogUtils.showConfirmMessageOneButton(activity, activity.getString(R.string.msg_add_all_old_oder_to_cart_done), Runnable { activity.openYourCart(true) })
                            }
                        }catch (e: Exception){
                            e.printStackTrace()
                        }
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                MyErrorHandle.handleUnKnownError(activity, false)
            }
        }
        MyDialogUtils.dismissProgressDialog()

    }

}
