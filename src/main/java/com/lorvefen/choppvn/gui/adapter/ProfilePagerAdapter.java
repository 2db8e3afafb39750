package com.lorvefen.choppvn.gui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pager of the profile tabs. Fragments and titles sit in parallel lists, so the entries at the
 * same index belong to the same tab.
 */
public class ProfilePagerAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> mFragments;
    private final List<String> mTitles;

    public ProfilePagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        // 0 is FragmentStatePagerAdapter's default behavior flag, as in MainPagerAdapter.
        super(fm, 0);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

    /**
     * Replaces one tab title. The change notice makes a TabLayout set up with this pager redraw
     * its tab texts.
     */
    public void setTitle(int position, String title) {
        mTitles.set(position, title);
        notifyDataSetChanged();
    }
}
