/*
 * Callback for a tapped product that passes both the product and its position.
 */
package com.lorvefen.choppvn.gui.interface_

import com.lorvefen.choppvn.model.ProductDbModel

interface OnProductClickListener {
    fun onProductClicked(item: ProductDbModel, position: Int)
}
