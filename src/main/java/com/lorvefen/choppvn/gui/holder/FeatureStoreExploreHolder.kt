/*
 * Builds a RecyclerView row holding a ViewPager slideshow for one company: the company's own
 * photos come first, then photos of shared features that match the company. setup swaps in a fresh
 * page-change listener, schedules the first auto-advance and then calls loadFeatureData, which
 * builds two parallel lists (a photo and its owning feature for each page) and installs a
 * FeatureImagePagerAdapter. currentPage and totalPage are shared by the listener, the autoSlide
 * runnable and the loader. Each page selection, manual or automatic, cancels pending posts and
 * restarts a 5 s countdown to autoSlide, which wraps to page 0 after the last page.
 */
package com.lorvefen.choppvn.gui.holder

import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.lorvefen.choppvn.app.MyGlobal
import com.lorvefen.choppvn.databinding.ItemFeatureExploreBinding
import com.lorvefen.choppvn.gui.adapter.in_store.FeatureImagePagerAdapter
import com.lorvefen.choppvn.model.CompanyDbModel
import com.lorvefen.choppvn.model.FeatureDbModel
import com.lorvefen.choppvn.model.PhotoModel
import com.lorvefen.choppvn.utility.MyImageUtils
import com.lorvefen.choppvn.utility.dd

