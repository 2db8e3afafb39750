/*
 * Serves fragments to a ViewPager2 in the order addFragment stored them: the page count is the
 * list size, and createFragment returns the stored instance rather than building a new one.
 */
package com.lorvefen.choppvn.gui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class AdapterAddressPager2(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    private val list: MutableList<Fragment> = mutableListOf()

    override fun getItemCount(): Int {
        return list.size
    }

    override fun createFragment(position: Int): Fragment {

        return list[position]
    }

    fun addFragment(fragment: Fragment) {
        list.add(fragment)
    }
}
