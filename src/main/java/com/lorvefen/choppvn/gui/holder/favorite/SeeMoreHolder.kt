/*
 * Shows a "see more" row in a RecyclerView. When tapped, the row swaps itself for a progress bar
 * and notifies the listener to load more.
 */
package com.lorvefen.choppvn.gui.holder.favorite

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.recyclerview.widget.RecyclerView

import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.gui.interface_.OnSeeMoreClickListener

class SeeMoreHolder(v: View) : RecyclerView.ViewHolder(v) {

    private val llSeeMore: LinearLayout = v.findViewById(R.id.ll_see_more)
    private val progressBar: ProgressBar = v.findViewById(R.id.progress_bar)

    /**
     * Every bind restores the visible row and hides the progress bar, because a recycled holder
     * may still show the bar from an earlier tap.
     */
    fun bind( listener: OnSeeMoreClickListener) {
        llSeeMore.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
        llSeeMore.setOnClickListener {
            llSeeMore.visibility = View.GONE
            progressBar.visibility = View.VISIBLE
            listener.onSeeMoreClicked()
        }
    }

}
