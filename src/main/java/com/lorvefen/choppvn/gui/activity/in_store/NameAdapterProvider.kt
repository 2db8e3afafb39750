/*
 * A function object that returns a new GroupNameAdapter on each call.
 */
package com.lorvefen.choppvn.gui.activity.in_store

import com.lorvefen.choppvn.gui.adapter.in_store.GroupNameAdapter

internal object NameAdapterProvider : () -> GroupNameAdapter {
    override fun invoke() = GroupNameAdapter()
}
