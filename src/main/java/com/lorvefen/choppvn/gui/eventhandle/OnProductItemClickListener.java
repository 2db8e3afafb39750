/*
 * Contract that hands the clicked ProductDbModel to the implementer.
 */
package com.lorvefen.choppvn.gui.eventhandle;

import com.lorvefen.choppvn.model.ProductDbModel;

public interface OnProductItemClickListener {
    void onProductItemClicked(ProductDbModel product);
}
