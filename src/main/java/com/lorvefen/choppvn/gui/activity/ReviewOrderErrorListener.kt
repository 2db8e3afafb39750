/*
 * Handles a failed rating request. It reports a server error with the current user id, closes the
 * progress dialog, and passes the Volley error to the shared handler along with the activity.
 */
package com.lorvefen.choppvn.gui.activity

import com.android.volley.Response
import com.android.volley.VolleyError
import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.tracking.firebase.LorvefenTracking
import com.lorvefen.choppvn.utility.MyDialogUtils
import com.lorvefen.choppvn.utility.MyErrorHandle
import com.lorvefen.choppvn.utility.Util

internal class ReviewOrderErrorListener(private val listener: ReviewOrderListener) : Response.ErrorListener{
    override fun onErrorResponse(e: VolleyError) {
        // Tracking runs first, so the error is reported even if a later step throws.
        LorvefenTracking.trackServerError(
            listener.actMain, Util.getIdUser(), listener.actMain.getString(R.string.error_put_rating_order), "ActRatingOrder.class", "callApiRatingOrder"
        )
        MyDialogUtils.dismissProgressDialog()
        MyErrorHandle.handleVolleyError(e, listener.actMain)
    }
}
