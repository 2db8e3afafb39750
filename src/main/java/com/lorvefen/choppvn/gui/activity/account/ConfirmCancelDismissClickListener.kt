/*
 * Dialog button handler that only dismisses its dialog, shared as one stateless object.
 */
package com.lorvefen.choppvn.gui.activity.account

import android.content.DialogInterface

internal object ConfirmCancelDismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
    }
}
