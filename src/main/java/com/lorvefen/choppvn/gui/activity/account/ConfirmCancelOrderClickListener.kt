/*
 * Dialog button handler that dismisses the dialog first, then runs the cancel-order callback
 * passed in by its creator.
 */
package com.lorvefen.choppvn.gui.activity.account

import android.content.DialogInterface

internal class ConfirmCancelOrderClickListener(
    private val cancelOrderCallback: () -> Unit
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
        this.cancelOrderCallback()
    }
}
