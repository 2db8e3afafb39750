/*
 * A Volley error listener that only prints the error's stack trace and shows nothing to the user.
 */
package com.lorvefen.choppvn.gui.activity.in_store

import com.android.volley.Response
import com.android.volley.VolleyError

internal object OpenStoreCategoryErrorListener : Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError) {
        error.printStackTrace()
    }
}
