/*
 * Cancelling the review dialog cancels ActMain's pending rating request through ApiCaller.
 */
package com.lorvefen.choppvn.gui.activity

import android.content.DialogInterface
import com.lorvefen.choppvn.api.ApiCaller

internal class ReviewOrderCancelListener(private val listener: ReviewOrderListener) : DialogInterface.OnCancelListener{
    override fun onCancel(di: DialogInterface?) {
        ApiCaller.cancelApiRequest(listener.actMain.mPutRatingOrderApiRequest)
    }
}
