/*
 * A function object that returns the given activity's ViewModelStore on each call.
 */
package com.lorvefen.choppvn.gui.activity.in_store

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class StoreActivityViewModelStoreProvider(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
