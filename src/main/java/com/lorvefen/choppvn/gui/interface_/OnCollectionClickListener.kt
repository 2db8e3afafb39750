/*
 * Callback that receives the tapped collection and the FrameLayout passed as its load-more
 * progress bar.
 */
package com.lorvefen.choppvn.gui.interface_

import android.widget.FrameLayout

import com.lorvefen.choppvn.model.toparsejson.explore.CollectionJsonModel

interface OnCollectionClickListener {
    fun onCollectionClicked(
        item: CollectionJsonModel,
        loadMoreProgressBar: FrameLayout
    )
}
