/*
 * Runs the search tab inside ActMain, using the activity's toolbar search field as its input.
 * While the user types, a 300 ms debounce shows either the trending keyword list (empty text) or a
 * suggestion list that merges locally matched stores and categories with server keyword results.
 * Submitting a keyword sends a product-group request through the Volley queue. A non-empty result
 * is handed to the parent FragTabSearch, and an empty one shows the not-found panel. The chosen
 * store (selectedStoreId/selectedStoreName, set from ActSelectStore) changes how results are
 * grouped and hides store suggestions, while mKeyWord carries the last keyword between searches,
 * tracking and the request-product flow.
 */
package com.lorvefen.choppvn.gui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.api.ApiCaller;
import com.lorvefen.choppvn.api.ApiRequestBase;
import com.lorvefen.choppvn.api.GetProductsGroupApiRequest;
import com.lorvefen.choppvn.api.model.GetProductParamModel;
import com.lorvefen.choppvn.api.restful.RestfulController;
import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.constant.ExtraDefine;
import com.lorvefen.choppvn.database.CategoryDao;
import com.lorvefen.choppvn.database.CompanyDbDao;
import com.lorvefen.choppvn.database.SingleTon;
import com.lorvefen.choppvn.database.UserProfileDao;
import com.lorvefen.choppvn.gui.activity.ActLoginFacebook;
import com.lorvefen.choppvn.gui.activity.ActMain;
import com.lorvefen.choppvn.gui.activity.ActSelectStore;
import com.lorvefen.choppvn.gui.adapter.AdapterProductListRecycle;
import com.lorvefen.choppvn.gui.adapter.AdapterSearchFrag;
import com.lorvefen.choppvn.gui.adapter.AdapterTrendingSearch;
import androidx.recyclerview.widget.DividerItemDecoration;
import com.lorvefen.choppvn.model.CategoryDbModel;
import com.lorvefen.choppvn.model.CompanyDbModel;
import com.lorvefen.choppvn.model.KeySearchHotModel;
import com.lorvefen.choppvn.model.ProductDbModel;
import com.lorvefen.choppvn.model.ProductGroupDbModel;
import com.lorvefen.choppvn.model.SearchResults;
import com.lorvefen.choppvn.model.UserProfileModel;
import com.lorvefen.choppvn.tracking.firebase.LorvefenTracking;
import com.lorvefen.choppvn.utility.MyDialogUtils;
import com.lorvefen.choppvn.utility.MyErrorHandle;
import com.lorvefen.choppvn.utility.MyLog;
import com.lorvefen.choppvn.utility.MyUtils;
import com.lorvefen.choppvn.utility.RewardUtil;
import com.lorvefen.choppvn.utility.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Relies on the hosting ActMain for the search field, the toolbar button and navigation, so most
 * methods reach into the activity rather than into their own layout.
 */
public class FragSearchMainForTab extends FragMainBase {

    private static final String TAG = FragSearchMainForTab.class.getSimpleName();
    /**
     * Argument keys written by newInstance and read back by getKeyWord and setIsFromDeeplink.
     */
    private static final String PARAM_KEYWORD = "PARAM_KEYWORD";
    private static final String EXTRA_IS_FROM_DEEP_LINK = "EXTRA_IS_FROM_DEEP_LINK";

    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    @BindView(R.id.layout_search_not_found_root)
    ViewGroup mLayoutSearchNotFound;

    @BindView(R.id.tv_search_not_found_message)
    TextView mTvSearchNotFoundMessage;

    @BindView(R.id.btn_request_product)
    Button mBtnRequestProduct;

    @BindView(R.id.trending_search)
    LinearLayout trendingSearch;

    @BindView(R.id.recycle_lv_trending_search)
    RecyclerView recycleTrendingSearch;

    @BindView(R.id.tv_store_selected)
    TextView tvStoreSelected;

    @BindView(R.id.layout_store_selection)
    LinearLayout llStoreSelection;

    @BindView(R.id.rv_list_key_word)
    RecyclerView rvListKeyWord;

