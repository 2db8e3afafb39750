package com.lorvefen.choppvn.gui.activity.group

import com.android.volley.Response
import com.lorvefen.choppvn.api.ApiRequestBase
import com.lorvefen.choppvn.model.ProductDbModel
import com.lorvefen.choppvn.utility.MyDialogUtils
import com.lorvefen.choppvn.utility.MyLog

class OpenCartFromDeepLinkListener(val activity: ActGroupExplore) :
    Response.Listener<ApiRequestBase.MyApiResponse> {
    override fun onResponse(response: ApiRequestBase.MyApiResponse) {
        MyLog.d("GetSingleProductsApiRequest done from UI: response: " + response.data)

        try {
            // A null or differently typed payload yields null here, and the runnable then shows
            // the not-available toast; the progress dialog is still dismissed below.
            val productDbModel = response.data as? ProductDbModel
            activity.runOnUiThread(OpenCartFromDeepLinkRunnable(this, productDbModel))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        MyDialogUtils.dismissProgressDialog()
    }
}
