package com.lorvefen.choppvn.gui.activity.group

import com.android.volley.Response
import com.lorvefen.choppvn.api.ApiRequestBase
import com.lorvefen.choppvn.model.ProductDbModel
import com.lorvefen.choppvn.utility.AppLogger
import com.lorvefen.choppvn.utility.MyDialogUtils

class OpenProductDetailFromDeepLinkListener(val activity: ActGroupExplore) :
    Response.Listener<ApiRequestBase.MyApiResponse> {
    override fun onResponse(response: ApiRequestBase.MyApiResponse) {
        AppLogger.verbose("GetSingleProductsApiRequest done from UI: response: " + response.data)
        try {
            // A null or differently typed payload yields null here, and the runnable then shows
            // the not-available toast. The progress dialog below is dismissed whether or not the
            // detail screen opens.
            val productDbModel = response.data as? ProductDbModel
            activity.runOnUiThread(ProductDetailDeepLinkRunnable(this, productDbModel))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        MyDialogUtils.dismissProgressDialog()
    }
}
