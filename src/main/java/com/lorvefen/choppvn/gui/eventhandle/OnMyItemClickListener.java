/*
 * Contract for clicks on an item, identified by its position.
 */
package com.lorvefen.choppvn.gui.eventhandle;

public interface OnMyItemClickListener {
    void onItemClicked(int position);
}
