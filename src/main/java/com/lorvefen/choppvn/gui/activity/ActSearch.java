/*
 * Runs the product search screen. A keyword typed in the toolbar, a deep link or a category choice
 * leads to callApiGetListProductGroup, which queues a paged product-group request and appends the
 * returned groups to mListProductGroupDbModels. drawSearchedResult then shows or refreshes the
 * result fragment, or switches to the not-found layout with a request-product button. Product
 * details open with request code 102, and the quantities they return collect in
 * mMapProductIdChanged, which saveDataAndFinish hands back to the caller. Requesting a product
 * needs a logged-in profile; otherwise login opens with code 105 and a profile-confirm fragment
 * follows.
 */
package com.lorvefen.choppvn.gui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.api.ApiCaller;
import com.lorvefen.choppvn.api.ApiRequestBase;
import com.lorvefen.choppvn.api.GetProductsApiRequest;
import com.lorvefen.choppvn.api.GetProductsGroupApiRequest;
import com.lorvefen.choppvn.api.model.GetProductParamModel;
import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.database.UserProfileDao;
import com.lorvefen.choppvn.gui.activity.product_detail.ActProductDetail;
import com.lorvefen.choppvn.gui.fragment.FragRequestProduct;
import com.lorvefen.choppvn.gui.fragment.FragSearchMain;
import com.lorvefen.choppvn.gui.fragment.FragSearchResult;
import com.lorvefen.choppvn.gui.fragment.account.ProfileConfirmFragment;
import com.lorvefen.choppvn.gui.fragment.category.FragProductListSearch;
import com.lorvefen.choppvn.model.CategoryDbModel;
import com.lorvefen.choppvn.model.CompanyDbModel;
import com.lorvefen.choppvn.model.ProductDbModel;
import com.lorvefen.choppvn.model.ProductGroupDbModel;
import com.lorvefen.choppvn.model.UserProfileModel;
import com.lorvefen.choppvn.tracking.firebase.LorvefenTracking;
import com.lorvefen.choppvn.utility.MyDialogUtils;
import com.lorvefen.choppvn.utility.MyErrorHandle;
import com.lorvefen.choppvn.utility.MyLog;
import com.lorvefen.choppvn.utility.MyUtils;
import com.lorvefen.choppvn.utility.RewardUtil;
import com.lorvefen.choppvn.utility.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ActSearch extends ActBase {

    private static final String TAG = ActSearch.class.getSimpleName();

    private EditText mEdtSearch;

    /**
     * Product most recently opened in the detail screen; parseDataOnAddToCart writes the returned
     * cart quantity into it.
     */
    private ProductDbModel mLastSelectedProductDbModel;

    /**
     * Maps product id to the quantity returned from the detail screen, and a product opened again
     * overwrites its entry. saveDataAndFinish sends it back only when it is not empty.
     */
    private HashMap<String, Double> mMapProductIdChanged = new HashMap<>();

    /**
     * Guards onResume so initialization and deep-link handling run only on the first resume, not
     * each time the screen returns to the foreground.
     */
    private boolean mIsInited = false;

    public enum State {
        SEARCH_MAIN,
        REQUEST_PRODUCT,
        PRODUCT_GROUP,
        PRODUCT_LIST
    }

    /**
     * Selects the toolbar layout in updateActionBar; it is set through updateState or directly by
     * drawRequestProductFragment.
     */
    public State mCurrentState = State.SEARCH_MAIN;

    /**
     * Last searched term; drawNoResult may replace it with a category name, and it is passed on to
     * the request-product fragment.
     */
    public String mKeyword;

    private int previousPositionProductSelected = 0;

    protected ViewGroup mLayoutToolBarSearch;
    protected ViewGroup mLayoutToolBarFragment;

    @BindView(R.id.activity_search_root_layout)
    ViewGroup mLayoutRootSearch;

    @BindView(R.id.layout_search_not_found_root)
    ViewGroup mLayoutSearchNotFound;

    @BindView(R.id.layout_fragment)
    ViewGroup mLayoutFragment;

    private TextView mActionBackTextView;

    private GetProductsApiRequest mGetProductsApiRequest;

    /**
     * Set once a group request has been queued; drawRequestProductFragment uses it to tell a
     * request made before any search from one made after.
     */
    private boolean mIsSearched = false;

    //for fragment
    public FragSearchMain mFragSearchMain;
    /**
     * Created anew by each startFragmentSearchResult call and checked by isFragResultVisible and
     * parseDataOnAddToCart.
     */
    public FragSearchResult mFragSearchResult;
    private FragProductListSearch mFragProductListSearch;

    /**
     * list products search by category
     */
    public CategoryDbModel mCategory;
    /**
     * Groups gathered across the pages of the current search; cleared only when a new search
     * starts, so load-more calls append to it.
     */
    public ArrayList<ProductGroupDbModel> mListProductGroupDbModels = new ArrayList<>();

    private GetProductsGroupApiRequest mGetProductsGroupApiRequest;
    /**
     * Set on each request: CATEGORY when a category with a non-empty id is given, else KEY_WORD.
     */
    public FragSearchResult.SearchBy mSearchBy = FragSearchResult.SearchBy.KEY_WORD;

    private UserProfileModel userProfileModel;

    private GetProductsGroupApiRequest.TypeGroup mTypeGroup;
    private CompanyDbModel company;

    /**
     * Categories used to resolve a deep-link alias; filled from MyGlobal the first time one is
     * needed.
     */
    public List<CategoryDbModel> categories = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        super.setContentView(R.layout.activity_search);
        // Binds the @BindView layouts before bindComponentViews touches mLayoutSearchNotFound.
        ButterKnife.bind(this);

        initToolBar();

        bindComponentViews();

        initListViewProduct();
        // The toolbar views must exist before listeners are attached to them, so initToolBar runs
        // first.
        setListeners();
        // Profile is read here and again after login; isLogged depends on it.
        userProfileModel = UserProfileDao.getUserProfile();
        LorvefenTracking.screenSearch(this);
    }

    private void initToolBar(){
        mActionBar = (Toolbar) findViewById(R.id.toolbar_search);
        setSupportActionBar(mActionBar);
        mActionBarTitle = (TextView) mActionBar.findViewById(R.id.tv_actionbar_title);
        mEdtSearch = (EditText) mActionBar.findViewById(R.id.toolbar_search_text);
        mActionBackTextView = (TextView) mActionBar.findViewById(R.id.action_back_text_view);
        mActionBack = (FrameLayout) mActionBar.findViewById(R.id.action_back);
        // Back arrow clicks go to onClick, which routes them to onBackPressed.
        mActionBack.setOnClickListener(this);

        // Two toolbar sections that drawGuiAndToolbar shows one at a time.
        mLayoutToolBarSearch = (ViewGroup) mActionBar.findViewById(R.id.toolbar_layout_search);
        mLayoutToolBarFragment = (ViewGroup) mActionBar.findViewById(R.id.toolbar_layout_fragment);
    }

    @Override
    public void onBackPressed() {
        //remove fragment to back stack
        if (!removeTopFragment()) {
            // With no fragment to pop, the screen finishes and returns any changed quantities.
            saveDataAndFinish();
        }

        // After a pop, if countFragment still reports at least one fragment, the search layout and
        // search toolbar are shown again.
        if (countFragment()>=1) {
            //if current GUI is showing fragment -> draw search gui and search toolbar
            drawGuiAndToolbar(true);
        }

    }

    public void updateActionBar() {
        // Search states show the search bar; the list and request states show the fragment bar
        // with a title.
        switch (mCurrentState) {
            case SEARCH_MAIN:
                drawGuiAndToolbar(true);

                break;
            case PRODUCT_GROUP:
                drawGuiAndToolbar(true);

                break;
            case PRODUCT_LIST:
                drawGuiAndToolbar(false);

                mActionBarTitle.setText("company selected");
                break;
            case REQUEST_PRODUCT:
                drawGuiAndToolbar(false);

                mActionBarTitle.setText(getString(R.string.request_product_actionbar_title));
                break;
            default:
                break;
        }
    }

    @Override
    public void setActionBarTitle(String title) {
        // Any exception, such as a null title view before initToolBar has run, is ignored.
        try {
            mActionBarTitle.setText(title);
        } catch (Exception e) {
        }
    }

    /**
     * Changes the state and redraws the toolbar in one step.
     */
    public void updateState(State state) {
        mCurrentState = state;
        updateActionBar();
    }

    /**
     * this function will draw gui and toolbar for 2 use case: search and request product screen
     * @param isSearchMode: if isSearchMode = true -> show search gui and search toolbar
     *                      if isSearchMode = false -> show fragment gui and fragment toolbar
     */
    private void drawGuiAndToolbar(boolean isSearchMode){
        // Fragment mode shows the fragment container and fragment toolbar; search mode shows the
        // search root and the search toolbar.
        if (!isSearchMode) {
            mLayoutFragment.setVisibility(View.VISIBLE);

            mLayoutToolBarFragment.setVisibility(View.VISIBLE);
            mLayoutToolBarSearch.setVisibility(View.GONE);
        } else {
            mLayoutRootSearch.setVisibility(View.VISIBLE);

            mLayoutToolBarSearch.setVisibility(View.VISIBLE);
            mLayoutToolBarFragment.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!mIsInited) {
            mIsInited = true;
            initialize();

            // The fragment at index 0 is cast to the main search fragment; it must be set before
            // parseNewIntent, which may call doSearchByCategory on it.
            mFragSearchMain = (FragSearchMain) getFragment(0);
            parseNewIntent(getIntent());
        }

    }

    /**
     * Hides the "not found" layout initially.
     */
    private void bindComponentViews() {
        mLayoutSearchNotFound.setVisibility(View.GONE);
    }


    private void setListeners() {
        setSearchEditTextListener();

        //action back text view
        mActionBackTextView.setOnClickListener(this);
    }

    private void initialize() {
        // The selected company is read from global state on the first resume.
        company = MyGlobal.getInstance().getSelectedCompany();
    }


    public void hideSoftKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mEdtSearch.getWindowToken(), 0);

        } catch (Exception e) {
            // Any failure, such as the search box having no window yet, is only logged.
            Log.e(TAG, "hideSoftKeyboard", e);
        }
    }

    private void setSearchEditTextListener() {
        mEdtSearch.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both the search and done keys start a keyword search; returning true consumes
                // them, and other actions fall through to the default handling.
                boolean isSearchAction = actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_DONE;

                if (isSearchAction) {
                    doSearchByKeyword();
                }
                return isSearchAction;
            }
        });
    }

    private void initListViewProduct() {
    }


    /**
     * Calls the API to get product groups by keyword or category.
     */
    public void callApiGetListProductGroup(final String keyword, final CategoryDbModel category,
                                           boolean isNewSearch) {
        // Hides the keyboard, stores the keyword and category, sets the page, shows a cancellable
        // loading dialog, then queues a grouped request whose listener appends the results and
        // redraws.
        try {
            hideSoftKeyboard();

            mKeyword = keyword;
            mCategory = category;

            // A new search starts again at page 1; otherwise the global page moves forward for a
            // load-more call.
            setCurrentPage(isNewSearch);

            // Display a loading dialog
            MyDialogUtils.showProgressDialog(this, getString(R.string.msg_cho_chut_nha),
                new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Reads the field when the dialog is cancelled, so it cancels whichever
                        // request is current at that moment.
                        ApiCaller.cancelApiRequest(mGetProductsGroupApiRequest);
                    }
                });

            // Cancels any earlier group request before the field is overwritten with the new one.
            ApiCaller.cancelApiRequest(mGetProductsGroupApiRequest);

            //define type
            GetProductsGroupApiRequest.TypeGroup typeGroup;
            // Example: a category with an id gives GROUP_BY_STORE_IN_CATEGORY and
            // SearchBy.CATEGORY; a null category or an empty id falls back to keyword grouping
            // even when a category object was passed.
            if (category != null && !TextUtils.isEmpty(category.getCategoryId())) {
                typeGroup = GetProductsGroupApiRequest.TypeGroup.GROUP_BY_STORE_IN_CATEGORY;
                mSearchBy = FragSearchResult.SearchBy.CATEGORY;
            } else {
                typeGroup = GetProductsGroupApiRequest.TypeGroup.GROUP_BY_STORE_IN_KEYWORD;
                mSearchBy = FragSearchResult.SearchBy.KEY_WORD;
            }

            // Only a new search clears the list; paging keeps the earlier groups.
            if (isNewSearch) {
                mListProductGroupDbModels.clear();
            }

            // Create the API request and execute it
            mGetProductsGroupApiRequest =
                new GetProductsGroupApiRequest(typeGroup, makeParamForSearchProduct(keyword, category), this,
                    new Response.Listener<ApiRequestBase.MyApiResponse>() {
                        @Override
                        public void onResponse(ApiRequestBase.MyApiResponse response) {

                            // Hide the loading dialog
                            MyDialogUtils.dismissProgressDialog();

                            // Update API response info from server
                            MyLog.d(
                                "mGetProductsGroupApiRequest done from UI: response: " + response.data);

                            // If reading the data fails, the catch only logs it and the redraw
                            // below still runs.
                            try {
                                // Add the returned product groups to the list
                                if (response.data != null) {
                                    final ArrayList newListProduct =
                                        (ArrayList<ProductGroupDbModel>) response.data;
                                    if (newListProduct != null) {
                                        try {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    mListProductGroupDbModels.addAll(newListProduct);
                                                }
                                            });
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Runs on every successful response, so an empty page still redraws
                            // from the accumulated list.
                            drawSearchedResult(keyword, category);
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On error the dialog is dismissed and the error is handed to MyErrorHandle;
                    // the list and result views are left as they were.
                    LorvefenTracking.trackServerError(
                            ActSearch.this,
                            Util.getIdUser(),
                            getString(R.string.error_get_products_group),
                            "ActSearch.class",
                            "callApiGetListProductGroup"
                    );


                    // Hide the loading dialog
                    MyDialogUtils.dismissProgressDialog();

                    MyLog.e("mGetProductsGroupApiRequest error: " + error);
                    MyErrorHandle.handleVolleyError(error, ActSearch.this);
                }
            }, false);

            // Set before the response arrives, so a search still in progress already counts as
            // searched.
            mIsSearched = true;

            // Send this request to background thread
            MyGlobal.getInstance().getRequestQueue().add(mGetProductsGroupApiRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private GetProductParamModel makeParamForSearchProduct(String keyword,
                                                           CategoryDbModel category) {
        GetProductParamModel getProductParamModel = new GetProductParamModel();
        try {
            // The category id is copied only when a category is given; the keyword is always set,
            // even when empty.
            if (category != null) {
                getProductParamModel.category = category.getCategoryId();
            }

            getProductParamModel.keyword = keyword;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return getProductParamModel;
    }

    /**
     * this function will set page for new api search
     */
    private void setCurrentPage(boolean isNewSearch) {
        if (isNewSearch) {
            //reset page for new search
            MyGlobal.getInstance().setmProductPageForSearch(1);
        } else {
            //increase page for search more orther product
            MyGlobal.getInstance().increaseProductPageForSearch();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancel network requests
        ApiCaller.cancelApiRequest(mGetProductsApiRequest);
        ApiCaller.cancelApiRequest(mGetProductsGroupApiRequest);
    }

    public void openProductDetail(int position) {

    }

    /**
     * this function display searched result or no result
     */
    private void drawSearchedResult(final String keyword, final CategoryDbModel category) {
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LorvefenTracking.trackSearch(ActSearch.this,keyword);

                    // The tracked term is the keyword, or the category name when the keyword is
                    // empty and a category was given; example: an empty keyword with a category
                    // named Drinks tracks Drinks.
                    String tracksearch = keyword;
                    if(TextUtils.isEmpty(keyword)){
                        if(category != null){
                            tracksearch = category.getName();
                        }
                    }
                    // Decides on the accumulated list rather than on this response alone, so a
                    // later page with no groups still shows the earlier results.
                    if (mListProductGroupDbModels != null
                        && mListProductGroupDbModels.size() > 0) {
                        drawListOfProducts(tracksearch);

                        LorvefenTracking.trackViewSearchResult(ActSearch.this,tracksearch);
                    } else {
                        drawNoResult(tracksearch);

                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * this function display searched result for: fragSearchFresult or fragProductListSearch
     */
    private void drawListOfProducts(final String keyword) {
        //update ui
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Hides the not-found layout and the request button before the results are
                    // shown.
                    mLayoutSearchNotFound.setVisibility(View.GONE);
                    mFragSearchMain.mBtnRequest.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                updateUiWhenSearchDone(true);
            }
        });
    }

    /**
     * this function display no result for: fragSearchFresult or fragProductListSearch
     */
    private void drawNoResult(String keyword) {
        // The tracked term becomes mKeyword, so a category search with no result passes the
        // category name on to the request screen.
        mKeyword = keyword;
        // Nothing is drawn while the main fragment has not yet been set in onResume.
        if (mFragSearchMain != null) {
            //No result -> display layout no result
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        mLayoutSearchNotFound.setVisibility(View.VISIBLE);

                        mFragSearchMain.mBtnRequest.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //remove fragment
                    removeFragSearchResult();

                    //update ui
                    updateUiWhenSearchDone(false);
                }
            });

            // Called directly, not inside the Runnable above.
            mFragSearchMain.drawNoResult(mKeyword);
        }
    }

    private void removeFragSearchResult() {
        try {
            // Removal is posted 200 ms later, and only if the result fragment is showing when this
            // runs.
            if (isFragResultVisible()) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        removeTopFragment();
                    }
                }, 200L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * update ui when search done
     */
    private void updateUiWhenSearchDone(boolean isSearchSuccessfull) {
        try {
            // On success the result fragment is created the first time and only refreshed
            // afterwards, and the main fragment's no-result texts are hidden; on failure those
            // texts are shown.
            if (isSearchSuccessfull) {
                //search successfull -> hide components on frag search main
                if (!isFragResultVisible()) {
                    startFragmentSearchResult();
                } else {
                    //frag success has been visible -> update adapter
                    mFragSearchResult.refreshProductListView();
                }
                mFragSearchMain.mTvNoResult.setVisibility(View.GONE);
                mFragSearchMain.mTvMakeItAvaiabel.setVisibility(View.GONE);

            } else {
                //if no result show view in bottom
                mFragSearchMain.mTvNoResult.setVisibility(View.VISIBLE);
                mFragSearchMain.mTvMakeItAvaiabel.setVisibility(View.VISIBLE);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This function will show Activity Details.
     */
    public void openProductDetail(final ProductDbModel productDbModel) {
        // A null product opens nothing.
        if (productDbModel == null)
            // There is no item selected by user, so we do not need to show details.
            return;

        try {
            MyUtils.handleClickBlock(null);
            // Remembered so that the quantity in the detail screen's result can be applied to it.
            mLastSelectedProductDbModel = productDbModel;

            Intent i = new Intent(this, ActProductDetail.class);

            i.putExtra("EXTRA_PRODUCT_ID_SELECTED",
                    productDbModel.getProductId());

            i.putExtra("PRODUCT_TYPE",
                    "product");

            i.putExtra("EXTRA_PRODUCT_MODEL_SELECTED", productDbModel);

            //set selected product
            MyGlobal.getInstance().setSelectedProduct(productDbModel);

            // Request code 102 is what onActivityResult matches to read the cart quantity.
            super.startActivityForResult(i, 102);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void startFragmentSearchResult() {
        MyUtils.handleClickBlock(null);

        //create and add fragment
        mFragSearchResult = FragSearchResult.newInstance();
        // Each call creates a new result fragment in the fragment container.
        startFragment(R.id.layout_fragment, mFragSearchResult, false);

    }

    public void startFragmentProductList(FragProductListSearch fragProductListSearch) {
        MyUtils.handleClickBlock(null);

        // Kept so parseDataOnAddToCart can refresh this fragment's adapter.
        this.mFragProductListSearch = fragProductListSearch;
        //create and add fragment
        startFragment(R.id.layout_fragment, mFragProductListSearch, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled; other results go straight to the base class.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 102:
                    //get data from intent
                    parseDataOnAddToCart(data);
                    break;
                // Code 105 comes from openLoginAct. The reward is granted whenever result data
                // exists, whatever isRegistered holds, and the profile-confirm fragment appears
                // 200 ms later.
                case 105:
                    boolean isRegisted = false;
                    if (data != null) {
                        isRegisted = data.getBooleanExtra("isRegistered", false);
                        RewardUtil.achieveReward(this, RewardUtil.REWARD_REGISTER, "ActSearch");
                    }
                    final boolean isRegisted2 = isRegisted;

                    //show frag profile confirm
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            drawFragProfileConfirm(isRegisted2);
                        }
                    }, 200L);
                    break;
                default:
                    break;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * this function parse data after add cart
     */
    private void parseDataOnAddToCart(Intent data) {
        //1 . update product
        try {
            // A missing quantity reads as 0; any failure, including a null result intent, is
            // logged by the outer catch.
            double quantityFromCart = data.getDoubleExtra("EXTRA_PRODUCT_QUANTITY", 0);

            if (mLastSelectedProductDbModel != null) {
                mLastSelectedProductDbModel.setQuantityFromCart(quantityFromCart);


                try {
                    // Update list
                    if (mFragSearchResult != null && mFragSearchResult.isVisible()) {
                        mFragSearchResult.mAdapterProductGroupByCategory.notifyDataSetChanged();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (mFragProductListSearch != null && mFragProductListSearch.isVisible()) {
                        mFragProductListSearch.mAdapterProductListRecycle.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                //remember the changed quantity to return it to the caller
                mMapProductIdChanged.put(mLastSelectedProductDbModel.getProductId(),
                        quantityFromCart);
            }
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("parseDataOnAddToCart result error: " + e);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        //block on click if cannot click
        if (MyUtils.handleClickBlock(view)) {
            return;
        }

        switch (view.getId()) {
            case R.id.action_back:
                onBackPressed();
                break;
            case R.id.action_back_text_view:
                // The text back button finishes at once instead of popping fragments.
                saveDataAndFinish();
                break;
            case R.id.btn_request:
                onRequestProductClicked();
                break;
        }
    }

    public boolean isLogged(){
        // A missing profile counts as logged out.
        if(userProfileModel == null){
            return false;
        }
        return userProfileModel.isLoggedIn();
    }

    private void onRequestProductClicked() {
        //on request clicked, create frag request product, or log in first
        if (isLogged()) {
            drawRequestProductFragment();
        } else {
            openLoginAct();
        }
    }

    private void drawRequestProductFragment() {
        // Sets the state directly and switches to fragment mode before the fragment is added with
        // its search type.
        mCurrentState = State.REQUEST_PRODUCT;
        //update gui and toolbar
        drawGuiAndToolbar(false);

        //define search type
        String searchType = null;
        // Example: a search that returned groups gives searched, one with an empty list gives
        // searchedNotFound, and no search so far gives beforeSearch.
        if (mIsSearched) {
            if (mListProductGroupDbModels == null || mListProductGroupDbModels.size() == 0) {
                //searched with no result
                searchType = "searchedNotFound";
            } else {
                //searched all
                searchType = "searched";
            }
        } else {
            //user did not searched
            searchType = "beforeSearch";
        }
        //create request product fragment
        super.startFragment(R.id.layout_fragment, FragRequestProduct.newInstance(mKeyword, searchType), true);
    }

    public void drawFragProfileConfirm(boolean isRegisted) {
        // Shown after login returns; the keyboard is hidden and the fragment toolbar shown before
        // the fragment is added.
        hideSoftKeyboard();
        //update gui and toolbar
        drawGuiAndToolbar(false);
        super.startFragment(R.id.layout_fragment
                , ProfileConfirmFragment.newInstance(ProfileConfirmFragment.CalledFrom.SEARCH_TO_REQUEST_PRODUCT, isRegisted)
        );
    }

    /**
     * Pops the top fragment and redraws the toolbar from whatever mCurrentState holds now.
     */
    public void requestProductDone() {
        hideSoftKeyboard();
        removeTopFragment();
        updateActionBar();
    }

    public void openLoginAct() {
        MyUtils.handleClickBlock(null);
        Intent intent = new Intent(this, ActLoginFacebook.class);
        // The result arrives in onActivityResult under code 105.
        startActivityForResult(intent, 105);
    }

    public void onLoginFinishedToRequestProduct() {
        // Reloads the profile so isLogged sees the new login, clears the fragment stack, then
        // opens the request screen directly.
        try {
            userProfileModel = UserProfileDao.getUserProfile();

            //clear fragment
            clearAllFragment();

            //self-work : add request product fragment
            drawRequestProductFragment();

            updateActionBar();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * this function will save all chanes and finish this activity
     */
    public void saveDataAndFinish() {
        // The result is set only if some quantity changed; example: two changed products give a
        // two-entry map under EXTRA_LIST_PRODUCT_ID_CHANGED, while none leaves the default result.
        if (mMapProductIdChanged.size() > 0) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("EXTRA_LIST_PRODUCT_ID_CHANGED", mMapProductIdChanged);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
        }

        finish();
    }

    public boolean isFragResultVisible() {
        // True only when the result fragment exists and is currently visible.
        return mFragSearchResult != null && mFragSearchResult.isVisible();
    }

    @Override
    public void finish() {
        super.finish();
        try {
            // Disables the exit transition; failures are only logged.
            overridePendingTransition(0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * this function handle deeplink intent
     */
    private void parseNewIntent(Intent intent) {
        // The deep-link host decides how EXTRA_DEEP_LINK_VALUE_1 is read: for category or
        // categories it is a category alias, otherwise a keyword. Example: host categories with
        // value x sets only deepLinkValue1B to x.
        try {
            if (intent != null) {
                String host = intent.getStringExtra("EXTRA_DEEP_LINK_HOST");
                boolean isCategory = "category".equals(host) || "categories".equals(host);
                String deepLinkValue1 = isCategory ? null : intent.getStringExtra(
                    "EXTRA_DEEP_LINK_VALUE_1");
                String deepLinkValue1B = isCategory ? intent.getStringExtra(
                    "EXTRA_DEEP_LINK_VALUE_1") : null;
                //if search by key word
                if (!TextUtils.isEmpty(deepLinkValue1)) {
                    //do search by keyword
                    mEdtSearch.getText().clear();
                    // The keyword is written into the search box because doSearchByKeyword reads
                    // it from there.
                    mEdtSearch.append(deepLinkValue1);
                    hideSoftKeyboard();

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            doSearchByKeyword();
                        }
                    });
                } else if (!TextUtils.isEmpty(deepLinkValue1B)) {
                    try {
                        // Categories are copied from MyGlobal only while the local list is empty.
                        if (categories.isEmpty()) {
                            categories.addAll(MyGlobal.getInstance().getListCategory());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    //do search by category
                    hideSoftKeyboard();

                    int size = categories.size();
                    // The first category whose alias matches exactly is searched; with no match,
                    // nothing happens.
                    for (int i = 0; i < size; i++) {
                        CategoryDbModel categoryDbModel = categories.get(i);
                        if (categoryDbModel != null && deepLinkValue1B.equals(categoryDbModel.getAlias())) {
                            mFragSearchMain.doSearchByCategory(categoryDbModel);
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void doSearchByKeyword() {
        try {
            // The text is trimmed; an empty box still starts a new keyword search.
            String keyword = mEdtSearch.getText().toString().trim();
            mKeyword = keyword;
            callApiGetListProductGroup(keyword, null, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
