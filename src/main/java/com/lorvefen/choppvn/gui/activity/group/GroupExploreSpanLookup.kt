/*
 * Gives Paginate's loading row a span of gridSpan grid columns.
 */
package com.lorvefen.choppvn.gui.activity.group

import com.paginate.recycler.LoadingListItemSpanLookup

internal class GroupExploreSpanLookup(private val gridSpan: Int) : LoadingListItemSpanLookup {
    override fun getSpanSize(): Int = gridSpan
}
