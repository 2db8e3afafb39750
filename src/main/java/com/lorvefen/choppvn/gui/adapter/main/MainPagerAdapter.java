/*
 * Provides the main screen's five-page pager and the custom tab views that sit on top of it.
 * Callers register each page's fragment, title and icon in order through addFragment, and later
 * setUpTabs builds one custom tab view per tab from those same lists. instantiateItem writes the
 * fragment the pager actually created back into mListFragment, so that list keeps pointing at the
 * live instance of each page. updateTabNotification then finds the badge inside the fifth tab's
 * custom view, so setUpTabs must have run before it.
 */
package com.lorvefen.choppvn.gui.adapter.main;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.constant.ExtraDefine;
import com.lorvefen.choppvn.gui.fragment.account.AccountMenuFragment;
import com.lorvefen.choppvn.gui.fragment.category.FragTabCategory;
import com.lorvefen.choppvn.gui.fragment.explore.FragTabExplore;
import com.lorvefen.choppvn.gui.fragment.search.SearchMenuFragment;
import com.lorvefen.choppvn.gui.fragment.store.FragTabStores;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MainPagerAdapter extends FragmentStatePagerAdapter implements ExtraDefine {

    /**
     * Indexed by page position, and kept index-aligned with the title and icon lists below.
     * Entries may be replaced by instantiateItem with the instance the pager really uses.
     */
    public final List<Fragment> mListFragment = new ArrayList<>();
    private final List<Integer> mListDrawableId = new ArrayList<>();
    private final List<String> mListFragmentTitle = new ArrayList<>();
    private Activity activity;

    /**
     * The activity is stored only so badge updates can be posted onto its UI thread.
     */
    public MainPagerAdapter(FragmentManager fm, Activity a) {
        super(fm, 0);
        activity = a;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns whatever fragment sits at that index, which is either the one registered through
        // addFragment or a restored instance written back by instantiateItem.
        return mListFragment.get(position);
    }

    /**
     * Appends to all three lists together so one index keeps selecting a matching fragment, title
     * and icon. The order of calls decides each page's position.
     */
    public void addFragment(Fragment fragment, String title, int drawableId) {
        mListFragment.add(fragment);
        mListFragmentTitle.add(title);
        mListDrawableId.add(drawableId);
    }

    @Override
    public int getCount() {
        // Fixed at five whatever was registered, so addFragment must be called at least five
        // times, or getItem reads past the end of mListFragment.
        return 5;
    }

    @Override
    public Object instantiateItem(ViewGroup container,int position) {
        // The superclass may hand back a fragment restored from saved state instead of the one
        // registered. Each case stores that instance at its position so later reads of
        // mListFragment reach the fragment that is on screen.
        Object createdFragment = super.instantiateItem(container, position);
        switch (position) {
            case 0:
                // Each cast checks the page holds the expected type; a mismatch throws, is
                // printed, and leaves the list entry unchanged while the created fragment is still
                // returned.
                try {
                    FragTabExplore fragTabExplore = (FragTabExplore)createdFragment;
                    mListFragment.set(0,fragTabExplore);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                try {
                    FragTabStores fragTabStores = (FragTabStores)createdFragment;
                    mListFragment.set(1,fragTabStores);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    SearchMenuFragment fragTabSearchMenu = (SearchMenuFragment)createdFragment;
                    mListFragment.set(2,fragTabSearchMenu);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                try {
                    FragTabCategory fragTabCategory = (FragTabCategory)createdFragment;
                    mListFragment.set(3,fragTabCategory);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                try {
                    AccountMenuFragment fragTabAccount = (AccountMenuFragment)createdFragment;
                    mListFragment.set(4,fragTabAccount);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        return createdFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        try {
            // Returns null when no title was registered for the position.
            return mListFragmentTitle.get(position);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    public void setUpTabs(Activity context, TabLayout mTabs) {
        try {
            // The TabLayout's first child is the strip holding one view per tab, so its child
            // count equals the number of tabs to dress.
            LinearLayout root = (LinearLayout) mTabs.getChildAt(0);
            for (int i = 0; i < root.getChildCount(); i++) {
                ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_tab_main, null);
                FrameLayout framLayout = (FrameLayout) view.findViewById(R.id.layout_item_tab_root);
                TextView tvTabName = (TextView) view.findViewById(R.id.tv_tab_name);
                // Title and icon come from the same index i; if there are more tabs than
                // registered entries, the exception ends the loop and the remaining tabs keep
                // their default views.
                tvTabName.setText(mListFragmentTitle.get(i));
                ImageView imgTabIcon = (ImageView) view.findViewById(R.id.img_tab_icon);
                imgTabIcon.setImageResource(mListDrawableId.get(i));
                mTabs.getTabAt(i).setCustomView(view);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateTabNotification(TabLayout tabLayout, boolean show, int numberOfNotification) {
        // Posted to the UI thread so this can be called from any thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Always the fifth tab, whose custom view must come from setUpTabs for the badge
                // view to be found.
                TabLayout.Tab tab = tabLayout.getTabAt(4);
                View tabView = tab.getCustomView();
                TextView txtNotificationCircle = (TextView) tabView.findViewById(R.id.circle_notification);
                if (show) {
                    // A count of 3 shows as "3". Hiding the badge leaves its last text in place.
                    txtNotificationCircle.setText("" + numberOfNotification);
                    txtNotificationCircle.setVisibility(View.VISIBLE);
                } else
                    txtNotificationCircle.setVisibility(View.GONE);
            }
        });

    }
}
