package com.lorvefen.choppvn.gui.activity.checkout

import com.google.android.gms.tasks.OnFailureListener

/**
 * Failure listener for a Play services task that ignores the exception it receives.
 */
internal object SmsConsentFailureListener : OnFailureListener {
    override fun onFailure(e: Exception) {
        // No operation
    }
}
