/*
 * Shows the billing details dialog for the handler's checkout activity, using the service fee
 * response held in SingleTon and the activity's selected products.
 */
package com.lorvefen.choppvn.gui.activity.checkout

import com.lorvefen.choppvn.database.SingleTon
import com.lorvefen.choppvn.utility.MyDialogUtils

internal class BillingDetailsRunnable(private val handler: ServiceFeeHandler) : Runnable {

    override fun run() {
        MyDialogUtils.showBillingDetails(
            handler.activity, SingleTon.serviceFeeResponseModel,
            handler.activity.selectedProductList
        )
    }
}
