/*
 * Shows the live categories in a two-column grid and, for a chosen category, asks the server for
 * its product groups and hands them to the parent tab. On the first resume a one-shot AsyncTask
 * shows the progress bar. It then refills the grid from MyGlobal's category list and opens any
 * category whose alias or id matches the fragment argument. Taps and that automatic match both go
 * through callApiGetListProductGroup, which records the category in mCategorySelected for
 * drawSearchedResult to read when the response arrives. The single pending request is held in
 * mGetProductsGroupApiRequest so a new request, a cancelled dialog or onDestroy can cancel it.
 */
package com.lorvefen.choppvn.gui.fragment.category;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.api.ApiCaller;
import com.lorvefen.choppvn.api.ApiRequestBase;
import com.lorvefen.choppvn.api.GetProductsGroupApiRequest;
import com.lorvefen.choppvn.api.model.GetProductParamModel;
import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.constant.ExtraDefine;
import com.lorvefen.choppvn.gui.adapter.AdapterCategoriesTabList;
import com.lorvefen.choppvn.gui.fragment.FragMainBase;
import com.lorvefen.choppvn.model.CategoryDbModel;
import com.lorvefen.choppvn.model.ProductGroupDbModel;
import com.lorvefen.choppvn.tracking.firebase.LorvefenTracking;
import com.lorvefen.choppvn.utility.MyDialogUtils;
import com.lorvefen.choppvn.utility.MyErrorHandle;
import com.lorvefen.choppvn.utility.MyLog;
import com.lorvefen.choppvn.utility.MyUtils;
import com.lorvefen.choppvn.utility.Util;
import com.lorvefen.choppvn.utility.dd;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import java.util.ArrayList;

public class FragCategoryList extends FragMainBase {
    private static final String TAG = FragCategoryList.class.getSimpleName();
    /**
     * The key text differs from the constant name; the one value stored under it may be either a
     * category alias or a category id.
     */
    private static final String PARAM_ALIAS_OR_CATEGORY_ID = "PARAM_CATEGORY_ALIAS";
    @BindView(R.id.recycle_lv_category)
    RecyclerView mRecyclerLvCategory;

    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    AdapterCategoriesTabList mAdapterCategoriesTabList;
    /**
     * Refilled only in mInitLayoutTask.onPostExecute; the adapter is built with this list in
     * initView and notified after each refill.
     */
    private ArrayList<CategoryDbModel> mListCategoryDbModels = new ArrayList<>();
    /**
     * Written at the start of each request and read by drawSearchedResult, so it names the
     * category of the latest request.
     */
    private CategoryDbModel mCategorySelected;
    /**
     * Kept so a newer request, a cancelled progress dialog or onDestroy can cancel the one still
     * pending.
     */
    private GetProductsGroupApiRequest mGetProductsGroupApiRequest;

    public static FragCategoryList newInstance(String aliasOrCategoryID) {
        FragCategoryList fragCategoryTab = new FragCategoryList();
        Bundle args = new Bundle();
        args.putString(PARAM_ALIAS_OR_CATEGORY_ID, aliasOrCategoryID);
        fragCategoryTab.setArguments(args);
        return fragCategoryTab;
    }


