/*
 * Shows a horizontal strip of thumbnails for a list of PhotoModel items and draws a highlight
 * background behind the one at selectedPosition. The selection is set from outside through
 * updateSelectedPosition, which rebinds every row so that the old highlight is cleared and the new
 * one drawn. A tap reports the tapped photo and its adapter position to onThumbnailClickListener.
 */
package com.lorvefen.choppvn.gui.holder.explore

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.databinding.ItemFeatureThumbnailBinding
import com.lorvefen.choppvn.model.PhotoModel
import com.lorvefen.choppvn.utility.GlideImageLoader

class FeatureThumbnailAdapter constructor(
    val photoList: List<PhotoModel>,
    val onThumbnailClickListener: (PhotoModel, Int) -> Unit
) : RecyclerView.Adapter<FeatureThumbnailAdapter.FeatureThumbnailHolder>() {

    /**
     * Starts at 0, so the first thumbnail is highlighted before any page change is reported.
     */
    private var selectedPosition = 0
    private var previousSelectedPosition = 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FeatureThumbnailHolder {
        return FeatureThumbnailHolder(
            ItemFeatureThumbnailBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: FeatureThumbnailHolder,
        position: Int
    ) {
        holder.bind(photoList[position])
        // Both branches set the background because holders are recycled. If a reused row is not
        // reset, it keeps an old highlight. For example, after the selection moves from 0 to 3,
        // row 0 rebinds with resource 0, which removes its background.
        if (position != selectedPosition) {
            holder.binding.ctBound.setBackgroundResource(0)
        } else {
            holder.binding.ctBound.setBackgroundResource(R.drawable.bkg_feature_thumbnail)
        }
    }

    override fun getItemCount(): Int {
        return photoList.size
    }

    fun updateSelectedPosition(position: Int) {
        previousSelectedPosition = selectedPosition
        selectedPosition = position
        // A full rebind redraws both the row losing the highlight and the row gaining it.
        notifyDataSetChanged()
    }

    inner class FeatureThumbnailHolder constructor(val binding: ItemFeatureThumbnailBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(photoModel: PhotoModel) {
            // Cleared first, so a recycled row shows no image from its previous item.
            binding.ivThumbnail.setImageBitmap(null)
            when (photoModel.type) {
                "image/gif" -> {
                    GlideImageLoader.loadGifHasProgressBar(
                        binding.root.context,
                        binding.ivThumbnail,
                        photoModel.url,
                        binding.progressBar
                    )
                }

                "video/mp4" -> {
                    // Videos get no image loaded here
                }

                else -> {
                    // Thumbnails use loadImageHasProgressBar rather than the centre-crop call used
                    // by the large pager images.
                    GlideImageLoader.loadImageHasProgressBar(
                        binding.root.context,
                        binding.ivThumbnail,
                        photoModel.url,
                        binding.progressBar
                    )
                }
            }
            // The listener sits on the image view, not the row root, and reads
            // bindingAdapterPosition when the tap happens, so it gets the row's current position.
            binding.ivThumbnail.setOnClickListener {
                onThumbnailClickListener(photoModel, bindingAdapterPosition)
            }
        }
    }
}
