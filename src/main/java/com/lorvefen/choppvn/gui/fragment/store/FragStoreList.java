/*
 * Shows store groups as a vertical list topped by a hot store group, with a horizontal bar of
 * group names kept in step with it. A one-shot AsyncTask, started from onResume, reads the hot
 * store group and the other groups from MyGlobal off the main thread and builds the name list. Its
 * onPostExecute then builds both adapters and wires the bar click and list scroll listeners. Both
 * lists hold the hot store entry at index 0, so a list position and a bar position name the same
 * group. When the view is recreated after loading, onResume reattaches the adapters already built.
 */
package com.lorvefen.choppvn.gui.fragment.store;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.constant.ExtraDefine;
import com.lorvefen.choppvn.gui.adapter.in_store.AdapterNameGroup;
import com.lorvefen.choppvn.gui.adapter.in_store.OnNameGroupClickListener;
import com.lorvefen.choppvn.gui.adapter.store.AdapterGroupStoreList;
import com.lorvefen.choppvn.gui.fragment.FragMainBase;
import com.lorvefen.choppvn.model.CompanyGroupModel;
import com.lorvefen.choppvn.model.GroupNameModel;
import com.lorvefen.choppvn.tracking.firebase.LorvefenTracking;
import com.lorvefen.choppvn.utility.RewardUtil;

import java.util.ArrayList;

public class FragStoreList extends FragMainBase {

    protected final static String TAG = FragStoreList.class.getSimpleName();
    @BindView(R.id.rv_horizontal_bar)
    RecyclerView mRecyclerHorizontalBar;
    @BindView(R.id.rv_group_store_list)
    RecyclerView mRecyclerGroupStoreList;
    private LinearLayoutManager mainLayoutManager;
    /**
     * Starts as an empty model, so a failed load still leaves a non-null hot store row for
     * initGroupStoreListView to prepend.
     */
    private CompanyGroupModel mListHotStore = new CompanyGroupModel();
    /**
     * store groups shown in {@link #mRecyclerGroupStoreList}
     */
    private ArrayList<CompanyGroupModel> mListCompanyGroupModels = new ArrayList<>();
    /**
     * list each name_group {@link AdapterNameGroup}
     */
    private ArrayList<GroupNameModel> mListHorizontalGroupName;
    private AdapterNameGroup mAdapterHorizontalBar;
    private AdapterGroupStoreList mAdapterGroupStoreList;
    public boolean scrollTop = false;

    /**
     * Read from the arguments in onPreExecute; true skips the store-selection screen tracking.
     */
    private boolean isFromSearch = false;

