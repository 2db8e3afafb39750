/*
 * Callback that receives a clicked group name model and its position.
 */
package com.lorvefen.choppvn.gui.adapter.in_store

import com.lorvefen.choppvn.model.GroupNameModel

interface OnNameGroupClickListener {
    fun onNameClicked(name: GroupNameModel, position: Int)
}
