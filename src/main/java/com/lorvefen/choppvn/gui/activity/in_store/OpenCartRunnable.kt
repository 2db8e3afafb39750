package com.lorvefen.choppvn.gui.activity.in_store

import android.text.TextUtils
import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.gui.customview.MyToast
import com.lorvefen.choppvn.model.ProductDbModel

/**
 * A missing product or one without an id only shows a not-available toast. If adding throws, the
 * cart is never opened.
 */
internal class OpenCartRunnable constructor(private val listener: OpenCartResponseListener, private val productDbModel: ProductDbModel?) : Runnable {
    override fun run() {
        if (productDbModel != null && !TextUtils.isEmpty(productDbModel.productId)) {
            try {
                listener.storeActivity.addProductToCart(productDbModel)
                listener.storeActivity.openYourCart()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            val errMsg = listener.storeActivity.getString(R.string.msg_product_not_available)
            MyToast.showToast(listener.storeActivity, errMsg)
        }
    }
}
