/*
 * On each global layout pass, infers whether the soft keyboard is open by comparing the activity
 * root with its root view, and stores the result in the activity. While the keyboard is open it
 * hides the footer and the money detail.
 */
package com.lorvefen.choppvn.gui.activity.checkout

import android.view.View
import android.view.ViewTreeObserver
import com.lorvefen.choppvn.R

class KeyboardLayoutListener(val activity: ActCheckOut) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        try {
            // A gap above R.dimen.keyboard_height counts as the keyboard; e.g. a root view of 1920
            // px over a root of 1100 px gives 820.
            val heightDiff = activity.mLayoutActRoot!!.rootView.height - activity.mLayoutActRoot!!.height
            if (heightDiff > activity.resources.getDimension(R.dimen.keyboard_height)) {
                activity.mIsKeyBoardShown = true
            } else if (activity.mIsKeyBoardShown) {
                activity.mIsKeyBoardShown = false
            }
            if (activity.mIsKeyBoardShown) {
                activity.mLayoutFooterAct!!.visibility = if (activity.mIsKeyBoardShown) View.GONE else View.VISIBLE
                activity.displayMoneyDetail(false)
            } else {
                // The 20 ms delay means the flag is read again later, so a keyboard reopening
                // meanwhile keeps the footer hidden.
                activity.mLayoutFooterAct!!.postDelayed(FooterVisibilityRunnable(this), 20)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
