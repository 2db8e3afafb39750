/*
 * Receives service fee results as messages on the given looper and applies them to the checkout
 * activity. A non-null message object is used as a ServiceFeeResponseModel: it updates the billing
 * detail, re-enables the next and billing buttons, and is stored in SingleTon for
 * BillingDetailsRunnable when showInfo is set. A null object marks the fee done with 0.0. Either
 * way, onGettingServiceFeeDone runs last.
 */
package com.lorvefen.choppvn.gui.activity.checkout

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.Toast
import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.api.model.ServiceFeeResponseModel
import com.lorvefen.choppvn.database.SingleTon

internal class ServiceFeeHandler(
    val activity: ActCheckOut,
    private val showInfo: Boolean, looper: Looper
) : Handler(looper) {

    override fun handleMessage(msg: Message) {
        if (msg.obj != null) {
            // Throws ClassCastException if the message carries any other object type.
            val response = msg.obj as ServiceFeeResponseModel
            activity.mMoneyDetailUtils!!
                .updateBillingDetails(activity, response, activity.selectedProductList)
            try {
                // A credits value of exactly -1.0 resets the credit in use to 0.
                if (response.credits == -1.0) {
                    SingleTon.creditUse = 0.0
                }
                activity.mBtnNext!!.isEnabled = true
                activity.ivBillingIcon!!.isEnabled = true
            } catch (e: Exception) {
                e.printStackTrace()
                // The toast shows only when one of the lines above throws, such as when the button
                // or icon is null.
                Toast.makeText(activity, activity.getString(R.string.message_fail_service_fee_description), Toast.LENGTH_LONG).show()
            }
            activity.mIsHasGotServiceFee = true
            activity.updateViewGetServiceFeeDone(true, response.serviceFee)
            // Stored before the runnable is posted, so the dialog reads this response.
            SingleTon.serviceFeeResponseModel = response
            if (showInfo) {
                activity.runOnUiThread(BillingDetailsRunnable(this))
            }
        }else activity.updateViewGetServiceFeeDone(true,0.0)
        activity.onGettingServiceFeeDone()
    }


}
