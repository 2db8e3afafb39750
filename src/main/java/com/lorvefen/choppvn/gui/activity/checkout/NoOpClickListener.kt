/*
 * Handles clicks by doing nothing, so a view given it consumes clicks without effect.
 */
package com.lorvefen.choppvn.gui.activity.checkout

import android.view.View

internal object NoOpClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        // No operation
    }
}
