/*
 * Shows a vertical list of days, where each row holds a nested list of hours driven by its own
 * TimetableHourListAdapter. That nested adapter receives this outer adapter, so it can call back
 * into it. The selected day and hour positions live here. setSelectedPositionDay stores them and
 * rebinds every row, and the hour index is then handed to each day's nested adapter.
 * setSelectedTimeFrame passes the chosen start and end strings on to the optional listener.
 */
package com.lorvefen.choppvn.gui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.model.ScheduleDayModel
import com.lorvefen.choppvn.model.ScheduleHourModel

class AdapterHourPicker(
    private val context: Context,
    private var listDay: List<ScheduleDayModel>?,
    private val additionSecond: Int,
    private val language: Int,
    private val listener: ((scheduleTimeStart: String, scheduleTimeEnd: String) -> Unit)?
) : RecyclerView.Adapter<AdapterHourPicker.HourPickerVH>() {

    /**
     * Starts at -1 until setSelectedPositionDay runs; read through getSelectedPositionDay.
     */
    private var selectedPositionDay: Int = -1
        private set
    private var selectedPositionHour: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HourPickerVH {
        return HourPickerVH(
            LayoutInflater.from(parent.context).inflate(R.layout
                .item_hour_picker, parent, false)
        )
    }

    override fun onBindViewHolder(holder: HourPickerVH, position: Int) {
        if (position == RecyclerView.NO_POSITION) return
        // listDay is non-null here because getItemCount returns 0 when it is null, so no row is
        // bound.
        holder.bind(position, listDay!![position], selectedPositionHour, this)
    }

    override fun getItemCount(): Int {
        return listDay?.size ?: 0
    }

    /**
     * Replaces the whole list and redraws every row; no diffing is done.
     */
    fun setDayList(listDay: ArrayList<ScheduleDayModel>) {
        this.listDay = listDay
        notifyDataSetChanged()
    }

    fun addOnDemandTime(hourModel: ScheduleHourModel) {
        // Inserts the hour at the top of the first day. A null or empty list or a null hourList
        // makes this a no-op.
        listDay?.firstOrNull()?.hourList?.add(0, hourModel)
        notifyDataSetChanged()
    }

    fun setSelectedPositionDay(selectedPositionDay: Int, selectedPositionHour: Int) {
        // With no listener, the selection is ignored and nothing is refreshed.
        listener?.let {
            this.selectedPositionDay = selectedPositionDay
            this.selectedPositionHour = selectedPositionHour
            // A full refresh is needed because every day row passes selectedPositionHour to the
            // nested adapter it rebuilds.
            notifyDataSetChanged()
        }
    }

    fun getSelectedPositionDay(): Int = selectedPositionDay

    /**
     * Does nothing when the listener is null.
     */
    fun setSelectedTimeFrame(schedulingTimeStart: String, schedulingTimeEnd: String) {
        listener?.invoke(schedulingTimeStart, schedulingTimeEnd)
    }

    inner class HourPickerVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @JvmField
        @BindView(R.id.tv_day_title)
        var tvDayTitle: TextView? = null

        @JvmField
        @BindView(R.id.layout_item_hour_picker)
        var layoutItemHourPicker: LinearLayout? = null

        @JvmField
        @BindView(R.id.rv_hour_list)
        var rvHourList: RecyclerView? = null

        init {
            ButterKnife.bind(this, itemView)
        }

        fun bind(
            position: Int,
            model: ScheduleDayModel,
            selectedPositionHour: Int,
            adapter: AdapterHourPicker
        ) {

            // A fresh nested adapter and layout manager are created on every bind, so a recycled
            // row never keeps the previous day's hours.
            val localAdapter =
                TimetableHourListAdapter(context, position, selectedPositionHour, model, additionSecond, adapter)
            val linearLayoutManager = LinearLayoutManager(context)
            rvHourList!!.adapter = localAdapter
            rvHourList!!.layoutManager = linearLayoutManager

            // A day with no hour items gets a grey title with the not-available string appended;
            // otherwise it gets the normal black title.
            if (localAdapter.itemCount > 0) {
                tvDayTitle!!.text = model.getDisplay(context)
                tvDayTitle!!.setTextColor(ResourcesCompat.getColor(context.resources, R.color.black_main, null))
            } else {
                tvDayTitle!!.text = model.getDisplay(context) + " " + context.getString(R.string.not_available)
                tvDayTitle!!.setTextColor(ResourcesCompat.getColor(context.resources, R.color.grey_8C, null))
            }
        }
    }

    companion object {

        private const val TAG = "AdapterHourPicker"
    }
}
