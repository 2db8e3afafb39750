/*
 * Handles a successful rating response by closing the progress dialog and telling ActMain. If
 * onRatingSuccess throws, the review sheet is hidden and the trace is printed.
 */
package com.lorvefen.choppvn.gui.activity

import com.android.volley.Response
import com.lorvefen.choppvn.api.ApiRequestBase
import com.lorvefen.choppvn.utility.MyDialogUtils

internal class ReviewOrderSuccessListener(private val listener: ReviewOrderListener) : Response.Listener<ApiRequestBase.MyApiResponse>{
    override fun onResponse(myApiResponse: ApiRequestBase.MyApiResponse) {
        MyDialogUtils.dismissProgressDialog()
        try {
            listener.actMain.onRatingSuccess()
        } catch (e: Exception) {
            listener.actMain.hideReviewOrderBottomSheet()
            e.printStackTrace()
        }
    }
}
