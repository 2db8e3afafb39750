/*
 * Draws one indicator per delivery hour of a schedule day, colored by that hour's availability,
 * fee and surge state. The item count comes from the schedule's fee list, and each bind reads the
 * availability, fee and hour lists at the holder's adapter position, so those lists need at least
 * as many entries as the fee list. Display labels for the hours are computed once, at
 * construction, and are compared with the one-hour delivery string.
 */
package com.lorvefen.choppvn.gui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.model.ScheduleDayModel
import com.lorvefen.choppvn.utility.LanguageSupport
import com.lorvefen.choppvn.utility.makeVisible

class AdapterHourIndicator(
    private val context: Context,
    private val schedule: ScheduleDayModel,
    private val language: Int,
    private val additionalSecond: Int
) : RecyclerView.Adapter<AdapterHourIndicator.HourIndicatorVH>() {

    /**
     * Built from the current app language at construction and not refreshed afterwards, so a
     * changed schedule or language needs a new adapter.
     */
    private var hourList: ArrayList<String> =
        schedule.getListHourDisplay(
            context,
            LanguageSupport.getCurrentLanguageInt(context),
            additionalSecond
        )

    inner class HourIndicatorVH(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        @JvmField
        @BindView(R.id.iv_indicator)
        var ivIndicator: ImageView? = null

        init {
            ButterKnife.bind(this, itemView)
        }

        fun bind(schedule: ScheduleDayModel) {
            ivIndicator!!.makeVisible()
            // Color rules: an unavailable hour is gray; an available hour with no fee is green; a
            // paid hour is orange when surged or when its label equals the one-hour delivery
            // string, otherwise black. E.g. a fee of 15000 on a non-surged hour with another label
            // gives black.
            if(!schedule.availabilityList[bindingAdapterPosition]){
                ivIndicator!!.background =
                    ResourcesCompat.getDrawable(context.resources, R.drawable.indicator_hour_gray, null)
            }else{
                // A fee of 0 or less takes the green branch.
                if(schedule.feeList[bindingAdapterPosition].toDouble() > 0){
                    if(schedule.hourList[bindingAdapterPosition].surged || hourList[bindingAdapterPosition] == context.getString(
                            R.string.delivery_one_hour
                        ) ){
                        ivIndicator!!.background =
                            ResourcesCompat.getDrawable(context.resources, R.drawable.indicator_hour_orange, null)
                    }else{
                        ivIndicator!!.background =
                            ResourcesCompat.getDrawable(context.resources, R.drawable.indicator_hour_black, null)
                    }
                }else{
                    ivIndicator!!.background =
                        ResourcesCompat.getDrawable(context.resources, R.drawable.indicator_hour_green, null)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HourIndicatorVH {
        val view =
            when (viewType) {
                else -> {
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_hour_indicator, parent, false)
                }
            }
        return HourIndicatorVH(view)
    }

    override fun onBindViewHolder(holder: HourIndicatorVH, position: Int) {
        // bind looks up its entries by bindingAdapterPosition, not by this position argument.
        if (position != RecyclerView.NO_POSITION) {
            holder.bind(schedule)
        }
    }

    override fun getItemCount(): Int {
        return schedule.feeList.size
    }
}
