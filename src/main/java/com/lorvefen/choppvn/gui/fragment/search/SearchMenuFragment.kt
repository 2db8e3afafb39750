package com.lorvefen.choppvn.gui.fragment.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.constant.ExtraDefine
import com.lorvefen.choppvn.databinding.FragmentSearchMenuBinding
import com.lorvefen.choppvn.gui.fragment.FragTabBase
import com.lorvefen.choppvn.gui.fragment.FragTabSearch

/**
 * The search tab of the main screen. It holds a FragTabSearch, opened only once the tab is shown,
 * since the search takes over the toolbar's search box and keyboard. A deep-linked search replaces
 * it with one for the link's keyword.
 */
class SearchMenuFragment : FragTabBase() {

    private lateinit var binding: FragmentSearchMenuBinding

    private var fragTabSearch: FragTabSearch? = null
    private var keyword: String = ""
    private var isFromDeepLink = false
    private var deepLinkOrigin: String? = null
    private var isPendingOpen = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSearchMenuBinding.inflate(inflater, container, false)
        // The root frame has no id in the layout; the child search needs one to live in.
        binding.root.id = R.id.fragment_container
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if (userVisibleHint) {
            mIsVisited = true
            openFragTabSearchIfNeeded()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && isResumed) {
            mIsVisited = true
            openFragTabSearchIfNeeded()
        }
    }

    /**
     * Opens a new search for the keyword, now if the tab is up, otherwise when it next shows.
     */
    fun openFragTabSearch(keyword: String?, isFromDeepLink: Boolean, deepLinkOrigin: String?) {
        this.keyword = keyword ?: ""
        this.isFromDeepLink = isFromDeepLink
        this.deepLinkOrigin = deepLinkOrigin
        isPendingOpen = true
        if (isResumed && userVisibleHint) {
            openFragTabSearchIfNeeded()
        }
    }

    private fun openFragTabSearchIfNeeded() {
        if (!isPendingOpen && getFragTabSearch() != null) return
        try {
            val frag = FragTabSearch.newInstance(keyword, isFromDeepLink, deepLinkOrigin)
            childFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, frag, TAG_TAB_SEARCH)
                .commitAllowingStateLoss()
            fragTabSearch = frag
            keyword = ""
            isFromDeepLink = false
            deepLinkOrigin = null
            isPendingOpen = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getFragTabSearch(): FragTabSearch? {
        if (fragTabSearch == null && isAdded) {
            // After a restore the child comes back from the fragment manager, not from this field.
            fragTabSearch = childFragmentManager.findFragmentByTag(TAG_TAB_SEARCH) as? FragTabSearch
        }
        return fragTabSearch
    }

    override fun onMyBackPress(): Boolean {
        val child = getFragTabSearch()
        if (child != null && child.isAdded && child.onMyBackPress()) return true
        return super.onMyBackPress()
    }

    override fun onMyFragmentResume() {
        super.onMyFragmentResume()
        openFragTabSearchIfNeeded()
        getFragTabSearch()?.let {
            if (it.isAdded) it.onMyFragmentResume()
        }
    }

    override fun updateActionBar(): Boolean {
        try {
            if (super.updateActionBar()) return true
            val actMain = getActMain()
            if (actMain != null) {
                actMain.updateActionBarState(ExtraDefine.MainTabToolBarState.SEARCH)
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    companion object {
        private const val TAG_TAB_SEARCH = "FragTabSearch"
    }
}
