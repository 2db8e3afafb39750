/*
 * Runs on the UI thread and opens the product detail screen with the type string "product",
 * dismissing the progress dialog again first. A null product, or one with an empty id, shows a
 * not-available toast instead, and an exception while opening is only printed.
 */
package com.lorvefen.choppvn.gui.activity.in_store

import android.text.TextUtils
import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.gui.customview.MyToast
import com.lorvefen.choppvn.model.ProductDbModel
import com.lorvefen.choppvn.utility.MyDialogUtils

internal class OpenProductDetailRunnable constructor(private val listener: OpenProductDetailResponseListener, private val productDbModel: ProductDbModel?) : Runnable {
    override fun run() {
        if (productDbModel != null && !TextUtils.isEmpty(productDbModel.productId)) {
            try {
                MyDialogUtils.dismissProgressDialog()
                listener.storeActivity.openProductDetail(productDbModel, "product")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            val errMsg = listener.storeActivity.getString(R.string.msg_product_not_available)
            MyToast.showToast(listener.storeActivity, errMsg)
        }
    }
}
