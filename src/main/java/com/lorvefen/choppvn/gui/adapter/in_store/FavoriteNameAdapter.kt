/*
 * Shows a row of group-name tabs, where the focused tab has black text and an orange underline.
 * Names are added one at a time or replaced in bulk. setFocus and isFocus work on the isFocus
 * flags in the models. A tap on a name only reports its position through OnItemClickNameGroup; the
 * listener has to call setFocus and refresh the list to move the highlight.
 */
package com.lorvefen.choppvn.gui.adapter.in_store

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.model.GroupNameModel

class FavoriteNameAdapter : RecyclerView.Adapter<FavoriteNameAdapter.ViewHolder>() {
    /**
     * The capacity of 2 only sizes the first buffer; the list still grows when more names are
     * added.
     */
    private val nameList = ArrayList<GroupNameModel>(2)
    var onItemClickNameGroup: OnItemClickNameGroup? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_name, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvNameGroup!!.text = nameList[position].nameGroup

        // Colours are set in both branches so a recycled holder does not keep the previous tab's
        // style.
        if (nameList[position].isFocus) {
            holder.tvNameGroup!!.setTextColor(Color.parseColor("#000000"))
            holder.underLine!!.setBackgroundResource(R.color.orange)
        } else {
            holder.tvNameGroup!!.setTextColor(Color.parseColor("#94907F"))
            holder.underLine!!.setBackgroundResource(R.color.transparent)
        }

        holder.tvNameGroup!!.setOnClickListener {
            // The position is captured when the row is bound, and the listener may be null, in
            // which case taps are ignored.
            onItemClickNameGroup?.onItemClickNameGroup(position)
        }
    }

    override fun getItemCount(): Int {
        return nameList.size
    }

    fun addName(name: GroupNameModel) {
        nameList.add(name)
        notifyItemInserted(nameList.size - 1)
    }

    fun addName(name: GroupNameModel, position: Int) {
        // A position past the last index appends instead of inserting at that slot. For example,
        // with two names, position 5 adds the name at index 2. Any index from 0 to size-1 replaces
        // that name in place.
        if (position > nameList.size - 1) {
            nameList.add(name)
            notifyItemInserted(nameList.size - 1)
        } else {
            nameList[position] = name
            notifyItemChanged(position)
        }
    }

    fun setNameList(list: ArrayList<GroupNameModel>) {
        nameList.clear()
        nameList.addAll(list)
        notifyDataSetChanged()
    }

    fun isFocus(position: Int): Boolean {
        // An index outside the list throws, just like ArrayList.get.
        return nameList[position].isFocus
    }


    /**
     * Exactly one flag ends up true, or none if position is out of range. Only the models change
     * and no notify call is made, so the colours update on the next bind.
     */
    fun setFocus(position: Int) {
        nameList.forEachIndexed { index, groupNameModel ->
            groupNameModel.isFocus = index == position
        }
    }

    interface OnItemClickNameGroup {
        fun onItemClickNameGroup(position: Int)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @JvmField
        @BindView(R.id.tv_name_group)
        var tvNameGroup: TextView? = null
        @JvmField
        @BindView(R.id.under_line)
        var underLine: View? =
            null

        init {
            // Fills the @BindView fields from itemView; until then they are null, which the !! in
            // onBindViewHolder depends on.
            ButterKnife.bind(this, itemView)

        }
    }
}
