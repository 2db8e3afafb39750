package com.lorvefen.choppvn.gui.holder.explore

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorvefen.choppvn.databinding.ItemFeatureImageBinding
import com.lorvefen.choppvn.model.PhotoModel
import com.lorvefen.choppvn.utility.GlideImageLoader

/**
 * Pager adapter for feature photos; clickListener receives the item's adapter position, which the
 * caller uses to index its parallel feature list.
 */
class FeatureImageAdapter constructor(
    val photoList: List<PhotoModel>,
    val clickListener: (Int) -> Unit
) :
    RecyclerView.Adapter<FeatureImageAdapter.FeatureImageHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FeatureImageHolder {
        return FeatureImageHolder(
            ItemFeatureImageBinding.inflate(
                LayoutInflater.from(/* context = */ parent.context),
                /* parent = */ parent,
                /* attachToParent = */ false
            )
        )
    }

    override fun onBindViewHolder(
        holder: FeatureImageHolder,
        position: Int
    ) {
        holder.bind(/* photoModel = */ photoList[position], clickListener)
    }

    override fun getItemCount(): Int {
        return photoList.size
    }

    inner class FeatureImageHolder constructor(val binding: ItemFeatureImageBinding) :
        RecyclerView.ViewHolder(/* itemView = */ binding.root) {
        fun bind(
            photoModel: PhotoModel,
            clickListener: (Int) -> Unit
        ) {
            // type is matched as a MIME string: GIFs load animated, "video/mp4" leaves the view
            // empty, and any other value loads as a centre-cropped still. The view is cleared
            // first, so a recycled holder shows no image from its previous item.
            binding.ivFeature.setImageBitmap(null)
            when (photoModel.type) {
                "image/gif" -> {
                    GlideImageLoader.loadGifHasProgressBar(
                        /* context = */ binding.root.context,
                        /* imageView = */ binding.ivFeature,
                        /* url = */ photoModel.url,
                        /* progressBar = */ binding.progressBar
                    )
                }

                "video/mp4" -> {
                    // Videos get no image loaded here
                }

                else -> {
                    GlideImageLoader.loadImageCenterCropHasProgressBar(
                        /* context = */ binding.root.context,
                        /* imageView = */ binding.ivFeature,
                        /* url = */ photoModel.url,
                        /* progressBar = */ binding.progressBar
                    )
                }
            }
            // The position is read when the click happens, so it stays correct after items move
            // without a rebind.
            binding.root.setOnClickListener {
                clickListener(bindingAdapterPosition)
            }
        }
    }
}
