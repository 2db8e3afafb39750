/*
 * Binds the hour-picker row holder's three views by id from the source view and clears them again
 * on unbind, as ButterKnife's Unbinder contract expects. The optional lookups leave a field null
 * when its id is absent from the layout.
 */
package com.lorvefen.choppvn.gui.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.Unbinder
import butterknife.internal.Utils
import com.lorvefen.choppvn.R

/**
 * @param target The object to bind to
 * @param source The root view to source bindings from
 */
class `AdapterHourPicker$HourPickerVH_ViewBinding`(target: AdapterHourPicker.HourPickerVH, source: View) : Unbinder {
    /**
     * Nullable so unbind can tell whether it has already run.
     */
    private var target: AdapterHourPicker.HourPickerVH?

    init {
        this.target = target
        target.layoutItemHourPicker = Utils
            .findOptionalViewAsType(source,
                R.id.layout_item_hour_picker, "field 'layoutItemHourPicker'",
                LinearLayout::class.java)
        target.tvDayTitle = Utils.findOptionalViewAsType(source,
            R.id.tv_day_title, "field 'tvDayTitle'", TextView::class.java)
        target.rvHourList = Utils.findOptionalViewAsType(source,
            R.id.rv_hour_list, "field 'rvHourList'", RecyclerView::class.java)
    }

    override fun unbind() {
        // Unbind works only once: the first call nulls the target, so any later call throws.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        target.layoutItemHourPicker = null
        target.tvDayTitle = null
        target.rvHourList = null
    }
}
