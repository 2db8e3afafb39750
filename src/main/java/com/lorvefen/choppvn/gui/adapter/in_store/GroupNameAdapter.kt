/*
 * Shows a list of group names, one GroupNameHolder per entry, each bound with its position, its
 * model and the current listener.
 */
package com.lorvefen.choppvn.gui.adapter.in_store

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorvefen.choppvn.gui.holder.GroupNameHolder
import com.lorvefen.choppvn.gui.interface_.OnGroupNameClickListener
import com.lorvefen.choppvn.model.GroupNameModel

class GroupNameAdapter() : RecyclerView.Adapter<GroupNameHolder>() {
    var listener: OnGroupNameClickListener? = null
    /**
     * setList stores the given list by reference; no copy is kept.
     */
    private var list: List<GroupNameModel> = ArrayList()

    /**
     * Fills the list right after the empty primary constructor has run.
     */
    constructor(list: ArrayList<GroupNameModel>) : this() {
        setList(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupNameHolder {
        return GroupNameHolder.create(parent)
    }

    override fun onBindViewHolder(holder: GroupNameHolder, position: Int) {
        // The listener is read at bind time, so a listener set later reaches only rows bound after
        // that.
        holder.bind(position, list[position], listener)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setList(list: List<GroupNameModel>) {
        this.list = list
        notifyDataSetChanged()
    }

    fun getList(): List<GroupNameModel> {
        return list
    }
}
