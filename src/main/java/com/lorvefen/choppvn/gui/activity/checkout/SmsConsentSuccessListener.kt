package com.lorvefen.choppvn.gui.activity.checkout

import com.google.android.gms.tasks.OnSuccessListener

/**
 * Success listener for a Play services task with no result value; it takes no action.
 */
internal object SmsConsentSuccessListener : OnSuccessListener<Void?> {
    override fun onSuccess(v: Void?) {
        // No operation
    }
}
