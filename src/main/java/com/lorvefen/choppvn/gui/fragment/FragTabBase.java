/*
 * Base for tab fragments that keep their own child back stack. On resume, only the visible tab
 * refreshes the action bar, and only when ActMain is absent or has no fragments stacked above the
 * tabs. Back presses pop the child stack while it holds more than one entry, then refresh the new
 * top child; otherwise the press goes to the parent class. updateActionBar asks visible child
 * fragments, newest first, and falls back to the parent class.
 */
package com.lorvefen.choppvn.gui.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lorvefen.choppvn.gui.fragment.store.FragStoreList;
import com.lorvefen.choppvn.tracking.firebase.LorvefenTracking;
import com.lorvefen.choppvn.utility.AppLogger;

import java.util.List;

public class FragTabBase extends FragMainBase {
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (getUserVisibleHint()) {
                if (getActMain() != null) {
                    // A countFragment of zero or less means nothing covers the tabs, so this tab
                    // owns the action bar.
                    if (getActMain().countFragment() <= 0) {
                        updateActionBar();
                    }
                } else {
                    updateActionBar();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onMyBackPress() {
        AppLogger.v("onMyBackPress");
        try {
            FragmentManager fm = getChildFragmentManager();
            int backStackEntryCount = fm.getBackStackEntryCount();
            // The last entry is never popped here. With three entries, the child at index 1 (count
            // minus 2) is looked up as the new top, using the count taken before popBackStack,
            // which runs asynchronously.
            if (backStackEntryCount > 1) {
                fm.popBackStack();
                Fragment fragment = getFragment(backStackEntryCount - 2);
                if (fragment != null) {
                    if (fragment instanceof FragStoreList) {
                        LorvefenTracking.screenStoreSelection(getContext());
                    }
                    if (fragment instanceof FragMainBase) {
                        ((FragMainBase) fragment).updateActionBar();
                    }
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when the stack holds one entry or fewer, or after an exception.
        return super.onMyBackPress();
    }

    @Override
    public boolean updateActionBar() {
        try {
            List<Fragment> fragments = getListChildFragment();
            if (fragments != null) {
                // Walks from the end of the list so the most recently added visible child gets the
                // first chance to set the action bar.
                for (int i = fragments.size() - 1; i >= 0; i--) {
                    Fragment fragment = fragments.get(i);
                    if (fragment != null && fragment.isVisible() && (fragment instanceof FragMainBase)) {
                        FragMainBase fragMainBase = (FragMainBase) fragment;
                        if (fragMainBase.updateActionBar()) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.updateActionBar();
    }
}
