/*
 * A ViewPager adapter for featured media: each page inflates an image layout and loads
 * photoList[position] with Glide, choosing the loader by MIME type. A tap reports the position and
 * the featureList entry at the same index, so both lists are read in parallel. The page count
 * comes from photoList alone.
 */
package com.lorvefen.choppvn.gui.adapter.in_store

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.viewpager.widget.PagerAdapter
import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.model.FeatureDbModel
import com.lorvefen.choppvn.model.PhotoModel
import com.lorvefen.choppvn.utility.GlideImageLoader

/**
 * featureList needs at least as many entries as photoList, or tapping a later page throws an index
 * error.
 */
class FeatureImagePagerAdapter(val photoList : List<PhotoModel>, val featureList : List<FeatureDbModel>) : PagerAdapter() {
    var clickListener: ((Int,FeatureDbModel) -> Unit)? = null

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(view: ViewGroup, position: Int): Any {

        val imageLayout: View = LayoutInflater.from(view.context).inflate(R.layout.item_feature_image, view, false)
        imageLayout.setOnClickListener {
            val model = featureList[position]
            clickListener?.invoke(position,model)
        }
        val bar = imageLayout.findViewById<ProgressBar>(R.id.progress_bar)
        val imgView = imageLayout.findViewById<ImageView>(R.id.iv_feature)
        // Clears any bitmap before loading, so no stale image shows while the new one loads.
        imgView.setImageBitmap(null)

        val model = photoList[position]
        // Các type được xử lý riêng: image/gif, video/mp4
        when(model.type){
            "image/gif" -> {
                GlideImageLoader.loadGifHasProgressBar(imgView.context, imgView, model.url, bar)
            }

            "video/mp4" -> {
                // No image is loaded for videos
            }

            else -> {
                GlideImageLoader.loadImageCenterCropHasProgressBar(imgView.context, imgView, model.url, bar)

            }
        }

        // The page added to the container is also returned as the key object, which
        // isViewFromObject compares by equality and destroyItem removes.
        view.addView(imageLayout, 0)
        return imageLayout
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return photoList.size
    }

    /**
     * Returning null and ignoring restoreState means no pager state is saved.
     */
    override fun saveState(): Parcelable? {
        return null
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {}

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE makes every page rebuild on notifyDataSetChanged, so they reload from the
        // current lists.
        return POSITION_NONE
    }

}
