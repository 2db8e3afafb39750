/*
 * Shows one schedule day's hours as a selectable list and reports a tapped hour to the shared
 * AdapterHourPicker, which holds the selected day. A tap stores the hour index, records the day
 * and hour in the picker and passes the matching time frame.
 */
package com.lorvefen.choppvn.gui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lorvefen.choppvn.databinding.ItemHourV2Binding
import com.lorvefen.choppvn.gui.holder.TimetableHourHolder
import com.lorvefen.choppvn.model.ScheduleDayModel
import com.lorvefen.choppvn.utility.LanguageSupport

class TimetableHourListAdapter(
    val context: Context,
    private val selectedPositionDay: Int,
    private var selectedPositionHour: Int,
    private val schedule: ScheduleDayModel,
    private val additionalSecond: Int,
    private val adapterHourPicker:AdapterHourPicker
): RecyclerView.Adapter<TimetableHourHolder>() {
    private var hourList: ArrayList<String>
    init {
        // Built only once, so later language or schedule changes don't show here.
        hourList = schedule.getListHourDisplay(context,LanguageSupport.getCurrentLanguageInt(context),additionalSecond)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimetableHourHolder {
        return TimetableHourHolder(ItemHourV2Binding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun onBindViewHolder(holder: TimetableHourHolder, position: Int) {
        if (position == -1) return
        // A row is highlighted only when it is the stored hour and this adapter's day is the
        // picker's selected day.
        val isSelected = (position == selectedPositionHour && selectedPositionDay == adapterHourPicker.getSelectedPositionDay())
        val model = hourList[position]
        holder.bind(isSelected,model,schedule){ newPosition->
            if (newPosition!=-1){
                selectedPositionHour = newPosition
                adapterHourPicker.setSelectedPositionDay(selectedPositionDay,selectedPositionHour)
                // newPosition indexes schedule.hourList directly, so its order must match
                // hourList. A begin of "On" sends an empty frame.
                val time = schedule.hourList[newPosition]
                if (time.begin == "On")
                    adapterHourPicker.setSelectedTimeFrame("","")
                else
                    adapterHourPicker.setSelectedTimeFrame(time.begin,time.end)
            }
        }
    }
    override fun getItemCount(): Int {
        return hourList.size
    }
}