    /**
     * The flag goes into the arguments bundle, so parseIntent can read it back when the task
     * starts.
     */
    public static FragStoreList newInstance(boolean isFromSearch) {
        FragStoreList fragment = new FragStoreList();
        Bundle args = new Bundle();
        args.putBoolean("isFromSearch", isFromSearch);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A null arguments bundle leaves isFromSearch at false.
     */
    private void parseIntent() {
        try {
            Bundle arguments = getArguments();
            if (arguments != null) {
                isFromSearch = arguments.getBoolean("isFromSearch");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Position 1 is the first ordinary group, since index 0 holds the hot store row once loading
     * has finished.
     */
    public final void focusOnTopFragment() {
        try {
            mRecyclerGroupStoreList.scrollToPosition(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.store_list, container, false);
        ButterKnife.bind(this, view);
        // Records the store-visited reward each time the view is inflated.
        RewardUtil.achieveReward(getContext(),RewardUtil.REWARD_STORE_VISITED,"FragStoreList");
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        //init data & view
        if (mInitLayoutTask.getStatus() == AsyncTask.Status.PENDING) {
            // An AsyncTask can execute only once, so this status check keeps a later onResume from
            // starting it again; PENDING means this is the first resume.
            mInitLayoutTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            // The pager builds the stores tab in advance: only a shown tab sets the title.
            if (getParentFragment() == null || getParentFragment().getUserVisibleHint()) {
                updateActionBar();
            }
        } else if (mInitLayoutTask.getStatus() == AsyncTask.Status.FINISHED
                && mRecyclerGroupStoreList.getAdapter() == null) {
            // The view was recreated after loading: attach the existing adapters to the new lists.
            mainLayoutManager = new LinearLayoutManager(getContext());
            mRecyclerGroupStoreList.setLayoutManager(mainLayoutManager);
            mRecyclerGroupStoreList.setAdapter(mAdapterGroupStoreList);
            mRecyclerGroupStoreList.setNestedScrollingEnabled(false);
            mRecyclerHorizontalBar.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
            mRecyclerHorizontalBar.setAdapter(mAdapterHorizontalBar);
            mRecyclerHorizontalBar.setNestedScrollingEnabled(false);
            // The recreated list needs its own scroll listener, since the one set in onPostExecute
            // was attached to the old view.
            initScrollView();
        }
    }

    @Override
    public boolean updateActionBar() {
        try {
            // Uses the stores tab string in upper case; if getActMain or getString fails, the base
            // class result is returned instead.
            getActMain().updateActionBarTitle(getString(R.string.tab_main_stores).toUpperCase());
            getActMain().updateActionBarState(ExtraDefine.MainTabToolBarState.HOME);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return super.updateActionBar();
        }
    }

    /**
     * init group of stored list {@link #mRecyclerGroupStoreList}
     */
    private void initGroupStoreListView() {
        //add hot store item to top
        mListCompanyGroupModels.add(0, mListHotStore);
        // The adapter gets the list that just had the hot store row inserted at index 0, which
        // keeps list and bar indexes aligned. This runs only from onPostExecute, once per load, so
        // the row is not inserted twice.
        mAdapterGroupStoreList = new AdapterGroupStoreList(this,getContext(), mListCompanyGroupModels);
        mainLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerGroupStoreList.setLayoutManager(mainLayoutManager);
        mRecyclerGroupStoreList.setAdapter(mAdapterGroupStoreList);
        mRecyclerGroupStoreList.setNestedScrollingEnabled(false);
    }

    /**
     * list name of store list
     */
    private void initListNameGroup() {
        // Reads mListHorizontalGroupName as built in doInBackground, with the hot store name first
        // and already focused.
        mAdapterHorizontalBar = new AdapterNameGroup(mListHorizontalGroupName, mActivity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerHorizontalBar.setLayoutManager(layoutManager);
        mRecyclerHorizontalBar.setAdapter(mAdapterHorizontalBar);

        mRecyclerHorizontalBar.setNestedScrollingEnabled(false);

        mAdapterHorizontalBar.setListener(new OnNameGroupClickListener() {
            @Override
            public void onNameClicked(GroupNameModel nameGroup, int pos) {
                // Afterwards only the clicked name is focused; for example, clicking pos 2 of
                // [Hot, A, B] focuses B and clears Hot.
                for (int i = 0; i < mListHorizontalGroupName.size(); i++) {
                    mListHorizontalGroupName.get(i).isFocus = i == pos;
                }
                mAdapterHorizontalBar.notifyDataSetChanged();
                // Checks the position against the bar's item count before scrolling the main list
                // to the same index.
                if (pos < mAdapterHorizontalBar.getItemCount()) {
                    focusOnView(pos);
                }
            }
        });
    }

    private void initScrollView() {
        mRecyclerGroupStoreList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // State 0 is the idle state, so the bar is synced once scrolling stops, not on
                // every scrolled frame.
                if (newState == 0) {
                    LinearLayoutManager llm = (LinearLayoutManager) mRecyclerGroupStoreList.getLayoutManager();
                    // Returns -1 when no row is shown, which the next check skips. Example: groups
                    // [A, B] give the list [Hot, A, B]; coming to rest with B at the top yields
                    // pos 2, which scrolls the bar to 2 and focuses B.
                    int pos = llm.findFirstVisibleItemPosition();
                    if (pos >= 0) {
                        Log.d(TAG, "onScrollStateChanged: " + pos);
                        mRecyclerHorizontalBar.scrollToPosition(pos);
                        for (int i = 0; i < mListHorizontalGroupName.size(); i++) {
                            mListHorizontalGroupName.get(i).isFocus = (i == pos);
                        }
                        mAdapterHorizontalBar.notifyDataSetChanged();
                    }
                }
            }
        });


    }

    public void focusOnView(final int position) {
        // Posting runs the scroll on a later main-thread turn instead of inside the click
        // callback; any exception is only logged.
        mRecyclerGroupStoreList.post(new Runnable() {
            @Override
            public void run() {
                try {
                    mRecyclerGroupStoreList.scrollToPosition(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Held in a field and executed at most once; onResume reads its status to tell a first start
     * from a recreated view.
     */
    private AsyncTask<Void, CompanyGroupModel, Void> mInitLayoutTask = new AsyncTask<Void, CompanyGroupModel, Void>() {

        @Override
        protected void onPreExecute() {
            try {
                // onPreExecute runs on the main thread before the load, so the arguments are
                // parsed here and tracking is decided from them.
                parseIntent();
                if (!isFromSearch) {
                    LorvefenTracking.screenStoreSelection(getContext());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Each load step has its own try, so a failed hot store read keeps the empty default
            // while the groups still load.
            try {
                //load hot store group
                mListHotStore = MyGlobal.getInstance().getListHotStore();
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                //init other group store
                mListCompanyGroupModels = MyGlobal.getInstance().getListCompanyGroup();
                // Each group yields one unfocused name entry, in the same order as the group list.
                int size = mListCompanyGroupModels.size();
                mListHorizontalGroupName = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    CompanyGroupModel item = mListCompanyGroupModels.get(i);
                    GroupNameModel group= new GroupNameModel(mListCompanyGroupModels.get(i).getTypeStore(), false);
                    mListHorizontalGroupName.add(group);
                    // Each group is also passed to publishProgress, whose handler here only calls
                    // super.
                    publishProgress(item);
                }

                // The hot store name is created focused and inserted at index 0, matching the row
                // that initGroupStoreListView later puts first.
                GroupNameModel hotStoreNameGroup = new GroupNameModel(mListHotStore.getTypeStore(), true);
                mListHorizontalGroupName.add(0, hotStoreNameGroup);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onProgressUpdate(CompanyGroupModel... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                // Order matters: both adapters must exist before initScrollView, whose listener
                // updates the bar adapter. Any failure here is only logged.
                initGroupStoreListView();
                initListNameGroup();
                initScrollView();
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    };


}
