/*
 * Binds one featured slide into a row inflated from ItemSlideBinding. create inflates the row, and
 * bind loads the first photo2x image while the row's progress bar tracks the load. GIFs load as
 * they are, and every other type goes through the rounded-corner loader with a rounding value of
 * 10.
 */
package com.lorvefen.choppvn.gui.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorvefen.choppvn.databinding.ItemSlideBinding
import com.lorvefen.choppvn.model.toparsejson.explore.FeaturedSlideJsonModel
import com.lorvefen.choppvn.utility.dd
import com.lorvefen.choppvn.utility.GlideImageLoader
import androidx.recyclerview.widget.RecyclerView

class SlideHolder2(private val binding: ItemSlideBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup) = SlideHolder2(
            ItemSlideBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }


    fun bind(position: Int, item: FeaturedSlideJsonModel, clickListener: ((Int) -> Unit)?) {
        // Reset before loading so a reused row does not flash the old slide while the new image
        // arrives.
        binding.ivSlide.setImageDrawable(null)
        try{
            //get image 2x
            val photo2x = item.fields.photo2x
            // An empty photo2x throws here, and the catch skips the image load and hides the
            // spinner.
            val image = photo2x[0]//get first element of array
            image?.let {
                // A null type fails this comparison, so it falls through to the rounded static
                // loader.
                if (image.type == "image/gif") {
                    GlideImageLoader.loadGifHasProgressBar(
                        binding.root.context,
                        binding.ivSlide,
                        image.url,
                        binding.progressBar
                    )
                } else {

                    dd.v("slide image ${image.url}")

                    // Unlike the GIF path, static images get rounded corners, with 10 passed as
                    // the last argument.
                    GlideImageLoader.loadRoundedImageHasProgressBar(
                        binding.root.context,
                        binding.ivSlide,
                        image.url,
                        binding.progressBar,
                        10)
                }
            }
        }catch(e:Exception){
            e.printStackTrace()
            binding.progressBar.visibility = android.view.View.GONE
        }

        // Set on each bind; the captured position is the one bind received, and a null
        // clickListener leaves taps with no effect.
        itemView.setOnClickListener {
            clickListener?.invoke(position)
        }

    }

}
