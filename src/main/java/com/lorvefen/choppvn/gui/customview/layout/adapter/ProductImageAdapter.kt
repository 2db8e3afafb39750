/*
 * Shows each URL in urlList as a center-cropped image with a progress bar, and reports each tap as
 * the URL plus its adapter position. The list is only read here, so its size alone sets the item
 * count.
 */
package com.lorvefen.choppvn.gui.customview.layout.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorvefen.choppvn.databinding.ItemFeatureImageBinding
import com.lorvefen.choppvn.utility.GlideImageLoader

class ProductImageAdapter(private val urlList: List<String>, val clickListener: (url: String, pos: Int) -> Unit) : RecyclerView.Adapter<ProductImageAdapter.ProductImageHolder>(){
    inner class ProductImageHolder(val binding: ItemFeatureImageBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(url: String) {
            GlideImageLoader.loadImageCenterCropHasProgressBar(binding.root.context, binding.ivFeature, url, binding.progressBar)
            // The position is read when the click happens rather than when the row is bound, so it
            // follows the holder's current place; RecyclerView gives NO_POSITION if the holder is
            // no longer in the adapter.
            binding.root.setOnClickListener { clickListener(url, bindingAdapterPosition) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductImageHolder {
        // attachToRoot is false because RecyclerView attaches item views itself.
        val itemBinding = ItemFeatureImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ProductImageHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ProductImageHolder, position: Int) {
        holder.bind(urlList[position])
    }

    override fun getItemCount(): Int {
        return urlList.size
    }
}
