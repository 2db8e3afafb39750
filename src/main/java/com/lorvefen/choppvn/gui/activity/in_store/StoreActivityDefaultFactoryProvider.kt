/*
 * A function object that returns the given activity's default ViewModel factory on each call.
 */
package com.lorvefen.choppvn.gui.activity.in_store

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class StoreActivityDefaultFactoryProvider(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
