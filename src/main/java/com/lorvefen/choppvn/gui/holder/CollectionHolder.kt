/*
 * Shows one cell of a collection grid inside a ripple wrapper, either a collection card or a "see
 * all" cell. bind picks the mode from the item: a complete item fills the card and routes taps to
 * the click callback. Anything else shows the "see all" cell, which hides itself on tap and then
 * calls the load-more callback.
 */
package com.lorvefen.choppvn.gui.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.balysv.materialripple.MaterialRippleLayout
import com.lorvefen.choppvn.databinding.ItemCollectionBinding
import com.lorvefen.choppvn.model.toparsejson.explore.CollectionJsonModel
import com.lorvefen.choppvn.utility.GlideImageLoader
import com.lorvefen.choppvn.utility.makeGone
import com.lorvefen.choppvn.utility.makeVisible

/**
 * The ripple layout wraps the binding root and becomes the holder's itemView, so the binding root
 * sits inside it.
 */
class CollectionHolder(val binding: ItemCollectionBinding): RecyclerView.ViewHolder(MaterialRippleLayout.on(binding.root)
    .rippleOverlay(true).rippleAlpha(0.2f).rippleColor(0xff585858.toInt())
    .rippleHover(true).create()) {

    companion object {
        fun create(parent: ViewGroup): CollectionHolder {
            val binding = ItemCollectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CollectionHolder(binding)
        }
    }

    fun bind(item: CollectionJsonModel?, clickListener: ((CollectionJsonModel) -> Unit)?, loadMoreCollectionListener: (() -> Unit)?) {
        // A card needs non-null fields, images, name and author; a null item or any missing value
        // falls to the see-all branch.
        if (item?.fields != null && item.fields.images != null && item.fields.name != null && item.fields.author != null) {
            if(item.fields.videoUrls != null && item.fields.videoUrls.size > 0) {
                binding.ivPlayVideo.makeVisible()
            }else
                binding.ivPlayVideo.makeGone()
            // Each branch sets both cells' visibility because a recycled view may still be showing
            // the other mode.
            binding.itemCollection.makeVisible()
            binding.itemSeeAll.makeGone()
            try {
                // Cleared before loading so a recycled view does not show the previous item's
                // image; getOrNull passes a null URL when the image list is empty.
                binding.imgProduct.setImageBitmap(null)
                GlideImageLoader.loadImage(binding.root.context, binding.imgProduct, item?.fields?.images!!.getOrNull(0)?.url)
                binding.tvCollectionName.text = item.fields.name
                binding.tvAuthor.text = item.fields.author
                try{
                    binding.itemRoot.setOnClickListener {
                        clickListener?.invoke(item)
                    }
                } catch (e: Exception){
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            binding.itemCollection.makeGone()
            binding.itemSeeAll.makeVisible()
            try{
                binding.itemSeeAll.setOnClickListener {
                    binding.itemSeeAll.makeGone()
                    loadMoreCollectionListener?.invoke()
                }
            } catch (ex: Exception){
            ex.printStackTrace()
            }
        }
    }
}
