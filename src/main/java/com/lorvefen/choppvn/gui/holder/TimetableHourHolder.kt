/*
 * Renders one delivery-hour row in a RecyclerView and styles it by selection, availability, surge
 * flag and fee sign. The holder reads the slot's availability, surge flag and fee from parallel
 * lists in a ScheduleDayModel, indexed by its own adapter position, so those lists must line up
 * with the adapter's rows. bind first formats the fee text, then takes exactly one styling branch,
 * and last installs a click listener that reports the position only for available slots. Colours
 * are resolved once per holder and reused on every rebind.
 */
package com.lorvefen.choppvn.gui.holder

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.databinding.ItemHourV2Binding
import com.lorvefen.choppvn.model.ScheduleDayModel
import com.lorvefen.choppvn.utility.LanguageSupport
import com.lorvefen.choppvn.utility.MyTextUtils
import com.lorvefen.choppvn.utility.makeGone
import com.lorvefen.choppvn.utility.makeVisible
import kotlin.math.abs

class TimetableHourHolder(val binding: ItemHourV2Binding) :
    RecyclerView.ViewHolder(binding.root) {
    private val context = binding.root.context

    /**
     * Each colour is looked up once when the holder is created. Every bind reuses these ints
     * instead of querying resources again.
     */
    private val white =
        ResourcesCompat.getColor(itemView.context.resources, R.color.white, null)
    private val gray =
        ResourcesCompat.getColor(itemView.context.resources, R.color.grey_8C, null)
    private val orange =
        ResourcesCompat.getColor(itemView.context.resources, R.color.orange, null)
    private val green =
        ResourcesCompat.getColor(itemView.context.resources, R.color.green_34b, null)
    private val black =
        ResourcesCompat.getColor(itemView.context.resources, R.color.text_black_2, null)

    /**
     * Every path below sets the fee text and the tvExtra visibility explicitly. A recycled holder
     * therefore never keeps a label from the row it showed before.
     */
    fun bind(
        selected: Boolean,
        hour: String,
        schedule: ScheduleDayModel,
        callback: (Int) -> Unit
    ) {
        binding.tvHour.text = hour

        // All three lists are indexed by bindingAdapterPosition, so each needs an entry for every
        // row. An element of another type makes the `as` cast throw.
        val available = schedule.availabilityList[bindingAdapterPosition] as Boolean
        val surged = schedule.hourList[bindingAdapterPosition].surged
        val fee = schedule.feeList[bindingAdapterPosition] as Double
        // The sign is dropped here and carried instead by the choice of format string. For
        // example, a fee of -15000.0 is formatted as 15000.0 and then placed in the cashback
        // format.
        val stringMoney: String = MyTextUtils.formatMoneyFloatValue(abs(fee), LanguageSupport.getCurrentLanguageInt(context))
        // Positive fees use fee_format, negative fees use fee_cashback_format, and only an exact
        // 0.0 shows FREE_SHIP.
        val stringFee: String = if (fee > 0.0){
            context.getString(R.string.fee_format, stringMoney)

        }else if (fee < 0.0){
            context.getString(R.string.fee_cashback_format, stringMoney)

        }else{
            context.getString(R.string.FREE_SHIP)

        }
        // The selected style ignores availability and draws white text on a green background. The
        // click listener still gates on availability.
        if (selected) {
            binding.tvHour.setTextColor(white)
            binding.tvHour.setTypeface(binding.tvHour.typeface, Typeface.NORMAL)
            binding.tvFee.text = stringFee
            binding.tvFee.setTextColor(white)
            binding.tvFee.setTypeface(binding.tvFee.typeface, Typeface.NORMAL)
            binding.ivIndicator.background = ResourcesCompat.getDrawable(
                context.resources, R.drawable.indicator_hour_white, null
            )
            if (fee > 0.0) {
                if (surged) {
                    binding.tvExtra.setText(R.string.HIGH_DEMAND)
                    binding.tvExtra.setTextColor(white)
                    makeVisible(binding.tvExtra)
                } else {
                    // A paid, non-surged slot shows no extra label.
                    makeGone(binding.tvExtra)
                }
            } else if(fee < 0.0) {
                binding.tvExtra.setText(R.string.CASH_BACK)
                binding.tvExtra.setTextColor(white)
                makeVisible(binding.tvExtra)
            }else {
                makeGone(binding.tvExtra)

            }
            // This forces white text whichever label branch ran above, including when tvExtra is
            // hidden.
            binding.tvExtra.setTextColor(white)
            binding.layoutItemHour.setBackgroundColor(green)
        } else {
            // A recycled holder may still carry the green selected background. This line resets
            // it, and the next one makes sure the indicator is shown.
            binding.layoutItemHour.setBackgroundColor(Color.WHITE)
            binding.ivIndicator.visibility = View.VISIBLE
            // An unavailable slot shows the overbooked text in gray whatever its fee, and it drops
            // any extra label.
            if (!available) {
                binding.tvHour.setTextColor(gray)
                binding.tvHour.setTypeface(binding.tvHour.typeface, Typeface.NORMAL)
                binding.tvFee.setText(R.string.overbooked)
                binding.tvFee.setTextColor(gray)
                binding.tvFee.setTypeface(binding.tvFee.typeface, Typeface.NORMAL)
                binding.ivIndicator.background = ResourcesCompat.getDrawable(
                    context.resources, R.drawable.indicator_hour_gray, null
                )
                makeGone(binding.tvExtra)
            } else {
                if (fee > 0.0) {
                    binding.tvFee.text = stringFee
                    // A surged paid slot turns orange and gets the HIGH_DEMAND label. A paid slot
                    // without a surge falls through to the label check below.
                    if (surged) {
                        binding.tvHour.setTextColor(orange)
                        binding.tvHour.setTypeface(binding.tvHour.typeface, Typeface.NORMAL)
                        binding.tvFee.setTextColor(orange)
                        binding.tvFee.setTypeface(binding.tvFee.typeface, Typeface.NORMAL)
                        binding.ivIndicator.background = ResourcesCompat.getDrawable(
                            binding.root.context.resources, R.drawable.indicator_hour_orange, null
                        )
                        binding.tvExtra.setText(R.string.HIGH_DEMAND)
                        binding.tvExtra.setTextColor(orange)
                        makeVisible(binding.tvExtra)
                    } else {
                        // The match is on the displayed text against the localized
                        // delivery_one_hour string. Only a label equal to that string gets the
                        // bold orange style; any other paid slot is black.
                        if (hour == context.getString(R.string.delivery_one_hour)) {
                            binding.tvHour.setTextColor(orange)
                            binding.tvHour.setTypeface(binding.tvHour.typeface, Typeface.BOLD)
                            binding.tvFee.setTextColor(orange)
                            binding.tvFee.setTypeface(binding.tvFee.typeface, Typeface.BOLD)
                            binding.ivIndicator.background = ResourcesCompat.getDrawable(
                                context.resources, R.drawable.indicator_hour_orange, null
                            )
                            makeGone(binding.tvExtra)
                        } else {
                            binding.tvHour.setTextColor(black)
                            binding.tvHour.setTypeface(binding.tvHour.typeface, Typeface.NORMAL)
                            binding.tvFee.setTextColor(black)
                            binding.tvFee.setTypeface(binding.tvFee.typeface, Typeface.NORMAL)
                            binding.ivIndicator.background = ResourcesCompat.getDrawable(
                                context.resources, R.drawable.indicator_hour_black, null
                            )
                            makeGone(binding.tvExtra)
                        }
                    }
                } else if(fee < 0.0) {
                    // A negative fee is styled green and bold, and it shows the CASH_BACK label.
                    binding.tvHour.setTextColor(green)
                    binding.tvHour.setTypeface(binding.tvHour.typeface, Typeface.BOLD)
                    binding.tvFee.text = stringFee
                    binding.tvFee.setTextColor(green)
                    binding.tvFee.setTypeface(binding.tvFee.typeface, Typeface.BOLD)
                    binding.ivIndicator.background = ResourcesCompat.getDrawable(
                        context.resources, R.drawable.indicator_hour_green, null
                    )
                    binding.tvExtra.setText(R.string.CASH_BACK)
                    binding.tvExtra.setTextColor(green)
                    makeVisible(binding.tvExtra)
                }else {
                    // A zero fee gets the same green bold style as cashback, but with no extra
                    // label.
                    binding.tvHour.setTextColor(green)
                    binding.tvHour.setTypeface(binding.tvHour.typeface, Typeface.BOLD)
                    binding.tvFee.text = stringFee
                    binding.tvFee.setTextColor(green)
                    binding.tvFee.setTypeface(binding.tvFee.typeface, Typeface.BOLD)
                    binding.ivIndicator.background = ResourcesCompat.getDrawable(
                        context.resources, R.drawable.indicator_hour_green, null
                    )
                    makeGone(binding.tvExtra)
                }
            }
        }
        // The listener is replaced on each bind and captures this bind's `available` value. It
        // reads bindingAdapterPosition at click time, so the callback receives the row's current
        // position.
        binding.layoutItemHour.setOnClickListener {
            if (available){
                callback(bindingAdapterPosition)
            }
        }
    }
}
