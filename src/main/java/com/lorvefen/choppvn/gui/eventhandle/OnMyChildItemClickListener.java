/*
 * Contract for clicks on a child row, identified by its group position and child position.
 */
package com.lorvefen.choppvn.gui.eventhandle;

public interface OnMyChildItemClickListener {
    void onChildItemClicked(int groupPosition, int childPosition);
}
