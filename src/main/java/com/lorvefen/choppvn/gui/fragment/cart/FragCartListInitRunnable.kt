/*
 * A background job that reads the cart rows and user profile from the local database, and asks for
 * a product check only when the cart has items. It then posts a block to the main thread that
 * fills the adapter, refreshes totals, delivery time and service fee, and swaps the progress bar
 * for the layout. Exceptions on either thread are printed and swallowed.
 */
package com.lorvefen.choppvn.gui.fragment.cart

import com.lorvefen.choppvn.app.MainApplication
import com.lorvefen.choppvn.database.CartItemDao
import com.lorvefen.choppvn.database.UserProfileDao
import com.lorvefen.choppvn.utility.dd
import com.lorvefen.choppvn.utility.makeGone
import com.lorvefen.choppvn.utility.makeVisible

internal class FragCartListInitRunnable(private val fragment: FragCartList) : Runnable {

    override fun run() {
        try {
            // Every later step on both threads reads fragment.cartItemList, so this read must come
            // first.
            CartItemDao.getAll(fragment.cartItemList)

            dd.v("mListCartItem ${fragment.cartItemList}")

            fragment.user = UserProfileDao.getUserProfile()
            if (fragment.cartItemList.isNotEmpty()) {
                fragment.callApiCheckProductList(false)
            }

            MainApplication.mainThreadHandler.post(Runnable {
                try {
                    // The `!!` throws if the adapter or money helper is unset; the catch then
                    // skips every step after it.
                    fragment.cartGroupListByStoreAdapter!!.setData(fragment.cartItemList)
                    fragment.updateGui(fragment.cartItemList.isEmpty())
                    fragment.moneyDetailUtils!!.updateMoneyDetail(fragment.user, fragment.getFilteredCartItemList(), fragment.isEstimateCredit, false, fragment.countNumberStore(), false)
                    fragment.updateDeliveryTime()
                    // The fee asked for in onResume finds the cart still empty when this read ends
                    // after it, so the fee is asked for again now that the cart is read.
                    fragment.callGetServiceFeeApi()

                    fragment.binding.layoutMain.makeVisible()
                    fragment.binding.progressBar.makeGone()
                    // companyId is set only after the totals above were computed.
                    for (i in fragment.cartItemList.indices) {
                        fragment.cartItemList[i].companyId = fragment.getCompanyId(fragment.cartItemList[i].storeId)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
