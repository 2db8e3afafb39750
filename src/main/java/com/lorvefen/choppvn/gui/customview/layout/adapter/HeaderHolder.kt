/*
 * Builds the header row's view holder and sets up its views once, when the holder is created. The
 * layoutTemp view is cleared and set to 1.0, and the retail price is drawn gray in a light font.
 */
package com.lorvefen.choppvn.gui.customview.layout.adapter

import androidx.recyclerview.widget.RecyclerView
import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.databinding.HeaderProductBinding
import com.lorvefen.choppvn.utility.FontUtils

class HeaderHolder(val binding: HeaderProductBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * These steps run once per holder rather than on each bind, so they hold across rebinds.
     */
    init {
        binding.layoutTemp.deleteText()
        binding.layoutTemp.setValue(1.0)
        binding.retailPrice.setTextValueColor(R.color.gray)
        binding.retailPrice.setTextSymbolColor(R.color.gray)
        binding.retailPrice.setStyleface(FontUtils.latoLight300)
    }
}