    /**
     * Any exception, such as getArguments() being null when the fragment was not made by
     * newInstance, yields "" and autoSearchByCategoryAliasOrId then returns at once; a missing key
     * gives null, which that method also treats as empty.
     */
    private String getCategoryAlias() {
        try {
            return getArguments().getString(PARAM_ALIAS_OR_CATEGORY_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_category_list, container, false);
        // Binding must come before initView, which uses mRecyclerLvCategory straight away.
        ButterKnife.bind(this, mView);
        initView(mView);

        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


    }

    /**
     * Any exception here is only printed, which would leave the grid without an adapter or click
     * handler.
     */
    private void initView(View view) {
        try {
            mAdapterCategoriesTabList = new AdapterCategoriesTabList(getContext(), mListCategoryDbModels);
            mRecyclerLvCategory.setAdapter(mAdapterCategoriesTabList);
            StaggeredGridLayoutManager staggeredGridLayoutManager =
                    new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            mRecyclerLvCategory.setLayoutManager(staggeredGridLayoutManager);
            // getDimension returns pixels as a float and the cast truncates, so 2.75 becomes 2;
            // both dividers use this size.
            int dividerSize = (int) getResources().getDimension(R.dimen.action_bar_divide_height);
            mRecyclerLvCategory.addItemDecoration(
                    new HorizontalDividerItemDecoration.Builder(getContext())
                            .colorResId(R.color.gray_divide_toolbar)
                            .size(dividerSize)
                            .build()
            );

            mRecyclerLvCategory.addItemDecoration(
                    new VerticalDividerItemDecoration.Builder(getContext())
                            .colorResId(R.color.gray_divide_toolbar)
                            .size(dividerSize)
                            .build()
            );
            mAdapterCategoriesTabList.setOnCategoryItemClick(new AdapterCategoriesTabList.OnCategoryItemClick() {
                @Override
                public void onClicked(CategoryDbModel mCategoryDbModel) {
                    // A tap is dropped when handleClickBlock returns true.
                    if (MyUtils.handleClickBlock(null)) {
                        return;
                    }
                    callApiGetListProductGroup(mCategoryDbModel, true);
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }


    /**
     * An AsyncTask can execute only once, so onResume starts it only while its status is PENDING
     * and later resumes skip it. doInBackground does no work; the real work runs on the UI thread
     * in onPreExecute and onPostExecute.
     */
    private AsyncTask<Void, Void, Void> mInitLayoutTask = new AsyncTask<Void, Void, Void>() {


        @Override
        protected void onPreExecute() {
            try {
                // The grid stays hidden behind the progress bar until onPostExecute swaps them
                // back.
                mProgressBar.setVisibility(View.VISIBLE);
                mRecyclerLvCategory.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                mProgressBar.setVisibility(View.GONE);
                mRecyclerLvCategory.setVisibility(View.VISIBLE);
                // Clearing first keeps a refill from appending duplicates.
                mListCategoryDbModels.clear();
                for (CategoryDbModel m : MyGlobal.getInstance().getListCategory()) {
                    // Categories whose isLive() is false are not shown and cannot be matched by
                    // the automatic search below.
                    if (m.isLive()) {
                        System.out.println(m.getName() + " added to list");
                        mListCategoryDbModels.add(m);
                    }
                }
                mAdapterCategoriesTabList.notifyDataSetChanged();
                // open the category passed as argument (alias or id), if any
                autoSearchByCategoryAliasOrId(getCategoryAlias());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    };

    @Override
    public void onResume() {
        super.onResume();
        // The task start and this action bar update happen only on the first resume;
        // onMyFragmentResume also refreshes the action bar.
        if (mInitLayoutTask.getStatus() == AsyncTask.Status.PENDING) {
            mInitLayoutTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            updateActionBar();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps a late response or error from running its listener after the
        // fragment is destroyed.
        ApiCaller.cancelApiRequest(mGetProductsGroupApiRequest);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        System.out.println("FragCategoryList onActivityResult");
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns true once both calls succeed; if mActMain or getActMain() is null the exception is
     * caught and the base class result is returned instead.
     */
    @Override
    public boolean updateActionBar() {
        try {
            mActMain.updateActionBarTitle(getString(R.string.actionbar_title_categories));
            getActMain().updateActionBarState(ExtraDefine.MainTabToolBarState.HOME);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.updateActionBar();
    }

    /**
     * The progress dialog is shown every time. Cancelling it cancels the pending request. A
     * response hides the dialog after drawing the result, and an error tracks, logs and reports
     * the failure and hides the dialog too.
     */
    public void callApiGetListProductGroup(final CategoryDbModel mCategorySelected, boolean showDialog) {
        try {
            this.mCategorySelected = mCategorySelected;
            MyDialogUtils.showProgressDialog(getContext(), getString(R.string.msg_cho_chut_nha), new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    ApiCaller.cancelApiRequest(mGetProductsGroupApiRequest);
                }
            });
            // The previous request is cancelled before the field is replaced, so at most one
            // request from this fragment is pending.
            ApiCaller.cancelApiRequest(mGetProductsGroupApiRequest);
            mGetProductsGroupApiRequest = new GetProductsGroupApiRequest(GetProductsGroupApiRequest.TypeGroup.GROUP_BY_STORE_IN_CATEGORY,
                    makeParamForSearchProduct(mCategorySelected),
                    getContext(),
                    new Response.Listener<ApiRequestBase.MyApiResponse>() {
                        @Override
                        public void onResponse(ApiRequestBase.MyApiResponse response) {
                            dd.v("mGetProductsGroupApiRequest done from UI: response: " + response.data);
                            //noinspection TryWithIdenticalCatches
                            try {
                                if (response.data != null) {
                                    // This is an unchecked cast; a payload of another type throws
                                    // inside the outer try and is only printed.
                                    ArrayList<ProductGroupDbModel> listDataParse = (ArrayList<ProductGroupDbModel>) response.data;
                                    if (listDataParse != null) {
                                        try {
                                            drawSearchedResult(listDataParse);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Outside both try blocks, so the dialog is hidden even when parsing
                            // or drawing fails.
                            hideProgressDialog();
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            LorvefenTracking.trackServerError(mActivity, Util.getIdUser(), getString(R.string.error_get_products_group), TAG, "callApiGetListProductGroup");
                            hideProgressDialog();
                            MyLog.e("mGetProductsGroupApiRequest error: " + error);
                            MyErrorHandle.handleVolleyError(error, getActivity());
                        }
                    },
                    true);
            // The request is sent only once it is added to the shared queue.
            MyGlobal.getInstance().getRequestQueue().add(mGetProductsGroupApiRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The groups reach the screen only when the parent fragment is a FragTabCategory; otherwise
     * they are dropped.
     */
    private void drawSearchedResult(ArrayList<ProductGroupDbModel> listProductGroup) {
        try {
            Fragment fragment = getParentFragment();
            if (fragment != null && fragment instanceof FragTabCategory) {
                ((FragTabCategory) fragment).openGroupProductList(listProductGroup, mCategorySelected);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Only the category field is set; a null category gives a parameter object with no category.
     */
    private GetProductParamModel makeParamForSearchProduct(CategoryDbModel mCategorySelected) {
        GetProductParamModel param = new GetProductParamModel();
        if (mCategorySelected != null) {
            try {
                param.category = (mCategorySelected.getCategoryId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return param;
    }


    @Override
    public void onMyFragmentResume() {
        super.onMyFragmentResume();
        // Title and toolbar state are reapplied on every call, unlike the first-resume-only update
        // in onResume.
        updateActionBar();
    }


    /**
     * Scans the live categories in list order and sends one request for the first whose alias or
     * category id equals the argument. For example, "123" matches a category with id "123" even if
     * its alias differs. No match, or an empty or null argument, sends nothing.
     */
    public void autoSearchByCategoryAliasOrId(String aliasOrID) {
        try {
            if (TextUtils.isEmpty(aliasOrID)) {
                return;
            }
            int size = mListCategoryDbModels.size();
            for (int i = 0; i < size; i++) {
                CategoryDbModel m = mListCategoryDbModels.get(i);
                if (m != null) {
                    if (aliasOrID.equals(m.getAlias()) || aliasOrID.equals(m.getCategoryId())) {
                        callApiGetListProductGroup(m, true);
                        return;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
