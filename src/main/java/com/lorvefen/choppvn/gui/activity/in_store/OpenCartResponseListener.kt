/*
 * Handles the response to a single-product request by casting the payload to a ProductDbModel and
 * posting an OpenCartRunnable to the activity's UI thread, which adds the product to the cart and
 * opens it. The progress dialog is dismissed once posting is done, even if posting threw.
 */
package com.lorvefen.choppvn.gui.activity.in_store

import com.android.volley.Response
import com.lorvefen.choppvn.api.ApiRequestBase
import com.lorvefen.choppvn.model.ProductDbModel
import com.lorvefen.choppvn.utility.MyDialogUtils
import com.lorvefen.choppvn.utility.MyLog

internal class OpenCartResponseListener constructor(val storeActivity: StoreActivity) : Response.Listener<ApiRequestBase.MyApiResponse> {
    override fun onResponse(response: ApiRequestBase.MyApiResponse) {
        MyLog.d("GetSingleProductsApiRequest done from UI: response: " + response.data)
        val productDbModel: ProductDbModel?
        try {
            // A null or differently typed payload yields null here, which is passed on to the
            // runnable.
            productDbModel = response.data as? ProductDbModel
            storeActivity.runOnUiThread(OpenCartRunnable(this, productDbModel))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        MyDialogUtils.dismissProgressDialog()
    }
}
