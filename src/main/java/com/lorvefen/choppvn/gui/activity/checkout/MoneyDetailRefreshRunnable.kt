/*
 * Recomputes the checkout money detail from the callback activity's profile, selected products,
 * stored checkout store count and credit flag; OrderCallback runs it after saving new credits.
 */
package com.lorvefen.choppvn.gui.activity.checkout

import com.lorvefen.choppvn.database.TempDataDao

internal class MoneyDetailRefreshRunnable(private val callback: OrderCallback) : Runnable {

    override fun run() {
        callback.activity.mMoneyDetailUtils!!
            .updateMoneyDetail(
                callback.activity.mUserProfileModel,
                callback.activity.selectedProductList, true,
                true, TempDataDao.getNumberStoreCheckout(), callback.activity.isCreditUsed
            )
    }
}
