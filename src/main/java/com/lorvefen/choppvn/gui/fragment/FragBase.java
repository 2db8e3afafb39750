/*
 * Base fragment class. It keeps the host as mActivity when the host is an ActBase, and gives empty
 * hooks for clicks, back presses, cart changes and background cancelling. It wraps the child
 * FragmentManager so subclasses can stack child fragments in a container, pop them and look them
 * up. The child-fragment helpers, hideProgressDialog and getCompanyId each catch and print their
 * own exceptions, so a failure shows up as a no-op, false, null or an empty string. When its view
 * goes, it hides the keyboard and calls cancelAllBgWorking. It also offers a time-based click
 * throttle.
 */
package com.lorvefen.choppvn.gui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.constant.ExtraDefine;
import com.lorvefen.choppvn.gui.activity.ActBase;
import com.lorvefen.choppvn.gui.eventhandle.ICartItemChangedListener;
import com.lorvefen.choppvn.gui.eventhandle.MyOnBackPressedListener;
import com.lorvefen.choppvn.model.CompanyDbModel;
import com.lorvefen.choppvn.utility.MyDialogUtils;
import com.lorvefen.choppvn.utility.MyUtils;
import com.lorvefen.choppvn.utility.dd;

import java.util.ArrayList;
import java.util.List;

/**
 * chua cac ham duoc dinh nghia san cho fragment, bao gom ham bat su kien click,
 * ham mo fragment moi, ham xoa fragment trong back stack...
 */