    /**
     * Cast in onCreate, so the host activity must be an ActMain; the trending and suggestion lists
     * use it for layout managers and store or category navigation.
     */
    private ActMain activity;
    /**
     * Debounce timer for typing; each text change cancels the previous one and schedules a new
     * one.
     */
    private Timer timer;
    /**
     * Kept so the same watcher can be removed from the activity-owned search field, which outlives
     * this fragment's view.
     */
    private TextWatcher searchTextWatcher;
    private  RecyclerView.LayoutManager mLayoutManager, mKeySearchManager;

    ArrayList<ProductDbModel> mListTrendingProduct = new ArrayList<>();
    public AdapterProductListRecycle mAdapTrendingProductList;

    /**
     * The request currently in flight; it is cancelled before a new search, when the progress
     * dialog is cancelled, and in onDestroy.
     */
    private GetProductsGroupApiRequest mGetProductsGroupApiRequest;
    private AdapterTrendingSearch adapterTrendingSearch;
    public AdapterSearchFrag adapterSearchFrag;

    /**
     * mKeyWord is the last keyword searched or captured, used in the not-found message, tracking,
     * request-product and the rerun after store selection; keyWordTrending is the keyword picked
     * from the trending or suggestion lists.
     */
    private String mKeyWord,keyWordTrending;
    /**
     * Set to true on the first successful response and never reset here; it chooses between the
     * "beforeSearch" and "searched..." states sent with a product request.
     */
    private boolean mIsSearched = false;
    /**
     * One-shot suppression flag: autoSearchTrendingSearch clears it so the debounced suggestion
     * pass triggered by its own setText hides the list instead of reopening it, and
     * getSearchSuggestions sets it back to true afterwards.
     */
    private boolean isShowListKeySearch = true;
    private boolean isFromDeepLink = false;

    /**
     * An empty id means all stores; updateStoreSelected keeps the id and name in step.
     */
    private String selectedStoreId = "";
    private String selectedStoreName = "";


