/*
 * Callback fired when the "see more" control is tapped; it carries no data.
 */
package com.lorvefen.choppvn.gui.interface_

interface OnSeeMoreClickListener {
    fun onSeeMoreClicked()
}
