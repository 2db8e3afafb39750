/*
 * Cancel listener that ignores the cancel, so dismissing the dialog starts nothing more.
 */
package com.lorvefen.choppvn.gui.fragment.cart

import android.content.DialogInterface

internal object CallApiCheckProductListCancelListener : DialogInterface.OnCancelListener {
    override fun onCancel(dialogInterface: DialogInterface) {
        // do nothing
    }
}
