/*
 * Callback contract that reports a tapped grid feature along with an origin string.
 */
package com.lorvefen.choppvn.gui.holder

import com.lorvefen.choppvn.model.FeatureDbModel

interface OnGridClickListener {
    fun onGridClicked(feature: FeatureDbModel, origin: String)
}
