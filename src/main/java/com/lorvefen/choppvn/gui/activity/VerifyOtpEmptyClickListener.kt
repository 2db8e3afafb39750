package com.lorvefen.choppvn.gui.activity

import android.view.View

/**
 * A single stateless click handler that ignores every tap.
 */
internal object VerifyOtpEmptyClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        // do nothing
    }
}
