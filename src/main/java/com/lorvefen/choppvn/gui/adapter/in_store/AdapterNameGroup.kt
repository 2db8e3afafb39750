/*
 * Shows group names as tappable items, coloring each one by the isFocus flag stored in its
 * GroupNameModel. The adapter keeps its own copy of the names, which the secondary constructor
 * fills and setNameList replaces. It never changes focus itself, so a caller must update the
 * models and call setNameList to move the highlight. Taps go to listener together with the model
 * and the holder's position.
 */
package com.lorvefen.choppvn.gui.adapter.in_store

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lorvefen.choppvn.databinding.ItemNameBinding
import com.lorvefen.choppvn.model.GroupNameModel

class AdapterNameGroup(private var context: Context) : RecyclerView.Adapter<AdapterNameGroup.NameHolder>() {

    /**
     * Callers' lists are copied in here, so later changes to those lists reach the adapter only
     * through setNameList.
     */
    private val nameList: MutableList<GroupNameModel> = ArrayList()
    var listener: OnNameGroupClickListener? = null

    constructor(nameList: List<GroupNameModel>, context: Context) : this(context) {
        this.nameList.addAll(nameList)
    }

    inner class NameHolder(val binding: ItemNameBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(groupName: GroupNameModel) {
            binding.tvNameGroup.text = groupName.nameGroup
            // A focused name gets the same color on its text and underline. Others get a different
            // text color and the "#00000000" underline color.
            if (groupName.isFocus) {
                binding.tvNameGroup.setTextColor(Color.parseColor("#FA7F50"))
                binding.underLine.setBackgroundColor(Color.parseColor("#FA7F50"))
            } else {
                binding.tvNameGroup.setTextColor(Color.parseColor("#94907F"))
                binding.underLine.setBackgroundColor(Color.parseColor("#00000000"))
            }
            // The listener is read when the tap happens, so a listener set after binding still
            // receives taps.
            binding.root.setOnClickListener {
                if (listener != null) {
                    listener!!.onNameClicked(groupName, position)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NameHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewBinding = ItemNameBinding.inflate(inflater, parent, false)
        return NameHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: NameHolder, position: Int) {


        holder.bind(nameList[position])
    }

    override fun getItemCount(): Int {
        return nameList.size
    }

    /**
     * Refreshes every row, since any entry, including its focus state, may have changed.
     */
    fun setNameList(nameList: List<GroupNameModel>) {
        this.nameList.clear()
        this.nameList.addAll(nameList)
        notifyDataSetChanged()
    }
}
