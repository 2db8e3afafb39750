/*
 * Binds and releases the holder's indicator view for ButterKnife. The constructor looks up
 * iv_indicator in the item view as an optional ImageView and stores it on the holder; unbind
 * clears it and throws if called a second time.
 */
package com.lorvefen.choppvn.gui.adapter

import android.view.View
import android.widget.ImageView
import butterknife.Unbinder
import butterknife.internal.Utils
import com.lorvefen.choppvn.R

// ButterKnife finds this class by name: "<holder class name>_ViewBinding"
class `AdapterHourIndicator$HourIndicatorVH_ViewBinding`(
    target: AdapterHourIndicator.HourIndicatorVH,
    source: View
) :
    Unbinder {
    private var target: AdapterHourIndicator.HourIndicatorVH?

    init {
        this.target = target
        target.ivIndicator = Utils.findOptionalViewAsType(
            source, R.id.iv_indicator, "field 'ivIndicator'",
            ImageView::class.java
        )
    }

    override fun unbind() {
        val target: AdapterHourIndicator.HourIndicatorVH =
            this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        target.ivIndicator = null
    }
}
