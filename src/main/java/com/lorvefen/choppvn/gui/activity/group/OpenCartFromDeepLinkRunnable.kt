package com.lorvefen.choppvn.gui.activity.group

import android.text.TextUtils
import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.gui.customview.MyToast
import com.lorvefen.choppvn.model.ProductDbModel

/**
 * Posted to the UI thread after the deep-linked product is fetched; a missing product or an empty
 * product id only shows the not-available toast.
 */
class OpenCartFromDeepLinkRunnable(private val listener: OpenCartFromDeepLinkListener, private val productDbModel: ProductDbModel?) :
    Runnable {
    override fun run() {
        if (productDbModel == null || TextUtils.isEmpty(productDbModel.productId)) {
            val message = listener.activity.getString(R.string.msg_product_not_available) as String
            MyToast.showToast(listener.activity, message)
        } else {
            try {
                listener.activity.addProductToCart(productDbModel)
                listener.activity.openYourCart()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }
}
