/*
 * Handles a tap on a cart row in the last-order detail screen by looking up the tapped item's
 * product, then either opening its detail page or showing a not-available message. The lookup
 * result arrives through a callback, which posts its work to the UI thread before showing a dialog
 * or navigating.
 */
package com.lorvefen.choppvn.gui.activity.account

import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.gui.activity.ActBase
import com.lorvefen.choppvn.gui.adapter.AdapterCartList2
import com.lorvefen.choppvn.model.CartItemModel
import com.lorvefen.choppvn.model.ProductDbModel
import com.lorvefen.choppvn.utility.MyDialogUtils
import com.lorvefen.choppvn.utility.MyUtils

internal class CartItemClickListener(
    private val activity: LastOrderDetailActivity)
    : AdapterCartList2.OnItemClickListener {
    override fun onItemClick(position: Int, model: CartItemModel?) {
        // Stops here whenever MyUtils.handleClickBlock(null) returns true, so no lookup starts.
        if (MyUtils.handleClickBlock(null)) {
            return
        }

        try {
            // A null model throws at the non-null assertion below; the outer catch only prints the
            // stack trace, so the tap does nothing.
            activity.getProductById(
                model!!.productId,
                object : ActBase.OnGettingProductByIdListener {
                    override fun OnGettingDone(productDbModel: ProductDbModel?) {
                        try {
                            // Both the dialog and the navigation run inside runOnUiThread, on the
                            // main thread, whatever thread delivers the result.
                            activity.runOnUiThread {
                                try {
                                    // A null product gets a one-button re-order-not-available
                                    // message instead of a detail page.
                                    if (productDbModel == null) {
                                        val message: String = activity.getString(R.string.msg_product_re_order_not_available)
                                        MyDialogUtils.showConfirmMessageOneButton(activity, message, null)
                                    } else {
                                        // The found product takes the cart item's type and is
                                        // marked as recently ordered before openProductDetail
                                        // receives it.
                                        productDbModel.type = model.type
                                        productDbModel.isRecentOrdered = true
                                        activity.openProductDetail(productDbModel)
                                    }
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }
                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
