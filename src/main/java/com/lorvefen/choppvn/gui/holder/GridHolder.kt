/*
 * Binds one featured-slide cell: sets its width from the screen width, picks a photo variant by
 * screen density, loads it rounded with a progress spinner, and shows the name only when it is not
 * empty. The click listener reports the position passed in at bind time.
 */
package com.lorvefen.choppvn.gui.holder

import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorvefen.choppvn.databinding.ItemGridBinding
import com.lorvefen.choppvn.model.PhotoModel
import com.lorvefen.choppvn.model.toparsejson.explore.FeaturedSlideJsonModel
import com.lorvefen.choppvn.utility.GlideImageLoader
import com.lorvefen.choppvn.utility.makeGone
import com.lorvefen.choppvn.utility.makeVisible

class GridHolder(val binding: ItemGridBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        position: Int,
        item: FeaturedSlideJsonModel,
        clickListener: ((Int) -> Unit)? = null
    ) {
        val width = binding.root.context.resources.displayMetrics.widthPixels
        // Just under a third of the screen width: 1080 px gives 348 px.
        itemView.layoutParams.width = (width / 3.1).toInt()
        // Clears the recycled cell's old image so it does not show while the new one loads.
        binding.ivSlide.setImageDrawable(null)
        try {
            var photoJsonModel: PhotoModel? = null
            // Only exact density matches choose photo3x (480 and 640 dpi); 420 or 560 dpi fall to
            // else and use photo2x.
            when (binding.root.context.resources.displayMetrics.densityDpi) {
                DisplayMetrics.DENSITY_DEFAULT -> {
                    // An empty photo list throws on index 0. The catch below then hides the
                    // spinner and leaves the image empty, but the name and click listener are
                    // still set.
                    photoJsonModel = item.fields.photo2x[0]
                }
                DisplayMetrics.DENSITY_XXHIGH -> {
                    photoJsonModel = item.fields.photo3x[0]
                }
                DisplayMetrics.DENSITY_XXXHIGH -> {
                    photoJsonModel = item.fields.photo3x[0]
                }
                else -> {
                    // Density buckets other than the three listed, such as 240 or 320 dpi, also
                    // take the photo2x list.
                    photoJsonModel = item.fields.photo2x[0]
                }
            }
            photoJsonModel?.let {
                GlideImageLoader.loadRoundedImageHasProgressBar(
                    binding.root.context,
                    binding.ivSlide,
                    it.url,
                    binding.progressBar,
                    10
                )
            }

        } catch (error: Exception) {
            error.printStackTrace()
            // Hides the spinner, because no load was started that would hide it.
            binding.progressBar.makeGone()
        }

        // TextUtils.isEmpty treats both null and "" as empty, so either case hides the name view.
        if (!TextUtils.isEmpty(item.fields.name)) {
            binding.tvName.text = item.fields.name
            binding.tvName.makeVisible()
        } else {
            binding.tvName.makeGone()
        }
        itemView.setOnClickListener {
            // Reports the position captured at bind time, which can be stale if items move without
            // a rebind.
            clickListener?.invoke(position)
        }
    }

    companion object {
        /**
         * Inflates without attaching to parent; RecyclerView attaches the view itself.
         */
        fun create(parent: ViewGroup): GridHolder {
            val binding = ItemGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return GridHolder(binding)
        }
    }
}
