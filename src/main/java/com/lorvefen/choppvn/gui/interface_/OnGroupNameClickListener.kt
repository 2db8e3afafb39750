/*
 * Callback for a tap on a group name, which is identified only by its position.
 */
package com.lorvefen.choppvn.gui.interface_

interface OnGroupNameClickListener {
    fun onItemClickNameGroup(position: Int)
}