class FeatureStoreExploreHolder(val binding: ItemFeatureExploreBinding) :
    RecyclerView.ViewHolder(binding.root) {
    private val context by lazy { binding.root.context }
    /**
     * Last selected page; autoSlide re-reads the pager's actual item anyway, so this is not the
     * source of truth.
     */
    private var currentPage: Int = 0
    /**
     * Set from the adapter count in loadFeatureData; with zero or one page, autoSlide always
     * targets page 0.
     */
    private var totalPage: Int = 0
    /**
     * Kept so a rebind of a recycled holder can detach the old listener; otherwise listeners would
     * pile up and each would reschedule autoSlide.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    /**
     * Handler() binds to the looper of the thread that first reads this lazy property.
     */
    private val featuredAutoSlideHandler by lazy {
        Handler()
    }

    fun setup(companyDbModel: CompanyDbModel, clickListener: (Int, FeatureDbModel) -> Unit) {
        dd.v("setUp FeatureStoreSlidShow ${companyDbModel.name} ${companyDbModel.firstStoreId}")
        // The first automatic advance waits 5 s here and then another 3 s on
        // featuredAutoSlideHandler, so it comes about 8 s after setup.
        featuredAutoSlideHandler.postDelayed({
            featuredAutoSlideHandler.postDelayed(autoSlide, 3000)
        }, 5000)

        val listener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                currentPage = position
                // Clears every pending post on this handler, including the nested one from setup,
                // so only the new 5 s countdown remains.
                featuredAutoSlideHandler.removeCallbacksAndMessages(null)
                featuredAutoSlideHandler.postDelayed(autoSlide, 5000)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        }
        pageChangeListener?.let { binding.viewPagerFeature.removeOnPageChangeListener(it) }
        pageChangeListener = listener
        binding.viewPagerFeature.addOnPageChangeListener(listener)
        loadFeatureData(companyDbModel, clickListener)
    }

    /**
     * Example with totalPage 4: from page 1 it moves to 2, from page 3 it wraps to 0. It never
     * reposts itself; the move fires onPageSelected, which posts it again. If the target equals
     * the current item (a single page), no selection fires and the cycle stops.
     */
    private val autoSlide = Runnable {
        try {
            currentPage = binding.viewPagerFeature.currentItem
            if (currentPage >= totalPage - 1) {
                currentPage = 0
                binding.viewPagerFeature.setCurrentItem(currentPage, true)
            } else {
                binding.viewPagerFeature.setCurrentItem(currentPage + 1, true)
            }
        } catch (error: Exception) {
            error.printStackTrace()
        }
    }

    private fun loadFeatureData(
        companyDbModel: CompanyDbModel,
        clickListener: (Int, FeatureDbModel) -> Unit
    ) {
        try {
            // Index i in both lists describes the same page; every photo adds one entry to each
            // list, so they always stay the same length.
            val featureDbArrayList: ArrayList<FeatureDbModel> = ArrayList()
            val photoDbArrayList: MutableList<PhotoModel> = ArrayList()
            val listFeatures = MyGlobal.getInstance().listFeatures
            val photoFromCompanyObject = MyImageUtils.getPhotoFromCompanyObject(companyDbModel)
            if (!photoFromCompanyObject.isNullOrEmpty()) {
                // One FeatureDbModel built from the company is shared by all of the company's
                // photo pages.
                val featureDbModel = FeatureDbModel(companyDbModel)
                photoFromCompanyObject.forEach {
                    photoDbArrayList.add(it)
                    featureDbArrayList.add(featureDbModel)
                }
            }
            listFeatures.forEach { featureDbModel ->
                try {
                    val listPhotoOfFeature =
                        MyImageUtils.getPhotoFromFeatureObject(context, featureDbModel)
                    if (!listPhotoOfFeature.isNullOrEmpty()) {
                        val companyIdList: MutableList<String>? = featureDbModel.companies
                        // Store-type features match only on the first company id: companies
                        // ["A","B"] show for company A but not for company B.
                        if ((featureDbModel.type != null) && featureDbModel.type.contains("store")) {
                            if (companyIdList != null && companyIdList.size > 0 && companyIdList[0] == companyDbModel.companyId) {
                                for (photoItem in listPhotoOfFeature) {
                                    photoDbArrayList.add(photoItem)
                                    featureDbArrayList.add(featureDbModel)
                                }
                            }
                        } else {
                            /**
                             * Hiện tại feature đang dữ liệu của công ty.
                             */
                            // A feature without any company is shown for every company
                            var hasDataCompany = true
                            // Unlike store-type features, a match on any non-empty id counts here,
                            // so ["A","B"] shows for company B too.
                            if (companyIdList != null && companyIdList.size > 0) {
                                hasDataCompany = false
                                for (storeID in companyIdList) {
                                    if (!TextUtils.isEmpty(storeID) && (storeID == companyDbModel.companyId)) {
                                        hasDataCompany = true
                                        break
                                    }
                                }
                            }
                            if (hasDataCompany) {
                                //Thêm vào danh sách
                                for (photoItem in listPhotoOfFeature) {
                                    photoDbArrayList.add(photoItem)
                                    featureDbArrayList.add(featureDbModel)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    dd.e("${javaClass.simpleName}-loadDataForFeatureSlider error $e")
                }
            }
            val pagerAdapter =
                FeatureImagePagerAdapter(photoDbArrayList, featureDbArrayList).apply {
                    // The adapter's position and feature are passed through to the caller's
                    // listener unchanged.
                    this.clickListener = { position, featureDbModel ->
                        clickListener.invoke(position, featureDbModel)
                    }
                }
            // Must be set before autoSlide runs, since its wrap check relies on it.
            totalPage = pagerAdapter.count
            binding.viewPagerFeature.adapter = pagerAdapter
            // Attached after the adapter is set, so the indicator sees the new page count.
            binding.indicatorLine.setViewPager(binding.viewPagerFeature)
            // Resets to the first page on every bind, because a recycled holder's pager may still
            // be on an old position.
            currentPage = 0
            binding.viewPagerFeature.setCurrentItem(currentPage, true)
        } catch (error: Exception) {
            error.printStackTrace()
        }
    }

    companion object {
        /**
         * Inflates without attaching to parent; RecyclerView attaches the view itself.
         */
        fun create(parent: ViewGroup): FeatureStoreExploreHolder {
            val binding = ItemFeatureExploreBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return FeatureStoreExploreHolder(binding)
        }
    }
}
