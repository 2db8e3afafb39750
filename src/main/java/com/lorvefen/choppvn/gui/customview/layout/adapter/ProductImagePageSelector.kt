/*
 * A click callback that moves the header's image pager to the tapped position and ignores the URL.
 */
package com.lorvefen.choppvn.gui.customview.layout.adapter

internal class ProductImagePageSelector(private val headerHolder: HeaderHolder) : (String, Int) -> Unit {
    override fun invoke(url: String, position: Int) {
        headerHolder.binding.vpImage.currentItem = position
    }

}
