/*
 * A ViewModel with no state or behavior of its own.
 */
package com.lorvefen.choppvn.gui.activity.in_store

import androidx.lifecycle.ViewModel

class StoreVM : ViewModel()