public class FragBase extends Fragment implements MyOnBackPressedListener,
        View.OnClickListener, AdapterView.OnItemClickListener, ExtraDefine, ICartItemChangedListener {
    protected static final String TAG = FragBase.class.getSimpleName();

    /**
     * Stays null until onAttach runs, and stays null when the attached context is not an ActBase.
     */
    protected ActBase mActivity;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        if (activity instanceof ActBase) {
            mActivity = (ActBase) activity;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY",
                "WORKAROUND_FOR_BUG_19917_VALUE");
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both steps run on every view teardown. getActivity() still returns the host here,
        // because detaching comes later in the lifecycle.
        MyUtils.hideSoftKeyboard(getActivity());
        cancelAllBgWorking();
    }

    protected void cancelAllBgWorking() {
        // override de cancel cac thread block
    }

    /**
     * reaction of back button
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * open one fragment in this fragment
     *
     * @param id     : id cua frameLayout se chua fragment
     * @param frag   : ten fragment muon mo
     * @param isAnim : co hieu ung hay khong
     */
    public void openFragment(final int id, final Fragment frag,
                             boolean isAnim) {
        // This overload always adds to the back stack, whose bottom entry is the tab's first screen.
        openFragment(id, frag, true, isAnim);
    }

    public void openFragment(final int id, final Fragment frag,
                             boolean addBackStak, boolean isAnim) {
        try {
            FragmentManager fragMng = getChildFragmentManager();
            FragmentTransaction fragTrans = fragMng.beginTransaction();
            // Only when animating are all four transitions (enter, exit, pop enter and pop exit)
            // set to the same stay animation.
            if (isAnim) {
                fragTrans.setCustomAnimations(R.anim.stay, R.anim.stay,
                        R.anim.stay, R.anim.stay);
            }
            // Adds rather than replaces, so a fragment already in the container stays beneath the
            // new one. The tag is the fragment's full class name.
            fragTrans.add(id, frag, frag.getClass().getName());
            if (addBackStak) {
                // getTag() now returns the tag just given to add, so the entry is named after the
                // class; removeFragment pops by that name.
                fragTrans.addToBackStack(frag.getTag());
            }
            // This allows a commit after the state has been saved, but such a change may be lost
            // if that state is later restored.
            fragTrans.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * open one fragment in this fragment
     *
     * @param id   : id cua frameLayout se chua fragment
     * @param frag : ten fragment muon mo
     */
    public void openFragment(final int id, final Fragment frag) {
        try {
            // Adds to the back stack without animation.
            openFragment(id, frag, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The pop is queued rather than run at once. true means an entry existed and a pop was queued;
     * false means the stack was empty or an exception was printed.
     */
    public boolean removeTopFragment() {
        try {
            FragmentManager fragMng = getChildFragmentManager();

            if (fragMng.getBackStackEntryCount() > 0) {
                fragMng.popBackStack();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Queues a pop of every entry down to and including the one named with the fragment's tag. A
     * null fragment does nothing.
     */
    public void removeFragment(Fragment frag) {
        try {
            if (frag == null) {
                return;
            }
            FragmentManager fragMng = getChildFragmentManager();
            fragMng.popBackStack(frag.getTag(),
                    FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pops at once, one entry at a time, until index + 1 entries remain. With 4 entries and index
     * 1, two pops leave 2. If the count is already at most index + 1, nothing happens, and index
     * -1 empties the stack.
     */
    public void clearTopFragmentsToIndex(int index) {
        try {
            FragmentManager fragMng = getChildFragmentManager();
            while ((fragMng.getBackStackEntryCount() > index + 1)) {
                fragMng.popBackStackImmediate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clearAllFragments() {
        try {
            FragmentManager fragMng = getChildFragmentManager();
            // A null name with the inclusive flag queues a pop of the whole child back stack.
            fragMng.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ham update lai thanh header, phai override lai ham nay
     */
    public boolean updateActionBar() {
        dd.v("FragBase updateActionBar");
        // The base version always returns false; subclasses supply their own result.
        boolean isHandled = false;
        return isHandled;
    }

    /**
     * Indexes the child manager's fragment list directly. An index out of range throws inside the
     * try, so the result is null.
     */
    public Fragment getFragment(int index) {
        try {
            FragmentManager fragMng = getChildFragmentManager();
            List<Fragment> active = fragMng.getFragments();
            return active.get(index);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uses the back stack count minus one as an index into the child fragment list: with 3 entries
     * it returns getFragments().get(2). An empty stack, or an index the list does not have, gives
     * null.
     */
    public Fragment getTopFragment() {
        Fragment fragment = null;
        try {
            FragmentManager fragMng = getChildFragmentManager();
            int count = fragMng.getBackStackEntryCount();
            if (count > 0) {
                List<Fragment> active = fragMng.getFragments();
                fragment = active.get(count - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fragment;
    }

    /**
     * Returns the manager's list as is, or null when getChildFragmentManager throws, for example
     * while the fragment is not attached.
     */
    public List<Fragment> getListChildFragment() {
        List<Fragment> active = null;
        try {
            FragmentManager fragMng = getChildFragmentManager();
            active = fragMng.getFragments();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return active;
    }

    public void hideProgressDialog() {
        try {
            // The dismissal is posted to the UI thread, so callers on a worker thread can use
            // this. When detached, getActivity() is null and the resulting exception is printed.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MyDialogUtils.dismissProgressDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnFragReturn {
        /**
         * ham de tra ve data tu fragment con cho fragment cha.
         */
        void onFragReturn(Object... input);
    }

    /**
     * Linear search of the global company list. Returns the id of the first company whose first
     * store equals storeName; if none matches, it returns an empty string.
     */
    public String getCompanyId(String storeName) {
        try {
            ArrayList<CompanyDbModel> listCompany = MyGlobal.getInstance().getListCompany();
            if (null != listCompany && listCompany.size() > 0) {
                int size = listCompany.size();
                for (int i = 0; i < size; i++) {
                    CompanyDbModel companyDbModel = listCompany.get(i);
                    if (null != companyDbModel) {
                        try {
                            // Only the first store is compared: a company with stores [S1, S2]
                            // matches S1 but never S2. A null storeName or a null store list
                            // throws here; the exception is printed and the loop moves on to the
                            // next company.
                            if (companyDbModel.getStores().size() > 0 && storeName.equals(companyDbModel.getStores().get(0))) {
                                return companyDbModel.getCompanyId();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void onCartItemChanged(Intent intent) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    public void onMyFragmentResume() {

    }

    @Override
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);
    }

    /**
     * Minimum gap, in milliseconds, between two accepted clicks.
     */
    private final long THRESHOLD_CLICK = 680;

    /**
     * Elapsed-realtime time of the last accepted click. Starting at 0 lets the first check pass,
     * unless the device booted less than 680 ms ago.
     */
    private long mLastClickTime = 0;

    /**
     * Returns true and records the time when at least 680 ms have passed since the last accepted
     * click. After a click accepted at 10,000 ms, a tap at 10,500 is refused and a tap at 10,700
     * is accepted. Refused taps do not reset the time, so steady rapid tapping still gets one
     * click through per gap.
     */
    public boolean canClickView() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < THRESHOLD_CLICK) {
            dd.v("canClickView FALSE");
            return false;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        dd.v("canClickView TRUE");


        return true;
    }
}
