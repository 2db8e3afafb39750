/*
 * Binds one featured slide into a RecyclerView row inflated from ItemSlide2Binding. create
 * inflates the row without attaching it to the parent. bind shows the first photo2x entry through
 * GlideImageLoader, with the row's progress bar tracking the load, and then makes a row tap report
 * the position bind was given.
 */
package com.lorvefen.choppvn.gui.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorvefen.choppvn.databinding.ItemSlide2Binding
import com.lorvefen.choppvn.model.toparsejson.explore.FeaturedSlideJsonModel
import com.lorvefen.choppvn.utility.dd
import com.lorvefen.choppvn.utility.GlideImageLoader
import androidx.recyclerview.widget.RecyclerView

class SlideHolder(private val binding: ItemSlide2Binding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup) = SlideHolder(
            ItemSlide2Binding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }


    fun bind(position: Int, item: FeaturedSlideJsonModel, clickListener: ((Int) -> Unit)?) {
        // Clearing the drawable first keeps a recycled row from showing the previous slide's
        // picture while the new one loads.
        binding.ivSlide.setImageDrawable(null)
        try{
            //get image 2x
            val photo2x = item.fields.photo2x
            // An empty photo2x throws here, and the catch below hides the spinner, so no image
            // is loaded and the view stays blank.
            val image = photo2x[0]//get first element of array
            image?.let {
                // Only an exact type of image/gif goes to the GIF loader; any other type,
                // including null, takes the static image path.
                if (image.type == "image/gif") {
                    GlideImageLoader.loadGifHasProgressBar(
                        binding.root.context,
                        binding.ivSlide,
                        image.url,
                        binding.progressBar
                    )
                } else {

                    dd.v("slide image ${image.url}")

                    GlideImageLoader.loadImageHasProgressBar(
                        binding.root.context,
                        binding.ivSlide,
                        image.url,
                        binding.progressBar)
                }
            }
        }catch(e:Exception){
            e.printStackTrace()
            binding.progressBar.visibility = android.view.View.GONE
        }

        // The listener is replaced on every bind and reports the position passed in, not the
        // holder's current adapter position; with a null clickListener a tap does nothing.
        itemView.setOnClickListener {
            clickListener?.invoke(position)
        }

    }

}
