/*
 * A group click listener that returns true, marking every tap as handled so groups never expand or
 * collapse on click.
 */
package com.lorvefen.choppvn.gui.fragment.cart

import android.view.View
import android.widget.ExpandableListView

internal object InitYourCartListViewGroupClickListener : ExpandableListView.OnGroupClickListener {
    override fun onGroupClick(expandableListView: ExpandableListView, view: View, i: Int, l: Long): Boolean {
        return true
    }
}
