/*
 * Dialog button handler that just closes its dialog, kept as one stateless shared object.
 */
package com.lorvefen.choppvn.gui.activity.account

import android.content.DialogInterface

internal object RescheduleDismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
    }
}
