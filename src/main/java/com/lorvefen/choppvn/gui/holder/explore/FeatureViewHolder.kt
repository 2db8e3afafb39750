/*
 * Builds a featured-content carousel. When the holder is constructed, it reads the global feature
 * list and expands each featured, non-store feature into one page per photo. It then links a
 * ViewPager2 of large images to a horizontal thumbnail strip. featureList and photoList are
 * parallel and share indexes, so a page position maps to both its photo and its feature. Page
 * changes move the thumbnail highlight and scroll the strip, a thumbnail tap moves the pager, and
 * a Handler advances the pages every 5 s. bind only stores the activity and listener that the
 * callbacks read, so the data is loaded once per holder, not once per bind.
 */
package com.lorvefen.choppvn.gui.holder.explore

import android.app.Activity
import android.graphics.Rect
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.lorvefen.choppvn.app.MyGlobal
import com.lorvefen.choppvn.databinding.ItemFeatureExplore2Binding
import com.lorvefen.choppvn.gui.activity.ActMain
import com.lorvefen.choppvn.gui.holder.OnFeatureSlideListener
import com.lorvefen.choppvn.model.FeatureDbModel
import com.lorvefen.choppvn.model.PhotoModel
import com.lorvefen.choppvn.utility.MyImageUtils
import com.lorvefen.choppvn.utility.MyUtils
import com.lorvefen.choppvn.utility.dd

class FeatureViewHolder constructor(val binding: ItemFeatureExplore2Binding) :
    RecyclerView.ViewHolder(
        /* itemView = */ binding.root
    ) {

    private var listener: OnFeatureSlideListener? = null
    private var activity: Activity? = null
    private var featureList: MutableList<FeatureDbModel> = ArrayList()
    private var photoList: MutableList<PhotoModel> = ArrayList()
    private lateinit var imageAdapter: FeatureImageAdapter
    private lateinit var thumbnailAdapter: FeatureThumbnailAdapter
    private val thumbnailLM = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
    private var currentPage = 0

    /**
     * The no-argument Handler uses the looper of the thread that constructs this holder.
     */
    private val featuredAutoSlideHandler = Handler()

    init {
        initViewPager()
    }

    fun bind(
        activity: Activity,
        listener: OnFeatureSlideListener?
    ) {
        this.activity = activity
        this.listener = listener
    }

    private fun initViewPager() {
        //Auto slide image
        val autoSlide = Runnable {
            try {
                currentPage = binding.vpImage.currentItem
                // Wraps to the first page from the last. With 4 pages, current item 3 gives 3 >=
                // 3, so the pager goes to 0. Current item 1 goes to 2. With an empty list, the
                // bound is -1, so the pager is set to 0.
                if (currentPage >= featureList.size - 1) {
                    currentPage = 0
                    binding.vpImage.setCurrentItem(
                        /* item = */ currentPage,
                        /* smoothScroll = */ true
                    )
                } else {
                    binding.vpImage.setCurrentItem(
                        /* item = */ currentPage + 1,
                        /* smoothScroll = */ true
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The first slide fires 5 s after the view is attached. Each setCurrentItem triggers
        // onPageSelected, which posts the next one, so the cycle keeps going while the view stays
        // attached.
        binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Pending posts are cleared first, so reattaching never queues a second slide
                // runnable.
                featuredAutoSlideHandler.removeCallbacksAndMessages(null)
                featuredAutoSlideHandler.postDelayed(autoSlide, 5000)
            }

            override fun onViewDetachedFromWindow(v: View) {
                featuredAutoSlideHandler.removeCallbacksAndMessages(null)
            }
        })

        val rawFeatureList: List<FeatureDbModel> = MyGlobal.getInstance().listFeatures
        dd.v("rawFeatureList ${rawFeatureList.size} $rawFeatureList")

        for (feature in rawFeatureList) {
            val photoList =
                MyImageUtils.getPhotoFromFeatureObject(binding.root.context, feature)
            // Features with no photos are skipped, and so are store-type features. Of the rest,
            // only those with isFeatured contribute pages.
            if (photoList == null || photoList.size <= 0) continue
            if (feature.type != null && feature.type == "store") continue
            if (feature.isFeatured) {
                // The feature is added once per photo so the two lists stay aligned. A feature
                // with 3 photos fills three consecutive indexes, and each of them maps back to
                // that same feature.
                for (photo in photoList) {
                    this.photoList.add(photo)
                    featureList.add(feature)
                }
            }
        }
        dd.v("photoList ${photoList.size} $photoList")
        dd.v("featureList ${featureList.size} $featureList")

        // A page tap is reported to the listener first. Navigation is then skipped when
        // MyUtils.handleClickBlock(null) returns true or when the activity is not an ActMain.
        imageAdapter = FeatureImageAdapter(/* photoList = */ photoList) { pos ->
            listener?.onFeatureClicked(pos, featureList[pos], null)
            try {
                if (MyUtils.handleClickBlock(null)) {
                    return@FeatureImageAdapter
                }
                // A local copy lets the mutable property be smart-cast to ActMain.
                val activity = activity
                if (activity !is ActMain) {
                    return@FeatureImageAdapter
                }
                activity.onFeatureClicked(
                    /* feature = */ featureList[pos],
                    /* originName = */ "EXTRA_DEEP_LINK_ORIGIN_EXPLORE"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.vpImage.adapter = imageAdapter
        binding.vpImage.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(
                    /* position = */
                    position
                )
                listener?.onFeatureViewed(position, featureList[position], null)
                currentPage = position
                // Any page change, including a manual swipe, cancels the pending slide and
                // restarts the 5 s delay.
                featuredAutoSlideHandler.removeCallbacksAndMessages(
                    /* token = */ null
                )
                featuredAutoSlideHandler.postDelayed(
                    /* r = */
                    autoSlide,
                    /* delayMillis = */
                    5000
                )

                // thumbnailAdapter is assigned below this callback, so this code relies on that
                // assignment happening before the first page selection.
                thumbnailAdapter.updateSelectedPosition(position)
                binding.rvThumbnail.smoothScrollToPosition(position)
            }
        })
        // A tap calls setCurrentItem, which fires onPageSelected above. That callback then moves
        // the highlight and scrolls the strip.
        thumbnailAdapter = FeatureThumbnailAdapter(/* photoList = */ photoList) { photoModel, pos ->
            binding.vpImage.setCurrentItem(
                /* item = */ pos
            )
        }

        binding.rvThumbnail.layoutManager = thumbnailLM
        binding.rvThumbnail.adapter = thumbnailAdapter
        binding.rvThumbnail.addItemDecoration(object :
            RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Every thumbnail gets 12 px on its left, and only the last one also gets 12 px on
                // its right, so the strip has equal margins at both ends.
                outRect.left = 12
                if (parent.getChildAdapterPosition(view) == photoList.size - 1) {
                    outRect.right = 12
                }
            }
        }, 0)
    }
}
