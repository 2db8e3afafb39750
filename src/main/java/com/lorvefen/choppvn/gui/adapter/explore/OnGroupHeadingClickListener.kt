/*
 * Callback for a tap on a group heading, given a possibly null group id.
 */
package com.lorvefen.choppvn.gui.adapter.explore

interface OnGroupHeadingClickListener {
    fun onHeadingClicked(groupId: String?)
}
