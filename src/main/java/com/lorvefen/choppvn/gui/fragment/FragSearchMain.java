/*
 * Shows the search start screen, where each category from the app-wide category list becomes a
 * tappable row in a custom layout. Tapping a row stores the category and asks the search activity
 * to load product groups for it. The activity's categories list is shared: each redraw clears it
 * and refills it from MyGlobal before rebuilding the rows. On resume the fragment reports its
 * state to the activity, then either redraws once from the existing list or asks the server for
 * categories and redraws when the request succeeds. The views must be bound in onCreateView before
 * initView runs, because the row setup and the button listener use the bound views.
 */
package com.lorvefen.choppvn.gui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.api.ApiCaller;
import com.lorvefen.choppvn.api.ApiRequestBase;
import com.lorvefen.choppvn.api.GetCategoriesApiRequest;
import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.database.UserProfileDao;
import com.lorvefen.choppvn.gui.activity.ActSearch;
import com.lorvefen.choppvn.gui.customview.AdjustableLayout;
import com.lorvefen.choppvn.model.CategoryDbModel;
import com.lorvefen.choppvn.model.UserProfileModel;
import com.lorvefen.choppvn.tracking.firebase.LorvefenTracking;
import com.lorvefen.choppvn.utility.MyUtils;
import com.lorvefen.choppvn.utility.Util;

public class FragSearchMain extends FragSearchBase {
    protected static final String TAG = FragSearchMain.class.getSimpleName();
    /**
     * Set on the first resume that finds categories, so that later resumes do not rebuild the
     * rows.
     */
    boolean mIsInited = false;
    @BindView(R.id.btn_request)
    public Button mBtnRequest;
    @BindView(R.id.tv_make_it_available)
    public TextView mTvMakeItAvaiabel;
    @BindView(R.id.tv_search_not_found_message)
    public TextView mTvNoResult;
    @BindView(R.id.layout_category_list)
    AdjustableLayout mLayoutCategoryList;

    /**
     * Set by doSearchByCategory each time a row is tapped, so it holds the last tapped category.
     */
    public CategoryDbModel mCategorySelected;
    /**
     * Holds the latest category request, so it can be cancelled before a new one is sent and again
     * in onDestroy.
     */
    private GetCategoriesApiRequest mGetCategoriesApiRequest;

    private UserProfileModel mUserProfileModel = UserProfileDao.getUserProfile();

    public static FragSearchMain newInstance() {
        FragSearchMain f = new FragSearchMain();

        // An empty Bundle is still set, so getArguments() is non-null for this instance.
        Bundle args = new Bundle();
        f.setArguments(args);
        return f;
    }

    public FragSearchMain() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's host adds the returned view to the
        // container.
        View view = inflater.inflate(R.layout.fragment_search_main, container, false);
        // Binding has to happen here, before initView reads mLayoutCategoryList and mBtnRequest.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        initListViewCategory();
        setListeners();
    }

    private void initListViewCategory() {
        try {
            // The list is cleared before addAll; without this, every redraw would append the
            // global categories again.
            mActSearch.categories.clear();
            mActSearch.categories.addAll(MyGlobal.getInstance().getListCategory());
            // Rows from an earlier draw are removed, so a redraw replaces them instead of adding a
            // second set.
            mLayoutCategoryList.removeAllViews();
            mLayoutCategoryList.invalidateView();

            int size = mActSearch.categories.size();
            for (int i = 0; i < size; i++) {
                final CategoryDbModel categoryDbModel = mActSearch.categories.get(i);
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_category, null);
                TextView categoryName = (TextView) view.findViewById(R.id.item_category_name);
                ViewGroup layout = (ViewGroup) view.findViewById(R.id.item_category_layout);
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When handleClickBlock returns true, the tap is dropped and no search
                        // starts.
                        if (MyUtils.handleClickBlock(null)) {
                            return;
                        }

                        // categoryDbModel is a final local taken inside the loop, so each row
                        // searches for its own category and not the last one in the list.
                        doSearchByCategory(categoryDbModel);
                    }
                });
                categoryName.setText(categoryDbModel.getName());
                mLayoutCategoryList.addingMultipleView(view);
            }
            // The layout is invalidated once after all rows are added, not after each row.
            mLayoutCategoryList.invalidateView();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void doSearchByCategory(CategoryDbModel categoryDbModel) {
        try {
            mCategorySelected = categoryDbModel;
            mActSearch.callApiGetListProductGroup(null, categoryDbModel, true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void setListeners() {
        // Clicks on the request button go to the search activity, which must therefore act as a
        // View.OnClickListener.
        mBtnRequest.setOnClickListener(mActSearch);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mActivity instanceof ActSearch) {
            mActSearch.updateState(ActSearch.State.SEARCH_MAIN);
        }

        // init suggestions
        if (mActSearch.categories != null && mActSearch.categories.size() != 0) {
            if (!mIsInited) {
                mIsInited = true;
                drawListOfSuggestions();

            }
        } else {
            callGetCategoryApi();
        }
    }

    private void callGetCategoryApi() {
        // The previous request is cancelled first, so this fragment has at most one category
        // request in flight.
        ApiCaller.cancelApiRequest(mGetCategoriesApiRequest);

        mGetCategoriesApiRequest = new GetCategoriesApiRequest(
                mActivity,
                new com.android.volley.Response.Listener<ApiRequestBase.MyApiResponse>() {
                    @Override
                    public void onResponse(ApiRequestBase.MyApiResponse response) {
                        // The response body is not read here; the redraw takes its data from
                        // MyGlobal.getListCategory().
                        drawListOfSuggestions();
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On failure the error is tracked and logged, and the rows are left as
                        // they were.
                        LorvefenTracking.trackServerError(mActivity, Util.getIdUser(), mActivity.getString(R.string.error_get_categories), TAG, "callGetCategoryApi");
                        Log.e(TAG, "getListOfCategories", error);
                    }
                }
        );
        MyGlobal.getInstance().getRequestQueue().add(mGetCategoriesApiRequest);
    }

    private void drawListOfSuggestions() {
        // runOnUiThread runs the redraw right away when called on the main thread, and otherwise
        // posts it there.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    mActSearch.categories.clear();
                    mActSearch.categories.addAll(MyGlobal.getInstance().getListCategory());
                    initListViewCategory();
                } catch (Exception ex) {

                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops a response that arrives later from redrawing into a destroyed
        // fragment.
        ApiCaller.cancelApiRequest(mGetCategoriesApiRequest);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (MyUtils.handleClickBlock(v)) {
            return;
        }

        switch (v.getId()) {
        }
    }

    public void drawNoResult(final String keyword) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The keyword is put into the resource string's format placeholder, so a search
                // for "abc" shows the not-found message with abc in it.
                String message = String.format(getString(R.string.search_not_found_notification1), keyword);
                mTvNoResult.setText(message);
            }
        });
    }
}
