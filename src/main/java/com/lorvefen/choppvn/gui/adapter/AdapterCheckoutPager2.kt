/*
 * Supplies ViewPager2 pages from fragments that addFragment stored in order. Each time a page is
 * created, its fragment's arguments are replaced with a bundle holding its index under
 * "current_page"; an index past the list yields a blank Fragment.
 */
package com.lorvefen.choppvn.gui.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class AdapterCheckoutPager2(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    private val list: MutableList<Fragment> = mutableListOf()

    override fun getItemCount(): Int {
        return list.size
    }

    override fun createFragment(position: Int): Fragment {
        if (position < list.size) {
            val fragment = list[position]
            val args = Bundle()
            args.putInt("current_page", position)
            fragment.arguments = args
            return fragment
        }
        return Fragment()
    }

    fun addFragment(fragment: Fragment) {
        list.add(fragment)
    }
}
