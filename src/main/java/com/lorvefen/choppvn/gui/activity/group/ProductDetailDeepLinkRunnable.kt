/*
 * Runs on the UI thread once OpenProductDetailFromDeepLinkListener has fetched a deep-linked
 * product. It passes the product and the "product" argument to the activity's openProductDetail.
 */
package com.lorvefen.choppvn.gui.activity.group

import android.text.TextUtils
import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.gui.customview.MyToast
import com.lorvefen.choppvn.model.ProductDbModel
import com.lorvefen.choppvn.utility.MyDialogUtils

class ProductDetailDeepLinkRunnable(
    private val listener: OpenProductDetailFromDeepLinkListener,
    private val productDbModel: ProductDbModel?
) :
    Runnable {
    /**
     * Opens the product detail screen; a missing product or an empty product id only shows the
     * not-available toast.
     */
    override fun run() {
        if (productDbModel == null || TextUtils.isEmpty(productDbModel.productId)) {
            val message = listener.activity.getString(R.string.msg_product_not_available) as String
            MyToast.showToast(listener.activity, message)
        } else {
            try {
                // Dismissed here before navigating; the listener also dismisses the dialog after
                // posting this runnable.
                MyDialogUtils.dismissProgressDialog()
                listener.activity.openProductDetail(productDbModel, "product")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
