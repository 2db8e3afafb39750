/*
 * Supplies a ViewPager2 with three fixed pages in order: orders, favorites and profile. Each
 * page's item id equals its index, and any position above 1 falls to the profile page with id 2.
 */
package com.lorvefen.choppvn.gui.adapter.account

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.lorvefen.choppvn.gui.fragment.account.FavoriteTabFragment
import com.lorvefen.choppvn.gui.fragment.account.OrderListTabFragment
import com.lorvefen.choppvn.gui.fragment.account.ProfileTabFragment

class AccountMenuPagerAdapter(
    fragment: Fragment,
) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> OrderListTabFragment()
            1 -> FavoriteTabFragment()
            else -> ProfileTabFragment()
        }
    }

    /**
     * Ids 0, 1 and 2 are the same values getItemId returns, so all three pages are reported as
     * present.
     */
    override fun containsItem(itemId: Long): Boolean {
        return itemId == 0L || itemId == 1L || itemId == 2L || super.containsItem(itemId)
    }

    override fun getItemId(position: Int): Long {
        return when (position) {
            0 -> 0
            1 -> 1
            else -> 2
        }
    }

    override fun getItemCount(): Int = 3
}