    /**
     * Factory that stores the keyword and the deep-link flag as arguments, so they survive
     * fragment recreation.
     */
    public static FragSearchMainForTab newInstance(String keyWord, boolean isFromDeepLink) {
        FragSearchMainForTab frag = new FragSearchMainForTab();
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_KEYWORD, keyWord);
        bundle.putBoolean(EXTRA_IS_FROM_DEEP_LINK, isFromDeepLink);
        frag.setArguments(bundle);
        return frag;
    }

    /**
     * Called from onViewCreated before autoSearchWithKeyWord so the flag is set before the delayed
     * keyboard runnable reads it.
     */
    private boolean setIsFromDeeplink() {
        isFromDeepLink = getArguments().getBoolean(EXTRA_IS_FROM_DEEP_LINK, false);
        return isFromDeepLink;
    }

    /**
     * Any exception while reading the arguments falls back to an empty string.
     */
    private String getKeyWord() {
        try {
            return getArguments().getString(PARAM_KEYWORD);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (ActMain)getActivity();
        // Records the search-visit reward each time the fragment is created.
        RewardUtil.achieveReward(getContext(), RewardUtil.REWARD_SEARCH_VISITED, "FragSearchMainForTab");

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View viewFrag = inflater.inflate(R.layout.frag_search_main_for_tab, container, false);
        // Views must be bound before initView, because initView touches them right away.
        ButterKnife.bind(this, viewFrag);
        initView(viewFrag);
        return viewFrag;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        setIsFromDeeplink();
        autoSearchWithKeyWord();
    }

    /**
     * With a keyword argument, puts it into the toolbar field with the caret at the end and
     * searches at once; without one, after 300 ms it focuses the field and opens the soft
     * keyboard.
     */
    public void autoSearchWithKeyWord() {
        if (getActivity() instanceof ActMain) {
            String keyWord = getKeyWord();
            if (!keyWord.isEmpty()) {
                getActMain().searchEditext.setText(keyWord);
                getActMain().searchEditext.setSelection(keyWord.length());
                // doSearchByKeyword reads the text back from the field, so setText must happen
                // first.
                doSearchByKeyword();
            }
            else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run()
                    {
                        // The host is checked again because the fragment may have left the
                        // activity before the delayed runnable runs.
                        if (getActivity() instanceof ActMain) {
                            // No keyboard when opened from a deep link that carries a keyword
                            if (isFromDeepLink && !getKeyWord().isEmpty()) {

                            } else {
                                getActMain().searchEditext.requestFocusFromTouch();
                                MyUtils.showSoftKeyboard(getActivity(), getActMain().searchEditext);
                            }
                        }
                    }
                }, 300);
            }
        }
    }

    /**
     * Reruns the search with the stored mKeyWord, for example after a store was picked; nothing
     * happens when it is empty.
     */
    public void autoSearchWithKeyword() {
        if(!TextUtils.isEmpty(mKeyWord)) {
            callApiGetListProductGroup(mKeyWord);
        }
    }

    /**
     * Clearing isShowListKeySearch before setText keeps the debounced suggestion pass that follows
     * from reopening the keyword list over the search that runs here.
     */
    public void autoSearchTrendingSearch() {
        isShowListKeySearch = false;
        if (keyWordTrending != null && !keyWordTrending.equals("")) {
            if (getActivity() instanceof ActMain) {
                getActMain().searchEditext.setText(keyWordTrending);
                getActMain().searchEditext.setSelection(keyWordTrending.length());
                doSearchByKeyword();
            }
        }
    }

    /**
     * Everything runs inside one try, so an exception partway leaves the listeners after that
     * point unset instead of crashing view creation.
     */
    private void initView(View viewFrag) {
        try {
            mLayoutSearchNotFound.setVisibility(View.GONE);
            rvListKeyWord.setVisibility(View.GONE);
            // Returning false lets touches pass through to the list's normal scroll and click
            // handling.
            rvListKeyWord.setOnTouchListener(new RecyclerView.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return false;
                }
            });
            // Watchers and listeners go on the activity's field, so text typed in the toolbar
            // drives this fragment.
            setupValueWhenSearchChange();
            setSearchEditTextListener();
            initLstTrendingSearch();
            mBtnRequestProduct.setOnClickListener(this);
            llStoreSelection.setOnClickListener(this);
            // An initial pass sets the visibility of the trending, suggestion and not-found areas
            // to match whatever text is already in the field.
            if(mActMain != null && mActMain.searchEditext != null){
                getSearchSuggestions();
            }

            try {
                // The toolbar button lives in the activity, and its clicks are routed to this
                // fragment's onClick under R.id.btn_search_toolbar.
                getActMain().btnSearch.setOnClickListener(this);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // Clicks that MyUtils.handleClickBlock reports as blocked are dropped before dispatch.
        if (MyUtils.handleClickBlock(v))
            return;

        switch (v.getId()) {
            case R.id.btn_search_toolbar:
                doSearchByKeyword();
                break;
            case R.id.layout_store_selection:
                openStoreSelectionScreen();
                break;
            case R.id.btn_request_product:
                onRequestProductClicked();
                break;
        }
    }

    /**
     * Saves the current field text into mKeyWord so onActivityResult can search it again under the
     * new store; request code 114 is matched there.
     */
    private void openStoreSelectionScreen() {
        Intent i = new Intent(getContext(), ActSelectStore.class);
        mKeyWord = mActMain.searchEditext.getText().toString().trim();
        i.putExtra("EXTRA_STORE_ID", selectedStoreId);
        i.putExtra("EXTRA_STORE_NAME", selectedStoreName);
        startActivityForResult(i, 114);
    }

    @Override
    public void onResume() {
        super.onResume();
        // An AsyncTask can execute only once, so the PENDING check limits the tracking and
        // action-bar update to the first resume.
        if (mInitLayoutTask.getStatus() == AsyncTask.Status.PENDING) {
            mInitLayoutTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            updateActionBar();
        }
        // Fills the shared trending list from the KeySearchHotModel table only when it is null or
        // empty, then pushes it into the adapter so a list loaded elsewhere also shows.
        if (SingleTon.lstTrendingSearch == null || SingleTon.lstTrendingSearch.size() == 0) {
            SingleTon.lstTrendingSearch = new ArrayList<>();
            try {
                for (KeySearchHotModel keySearchModel : KeySearchHotModel.listAll(KeySearchHotModel.class)) {
                    SingleTon.lstTrendingSearch.add(keySearchModel.itemTrendingSearch);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        if (adapterTrendingSearch != null) {
            adapterTrendingSearch.refreshTrendingSearch(SingleTon.lstTrendingSearch);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        MyLog.e("onActivityResult from frag_search_main_for_tab");
        // Handles only results from the store selection screen (request code 114) that return
        // RESULT_OK; a null data intent throws and is caught.
        if (resultCode == Activity.RESULT_OK && requestCode == 114) {
            try {
                // Refresh store selection label
                String storeName = data.getStringExtra("EXTRA_STORE_NAME");
                String storeId = data.getStringExtra("EXTRA_STORE_ID");
                // An empty store id resets the filter to all stores.
                updateStoreSelected(storeName, storeId);
                // The action bar is refreshed 500 ms later instead of immediately.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        updateActionBar();
                    }
                }, 500);

                // When the selection screen reports it was closed with back, the store label still
                // updates but no new search runs.
                boolean fromBackPressed = data.getBooleanExtra("EXTRA_IS_BACK_PRESSED", false);
                if (!fromBackPressed)
                    autoSearchWithKeyword();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean updateActionBar() {
        try {
            ActMain act = getActMain();
            if (act != null) {
                act.updateActionBarState(ExtraDefine.MainTabToolBarState.SEARCH);
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.updateActionBar();
    }

    /**
     * doInBackground does no work, so its only effect is screen tracking and the progress bar
     * shown in onPreExecute and hidden again in onPostExecute.
     */
    private AsyncTask<Void, Void, Void> mInitLayoutTask = new AsyncTask<Void, Void, Void>() {
        @Override
        protected void onPreExecute() {
            try {
                LorvefenTracking.screenSearch(getContext());
                mLayoutSearchNotFound.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.VISIBLE);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                mProgressBar.setVisibility(View.GONE);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    };

    /**
     * Shows a cancellable progress dialog, cancels any earlier request, builds a new one and
     * queues it. The response is routed to drawSearchedResult, and errors go to tracking and
     * MyErrorHandle.
     */
    public void callApiGetListProductGroup(String keyword) {
        try {
            mKeyWord = keyword;

            // Show progress dialog
            String msgLoading = getString(R.string.msg_cho_chut_nha);
            MyDialogUtils.showProgressDialog(getContext(), msgLoading, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    ApiCaller.cancelApiRequest(mGetProductsGroupApiRequest);
                }
            });
            // Any request still in flight is cancelled before mGetProductsGroupApiRequest is
            // replaced, so its response is never drawn.
            ApiCaller.cancelApiRequest(mGetProductsGroupApiRequest);
            // Call api to get list
            GetProductsGroupApiRequest.TypeGroup typeGroup;
            GetProductParamModel param;
            // With no store selected, results are grouped by store across all stores; with a store
            // selected, they are grouped by category and restricted to that store id.
            if (TextUtils.isEmpty(selectedStoreId)) {
                typeGroup = GetProductsGroupApiRequest.TypeGroup.GROUP_BY_STORE_IN_KEYWORD;
                param = makeParamForSearchProduct(keyword);
            }
            else {
                typeGroup = GetProductsGroupApiRequest.TypeGroup.GROUP_BY_CATEGORY_IN_KEYWORD;
                param = new GetProductParamModel();
                param.keyword = keyword;
                param.stores = selectedStoreId;
            }
            mGetProductsGroupApiRequest = new GetProductsGroupApiRequest(typeGroup, param, getContext(),
                    new Response.Listener<ApiRequestBase.MyApiResponse>() {
                        @Override
                        public void onResponse(ApiRequestBase.MyApiResponse response) {
                            // Any response, even an empty one, marks the fragment as searched for
                            // the request-product state.
                            mIsSearched = true;
                            MyLog.d("mGetProductsGroupApiRequest done from UI: response: " + response.data);

                            ArrayList<ProductGroupDbModel> newListProduct = null;
                            try {
                                if (response.data != null) {
                                    // For an empty list, get(0) on the next line throws and is
                                    // caught; newListProduct has already been assigned, so the
                                    // not-found path still runs.
                                    newListProduct = (ArrayList<ProductGroupDbModel>) response.data;
                                    LorvefenTracking.trackViewItemList(getContext(),newListProduct.get(0).getTag().getName());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (getContext() != null ) {
                                LorvefenTracking.trackSearch(getContext(),mKeyWord);
                            }
                            try {
                                // drawSearchedResult decides between the result list and the
                                // not-found panel; a failure there is caught so the dialog below
                                // is still hidden.
                                drawSearchedResult(newListProduct, keyword);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            hideProgressDialog();
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Reports the failed call to server-error tracking before closing the dialog
                    // and letting MyErrorHandle show the error.
                    LorvefenTracking.trackServerError(mActivity,Util.getIdUser(),getString(R.string.error_get_products_group),TAG,"callApiGetListProductGroup");
                    hideProgressDialog();
                    MyLog.e("mGetProductsGroupApiRequest error: " + error);
                    MyErrorHandle.handleVolleyError(error, getActivity());
                }
            }, false);
            // The request runs only once it is added to the app-wide Volley queue.
            MyGlobal.getInstance().getRequestQueue().add(mGetProductsGroupApiRequest);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Switches to the UI thread to update views. A non-empty list is handed to the parent
     * FragTabSearch with the keyword and store filter, and a null or empty list shows the
     * not-found panel. The search-result view is tracked right after posting, whatever the
     * outcome.
     */
    private void drawSearchedResult(final ArrayList<ProductGroupDbModel> newListProduct, final String keyword) {
        try {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (newListProduct != null && newListProduct.size() > 0) {
                            mLayoutSearchNotFound.setVisibility(View.GONE);
                            // Open group product list fragment
                            Fragment parent = getParentFragment();
                            // Results are shown only when this fragment is nested in a
                            // FragTabSearch; with any other parent a non-empty result changes
                            // nothing on screen.
                            if (parent != null && parent instanceof FragTabSearch) {
                                FragTabSearch tabSearch = (FragTabSearch) parent;
                                tabSearch.openGroupProductList(newListProduct, mKeyWord, selectedStoreId, selectedStoreName);
                            }
                        } else {
                            drawSearchedResultNotFound();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
            if (getContext() != null ) {
                LorvefenTracking.trackViewSearchResult(getContext(),mKeyWord);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Formats the not-found message with mKeyWord and shows the panel. It also clears the parent
     * tab's top fragments, so an earlier result list is no longer stacked above it.
     */
    private void drawSearchedResultNotFound() {
        try {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String msg = String.format(getString(R.string.search_not_found_notification1), mKeyWord);
                    mTvSearchNotFoundMessage.setText(msg);
                    mLayoutSearchNotFound.setVisibility(View.VISIBLE);

                    // Clear all top frag
                    Fragment parent = getParentFragment();
                    if (parent != null && parent instanceof FragTabSearch) {
                        FragTabSearch tabSearch = (FragTabSearch) parent;
                        tabSearch.clearAllTopFragments();
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Only the keyword is set here; the store-filtered branch in callApiGetListProductGroup builds
     * its own parameters with the store id.
     */
    private GetProductParamModel makeParamForSearchProduct(String keyWord) {
        GetProductParamModel param = new GetProductParamModel();
        try {
            param.keyword = keyWord;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return param;
    }

    @Override
    public void onMyFragmentResume() {
        super.onMyFragmentResume();
        updateActionBar();
    }

    /**
     * Trims the field text; blank or whitespace-only input sends no request.
     */
    private void doSearchByKeyword() {
        try {
            String keyword = getActMain().searchEditext.getText().toString().trim();
            if (!TextUtils.isEmpty(keyword)) {
                callApiGetListProductGroup(keyword);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Ties the keyboard's action key on the toolbar field to doSearchByKeyword; returning true
     * marks the action as handled, so the keyboard does not process it further.
     */
    private void setSearchEditTextListener() {
        try {
            getActMain().searchEditext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                    if (i == EditorInfo.IME_ACTION_SEARCH || i == EditorInfo.IME_ACTION_DONE) {
                        try {
                            doSearchByKeyword();
                            return true;
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            return false;
                        }
                    }
                    return false;
                }
            });

            getActMain().searchEditext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                        doSearchByKeyword();
                        return true;
                    }
                    return false;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCartItemChanged(Intent data) {
        super.onCartItemChanged(data);
        try {
            updateListViewByAdapter(data, mAdapTrendingProductList);
        } catch (Exception ex) {
            ex.printStackTrace();
            MyLog.e("parseDataOnAddToCart result error: " + ex);
        }
    }

    /**
     * A logged-in user goes straight to the request form. Otherwise the keyword and search state
     * are stored on ActMain before the login screen opens, so they are still available after
     * login.
     */
    private void onRequestProductClicked() {
        if (isLogged()) {
            openRequestProductScreen(true);
            return;
        }
        try {
            String searchState;
            if (mIsSearched)
                searchState = "searchedNotFound";
            else
                searchState = "beforeSearch";
            mActMain.setMKeyWordSaveForRequestProduct(mKeyWord);
            mActMain.setMContextSaveForRequestProduct(searchState);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        openLoginAct();
    }

    /**
     * Started from the activity with request code 200, so the login result goes to the activity's
     * onActivityResult and not to this fragment's.
     */
    public void openLoginAct() {
        try {
            MyUtils.handleClickBlock(null);
            Intent loginAct = new Intent(getContext(), ActLoginFacebook.class);
            getActivity().startActivityForResult(loginAct, 200);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * State values: "beforeSearch" if no response has come back yet, otherwise "searchedNotFound"
     * or "searched" depending on the argument; the only caller here passes true.
     */
    private void openRequestProductScreen(boolean fromSearchNotFound) {
        try {
            String searchState;
            if (mIsSearched) {
                if (fromSearchNotFound)
                    searchState = "searchedNotFound";
                else
                    searchState = "searched";
            } else {
                searchState = "beforeSearch";
            }
            getActMain().openRequestProduct(mKeyWord, searchState);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * A missing profile or any exception reading it counts as not logged in.
     */
    public boolean isLogged() {
        try {
            UserProfileModel profile = UserProfileDao.getUserProfile();
            if (profile == null) {
                return false;
            }
            return profile.isLoggedIn();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }


    /**
     * Loads the shared trending list from the database if it is empty, binds it to a vertical
     * list, and on a tap searches that keyword through autoSearchTrendingSearch. The database read
     * is not wrapped here, so a failure falls to initView's catch.
     */
    private void initLstTrendingSearch() {
        if (SingleTon.lstTrendingSearch == null || SingleTon.lstTrendingSearch.size() == 0) {
            SingleTon.lstTrendingSearch = new ArrayList<>();
            for (KeySearchHotModel keySearchModel : KeySearchHotModel.listAll(KeySearchHotModel.class)) {
                SingleTon.lstTrendingSearch.add(keySearchModel.itemTrendingSearch);
            }
        }

        adapterTrendingSearch = new AdapterTrendingSearch(SingleTon.lstTrendingSearch);
        mLayoutManager = new LinearLayoutManager(activity);
        recycleTrendingSearch.setLayoutManager(mLayoutManager);
        recycleTrendingSearch.setAdapter(adapterTrendingSearch);
        adapterTrendingSearch.setOnTrendingSearchItemClickListener(new AdapterTrendingSearch.OnTrendingSearchItemClickListener() {
            @Override
            public void onTrendingSearchItemClick(String item) {
                keyWordTrending = item;
                LorvefenTracking.trackViewSearchResult(getContext(),mActMain.searchEditext.getText().toString());
                autoSearchTrendingSearch();
            }
        });
    }

    /**
     * Runs only once, when the first suggestion result arrives; later results call refresh
     * instead, so the divider decoration is added only once. A keyword tap runs a search, while a
     * store or category tap jumps to that page through the activity.
     */
    private void initKeySearch(ArrayList<SearchResults> listSearch) {
        adapterSearchFrag = new AdapterSearchFrag(getContext(), listSearch);
        mKeySearchManager = new LinearLayoutManager(activity);
        rvListKeyWord.setLayoutManager(mKeySearchManager);
        rvListKeyWord.setAdapter(adapterSearchFrag);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL);
        rvListKeyWord.addItemDecoration(dividerItemDecoration);

        adapterSearchFrag.setOnProductClick(new AdapterSearchFrag.OnClickItem() {
            @Override
            public void onKeySearchItemClick(String key) {
                if(mActMain != null && mActMain.searchEditext != null){
                    LorvefenTracking.trackViewSearchResult(getContext(),mActMain.searchEditext.getText().toString());
                }
                keyWordTrending = key;
                autoSearchTrendingSearch();
            }
        });

        adapterSearchFrag.setOnStoreClick(new AdapterSearchFrag.OnClickItem() {
            @Override
            public void onKeySearchItemClick(String key) {
                if(mActMain != null && mActMain.searchEditext != null){
                    LorvefenTracking.trackViewSearchResult(getContext(),mActMain.searchEditext.getText().toString());
                }
                activity.jumpToStorePage(key);
            }
        });
        adapterSearchFrag.setOnCategoryClick(new AdapterSearchFrag.OnClickItem() {
            @Override
            public void onKeySearchItemClick(String key) {
                if(mActMain != null && mActMain.searchEditext != null){
                    LorvefenTracking.trackViewSearchResult(getContext(),mActMain.searchEditext.getText().toString());
                }
                activity.jumpToCategoryPage(key);
            }
        });
    }


    //------------------------------------------------------------------------
    //Search suggestion
    //------------------------------------------------------------------------

    public void setupValueWhenSearchChange() {
        if (mActMain != null && mActMain.searchEditext != null) {
            if (searchTextWatcher != null) {
                mActMain.searchEditext.removeTextChangedListener(searchTextWatcher);
            }
            searchTextWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (timer != null) {
                        timer.cancel();
                    }
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // TimerTask runs on a background thread, so the view work is posted to
                            // the UI thread.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Cancelling here ends the timer's thread once its single task
                                    // has fired.
                                    timer.cancel();
                                    getSearchSuggestions();
                                }
                            });
                        }
                    }, 300);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            mActMain.searchEditext.addTextChangedListener(searchTextWatcher);
        }
    }

    /**
     * Normalizes the query by trimming, lowercasing and stripping accents, so matching below is
     * case-insensitive. Empty text shows trending searches. Other text hides trending and, unless
     * suppressed by isShowListKeySearch, shows the suggestion list and requests server keywords.
     */
    private void getSearchSuggestions() {

        String _keySearch = Util.stripAccent(mActMain.searchEditext.getText().toString().trim().toLowerCase());

        // The views may already be unbound when the debounced call arrives, so nothing is updated
        // then.
        if (trendingSearch != null && rvListKeyWord != null && mLayoutSearchNotFound != null) {
            if (_keySearch.equals("")) {
                mLayoutSearchNotFound.setVisibility(View.GONE);
                trendingSearch.setVisibility(View.VISIBLE);
                rvListKeyWord.setVisibility(View.GONE);
            } else {
                mLayoutSearchNotFound.setVisibility(View.GONE);
                trendingSearch.setVisibility(View.GONE);
                if (isShowListKeySearch) {
                    rvListKeyWord.setVisibility(View.VISIBLE);
                    final String finalKeySearch = _keySearch;
                    // When the server answers, the callback builds up to three sections in order:
                    // matching stores, matching categories, then the server's keyword group. Empty
                    // sections are left out.
                    RestfulController.getListSearchKey(mActivity, TAG, "getSearchSuggestions", _keySearch, new Handler(new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            if (msg != null && msg.obj != null) {
                                SearchResults model = (SearchResults) msg.obj;

                                // filter companies
                                ArrayList<Object> companies = new ArrayList<>();
                                // Store suggestions are skipped while a store filter is active. A
                                // company matches on its normalized name or, failing that, its
                                // keywords; continue keeps a company that matches both from being
                                // added twice.
                                if (TextUtils.isEmpty(selectedStoreId)) {
                                    for (CompanyDbModel item : CompanyDbDao.getAll()) {
                                        String name = item.getName();
                                        if (!TextUtils.isEmpty(name)) {
                                            if (Util.stripAccent(name.toLowerCase()).contains(finalKeySearch)) {
                                                companies.add(item);
                                                continue;
                                            }
                                        }
                                        String keywords = item.getKeywords();
                                        if (!TextUtils.isEmpty(keywords)) {
                                            if (Util.stripAccent(keywords.toLowerCase()).contains(finalKeySearch))
                                                companies.add(item);
                                        }
                                    }
                                }
                                // Filter Category

                                ArrayList<Object> categoryList = new ArrayList<>();
                                List<CategoryDbModel> listCategory = new ArrayList<>();
                                CategoryDao.getList(listCategory);
                                // Categories use the same name-then-keywords match as stores, but
                                // are filtered whether or not a store is selected.
                                for (CategoryDbModel item : listCategory) {
                                    String name = item.getName();
                                    if (!TextUtils.isEmpty(name)) {
                                        if (Util.stripAccent(name.toLowerCase()).contains(finalKeySearch)) {
                                            categoryList.add(item);
                                            continue;
                                        }
                                    }
                                    String keywords = item.getKeywords();
                                    if (!TextUtils.isEmpty(keywords)) {
                                        if (Util.stripAccent(keywords.toLowerCase()).contains(finalKeySearch))
                                            categoryList.add(item);
                                    }
                                }


                                try {
                                    ArrayList<SearchResults> resultsList = new ArrayList<>();

                                    if (companies.size() > 0) {
                                        resultsList.add(new SearchResults(getContext().getResources().getString(R.string.search_stores), companies));
                                    }
                                    if (categoryList.size() > 0) {
                                        resultsList.add(new SearchResults(getContext().getResources().getString(R.string.search_categories), categoryList));
                                    }

                                    // The server group is added only when it has children, so a
                                    // query with no matches at all gives an empty list.
                                    if (model.getChildList().size() > 0) {
                                        resultsList.add(model);
                                    }
                                    if (adapterSearchFrag == null) {
                                        initKeySearch(resultsList);
                                    }else{
                                        adapterSearchFrag.refresh(resultsList);

                                    }
                                    // A NullPointerException while building the sections, for
                                    // example with no context, falls through to return false.
                                    return true;
                                } catch (NullPointerException ex) {
                                    ex.printStackTrace();
                                }
                            }
                            return false;
                        }
                    }));
                } else {
                    rvListKeyWord.setVisibility(View.GONE);
                }
                // Restores the flag after each non-empty pass, so the suppression set by
                // autoSearchTrendingSearch applies to one pass only.
                isShowListKeySearch = true;
            }
        }

    }

    @Override
    public void onDestroyView() {
        // The search field belongs to the activity and outlives this view, so the watcher is
        // detached and the timer cancelled to stop callbacks from reaching views that are gone.
        if (mActMain != null && mActMain.searchEditext != null && searchTextWatcher != null) {
            mActMain.searchEditext.removeTextChangedListener(searchTextWatcher);
        }
        searchTextWatcher = null;
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any search still in flight so its listener does not run against a destroyed
        // fragment.
        ApiCaller.cancelApiRequest(mGetProductsGroupApiRequest);
    }

    /**
     * An empty id resets id and name together and shows the "All stores" label on gray. Otherwise
     * the given label is stored and shown on yellow. The id chooses the grouping in
     * callApiGetListProductGroup and whether store suggestions appear.
     */
    public void updateStoreSelected(String storeLabel, String storeId) {
        if (TextUtils.isEmpty(storeId)) {
            tvStoreSelected.setText(R.string.All_Stores);
            this.selectedStoreId = "";
            this.selectedStoreName = "";

            // Set background of textview store
            llStoreSelection.setBackgroundColor(getResources().getColor(R.color.line_light_gray));
        } else {
            tvStoreSelected.setText(storeLabel);
            this.selectedStoreId = storeId;
            this.selectedStoreName = storeLabel;
            // Set background of textview store
            llStoreSelection.setBackgroundColor(getResources().getColor(R.color.yellow));
        }
    }

    /**
     * Only stores the keyword; it does not touch the field text and does not start a search.
     */
    public void updateKeyword(String keyword) {
        mKeyWord = keyword;
    }
}
