/*
 * Sets the checkout footer's visibility from the activity's keyboard flag as it stands when this
 * runs, not when it was posted.
 */
package com.lorvefen.choppvn.gui.activity.checkout

import android.view.View

class FooterVisibilityRunnable(private val listener: KeyboardLayoutListener) : Runnable {
    override fun run() {
        listener.activity.mLayoutFooterAct!!.visibility =
            if (listener.activity.mIsKeyBoardShown) View.GONE else View.VISIBLE
    }
}
