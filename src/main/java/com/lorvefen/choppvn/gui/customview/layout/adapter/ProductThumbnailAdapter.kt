/*
 * Shows a row of thumbnails and marks one as selected by giving its ctBound container a
 * background. Taps pass the URL and position to onThumbnailClickListener but do not move the
 * highlight. Callers must call updateSelectedPosition for that, and only the old and new rows are
 * redrawn.
 */
package com.lorvefen.choppvn.gui.customview.layout.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.databinding.ItemFeatureThumbnailBinding
import com.lorvefen.choppvn.utility.GlideImageLoader

class ProductThumbnailAdapter(
    private val urlList: List<String>,
    val onThumbnailClickListener: (String, Int) -> Unit
): RecyclerView.Adapter<ProductThumbnailAdapter.ProductThumbnailHolder>(){

    /**
     * Both indexes start at 0, so the first thumbnail is highlighted before any selection is made.
     */
    private var previousSelectedPosition = 0
    private var selectedPosition = 0


    inner class ProductThumbnailHolder(val binding: ItemFeatureThumbnailBinding): RecyclerView.ViewHolder(binding.root){
        fun bind(url: String){
            GlideImageLoader.loadImageHasProgressBar(binding.root.context, binding.ivThumbnail, url, binding.progressBar)
            binding.ivThumbnail.setOnClickListener {
                onThumbnailClickListener.apply {
                    this(url, bindingAdapterPosition)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductThumbnailHolder {
        val binding = ItemFeatureThumbnailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProductThumbnailHolder(binding)
    }

    override fun onBindViewHolder(holder: ProductThumbnailHolder, position: Int) {
        holder.bind(urlList[position])
        // Each bind sets the background one way or the other, because a recycled holder may still
        // carry the highlight from another row.
        if(position != selectedPosition){
            holder.binding.ctBound.setBackgroundResource(0)
        } else {
            holder.binding.ctBound.setBackgroundResource(R.drawable.bkg_feature_thumbnail)
        }
    }

    override fun getItemCount(): Int {
        return urlList.size
    }

    fun updateSelectedPosition(position: Int){
        // The old index is saved before it is overwritten so that both rows get redrawn. For
        // example, moving from 2 to 5 rebinds rows 2 and 5 and nothing else.
        previousSelectedPosition = selectedPosition
        selectedPosition = position

        notifyItemChanged(previousSelectedPosition)
        notifyItemChanged(selectedPosition)
    }
}
