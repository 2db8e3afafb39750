/*
 * Shows one store's product groups as a vertical list (rvMain) tied to a horizontal strip of group
 * names (rvNameGroup); tapping a name scrolls the list, and scrolling the list moves the focus in
 * the strip. On the first resume, loadCompanySelectedInfo starts a paged fetch of explore groups
 * through getGroups and fills productList with category groups, from the activity's cache or else
 * through getProductList2. combineAndDisplayGroups appends those category groups after the explore
 * groups and hands both lists to the adapters. groupList starts with a slideshow placeholder that
 * has no name entry, so list row i+1 matches name i; the +1 and -1 offsets in the scroll code
 * depend on this. mMainState controls list visibility and the progress dialog through updateGui.
 */
package com.lorvefen.choppvn.gui.fragment.store;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.lorvefen.choppvn.api.restful.RestfulController;
import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.constant.ExtraDefine;
import com.lorvefen.choppvn.database.CartItemDao;
import com.lorvefen.choppvn.database.SingleTon;
import com.lorvefen.choppvn.gui.activity.ActCategoriesMenu;
import com.lorvefen.choppvn.gui.adapter.in_store.AdapterNameGroup;
import com.lorvefen.choppvn.gui.adapter.in_store.AdapterProductGroupListV2;
import com.lorvefen.choppvn.gui.adapter.in_store.OnNameGroupClickListener;
import com.lorvefen.choppvn.gui.customview.layout.CustomLayoutManager;
import com.lorvefen.choppvn.gui.fragment.FragMainBase;
import com.lorvefen.choppvn.model.CartItemModel;
import com.lorvefen.choppvn.model.CompanyDbModel;
import com.lorvefen.choppvn.model.GroupExploreModel;
import com.lorvefen.choppvn.model.GroupNameModel;
import com.lorvefen.choppvn.model.ProductDbModel;
import com.lorvefen.choppvn.model.ProductGroupDbModel;
import com.lorvefen.choppvn.model.toparsejson.GroupExploreJsonModel;
import com.lorvefen.choppvn.model.toparsejson.ProductToParseJsonModel;
import com.lorvefen.choppvn.model.toparsejson.explore.CollectionJsonModel;
import com.lorvefen.choppvn.tracking.firebase.LorvefenTracking;
import com.lorvefen.choppvn.utility.MyLog;
import com.lorvefen.choppvn.utility.MyUtils;
import com.lorvefen.choppvn.utility.Util;
import com.lorvefen.choppvn.utility.dd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps groupList and nameList as parallel lists backing the two RecyclerViews. Both are changed
 * only from callbacks that run on the main thread.
 */
@Deprecated
public class FragInStoreV2 extends FragMainBase {
    /**
     * Sent as the request tag for the group API and as the screen name in server-error tracking.
     */
    protected static final String TAG = FragInStoreV2.class.getSimpleName();
    /**
     * Page size for the explore-group API. A page with exactly this many items makes getGroups
     * request the next page.
     */
    private static final int GROUP_LIMIT = 12;
    public AdapterProductGroupListV2 mainAdapter;
    public GetProductsGroupApiRequest mGetProductsGroupApiRequest;
    @BindView(R.id.group_lv_product)
    RecyclerView rvMain;
    @BindView(R.id.rv_name_group)
    RecyclerView rvNameGroup;
    /**
     * Read by updateGui to decide list visibility. setState is the only method that changes it.
     */
    private MainState mMainState = MainState.NORMAL;
    private LinearLayoutManager mainLM;
    private AdapterNameGroup nameAdapter;

    /**
     * Backs the name strip. Entry i names groupList entry i+1, because groupList index 0 is the
     * slideshow placeholder.
     */
    private List<GroupNameModel> nameList = new ArrayList<>();

    /**
     * Category groups from the activity cache or from getProductList2. combineAndDisplayGroups
     * appends them after the explore groups.
     */
    private ArrayList<ProductGroupDbModel> productList = new ArrayList<>();
    /**
     * Holds only the page most recently received in getGroups. Each response replaces the
     * reference.
     */
    private List<GroupExploreJsonModel> groupJsonList = new ArrayList<>();
    /**
     * Rows of the main list, shared with mainAdapter: the slideshow placeholder, then explore
     * groups, then category groups.
     */
    private List<GroupExploreModel> groupList = new ArrayList<>();
    /**
     * Records the groups that combineAndDisplayGroups appended from productList, so that the next
     * call can remove them before appending again and not duplicate them.
     */
    private final List<GroupExploreModel> combinedGroups = new ArrayList<>();
    /**
     * Name entries paired with combinedGroups, removed from nameList for the same reason.
     */
    private final List<GroupNameModel> combinedNames = new ArrayList<>();

    /**
     * Sets an empty arguments bundle, so the fragment takes no arguments.
     */
    public static FragInStoreV2 newInstance() {
        FragInStoreV2 fragment = new FragInStoreV2();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * All the work runs in onPreExecute, which is on the main thread, and doInBackground does
     * nothing. An AsyncTask can run only once, so loading happens on the first onResume only;
     * later reloads go through reloadViewByStore.
     */
    private AsyncTask<Void, Void, Void> mInitLayoutTask = new AsyncTask<Void, Void, Void>() {

        @Override
        protected void onPreExecute() {
            loadCompanySelectedInfo();
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            return null;
        }


    };

    /**
     * The binding must happen before initView, which uses rvMain and rvNameGroup. updateGui then
     * applies the initial NORMAL state.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_in_store, container, false);
        ButterKnife.bind(this, v);
        initView(v);
        updateGui();

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The task is PENDING only before its first run, so returning to the fragment does not
        // reload data or redo the action bar.
        if (mInitLayoutTask.getStatus() == AsyncTask.Status.PENDING) {
            mInitLayoutTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            updateActionBar();
        }
    }

    /**
     * Hides the navigation bar and shows the selected company's name as the title. Returns true
     * when the activity is present, and otherwise falls back to the base class, including when an
     * exception is thrown.
     */
    @Override
    public boolean updateActionBar() {
        try {
            mActMain = getActMain();
            if (mActMain != null) {
                mActMain.updateActionBarState(ExtraDefine.MainTabToolBarState.NO_NAVIGATION_BAR);
                if (mActMain.getMCompanySelectedModel() != null) {
                    mActMain.updateActionBarTitle(mActMain.getMCompanySelectedModel().getName());
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.updateActionBar();
    }

    /**
     * Builds the name strip first and then the main list. The click listener reads mainAdapter
     * only when a name is tapped, not during setup.
     */
    private void initView(View v) {
        setUpRvName();
        setUpRvMain();

    }

    /**
     * A tap marks only the tapped name as focused and redraws the whole strip, then scrolls the
     * main list to the matching group.
     */
    private void setUpRvName() {
        rvNameGroup.setVisibility(View.VISIBLE);
        nameAdapter = new AdapterNameGroup(nameList, mActivity);
        CustomLayoutManager layoutManager = new CustomLayoutManager(mActivity,
                LinearLayoutManager.HORIZONTAL, false);
        rvNameGroup.setLayoutManager(layoutManager);
        rvNameGroup.setAdapter(nameAdapter);
        nameAdapter.setListener(new OnNameGroupClickListener() {
            @Override
            public void onNameClicked(GroupNameModel productGroupDbModel, int position) {
                for (int i = 0; i < nameList.size(); i++) {
                    nameList.get(i).isFocus = i == position;
                }
                nameAdapter.notifyDataSetChanged();
                // Skips the scroll when the list has no row for the name. Example: 3 names and 4
                // rows; tapping position 2 passes because 2 < 4, and the list scrolls to row 3.
                if (position < mainAdapter.getItemCount()) {
                    focusOnView(position);
                }
            }
        });
    }

    /**
     * Posting defers the scroll until rvMain has finished any pending layout. The +1 skips the
     * slideshow row; name 0 maps to row 1.
     */
    public void focusOnView(int position) {
        rvMain.post(() -> {
            try {
                rvMain.scrollToPosition(position + 1);
            } catch (Exception e){
                e.printStackTrace();
            }
        });
    }


    /**
     * When scrolling stops, the first visible row is mapped back to a name index, and that name is
     * focused and brought into view in the strip.
     */
    private void setUpRvMain() {
        mainAdapter = new AdapterProductGroupListV2(mActMain, this, groupList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvMain.setLayoutManager(layoutManager);
        rvMain.setAdapter(mainAdapter);
        rvMain.setNestedScrollingEnabled(false);
        // Only the idle state is handled, so the strip updates once per fling rather than on every
        // scroll step.
        rvMain.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int position = ((LinearLayoutManager) rvMain.getLayoutManager()).findFirstVisibleItemPosition();
                    // Subtracts the slideshow row and clamps at 0. Example: first visible row 0
                    // (slideshow) gives -1, which becomes 0; first visible row 3 gives name 2.
                    position = position - 1 < 0 ? 0 : position - 1;

                    rvNameGroup.scrollToPosition(position);
                    for (int i = 0; i < nameList.size(); i++) {
                        nameList.get(i).isFocus = i == position;
                    }
                    nameAdapter.notifyDataSetChanged();


                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Cancels the in-flight product-group request and the init task. Cancelling a task that has
     * already finished has no effect.
     */
    @Override
    public void onDestroy() {

        super.onDestroy();
        cancelAllBackgroundApi();

        mInitLayoutTask.cancel(true);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // A true result from handleClickBlock stops the click from being handled here.
        if (MyUtils.handleClickBlock(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.action_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * LOADING_FIRST_PRODUCT hides the list, and LOADING_MORE_PRODUCT shows it. Any other state
     * shares the NORMAL branch, because the default label falls into it.
     */
    private void updateGui() {
        try {
            switch (mMainState) {
                case LOADING_FIRST_PRODUCT:
                    rvMain.setVisibility(View.GONE);
                    break;
                case LOADING_MORE_PRODUCT:
                    rvMain.setVisibility(View.VISIBLE);
                    break;
                default:
                case NORMAL:
                    rvMain.setVisibility(View.VISIBLE);
                    // The Handler binds to the looper of the calling thread, which is the main
                    // thread for every shown caller. The progress dialog closes one second after
                    // the list is shown.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hideProgressDialog();
                        }
                    }, 1000);

                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels only the product-group request; the paged group fetch in getGroups is not tracked
     * here.
     */
    public void cancelAllBackgroundApi() {
        ApiCaller.cancelApiRequest(mGetProductsGroupApiRequest);
    }


    /**
     * Redraws the whole main list on the UI thread. When asked, it smooth-scrolls to the top after
     * 300 ms so the redraw can lay out first. A null activity throws, and the outer catch swallows
     * it.
     */
    public void refreshProductListView(final boolean isScrollListToTop) {
        try {
            getActivity().runOnUiThread(() -> {
                try {
                    mainAdapter.notifyDataSetChanged();
                    // scroll list product to top.
                    if (isScrollListToTop) {
                        rvMain.postDelayed(() -> {
                            try {
                                if (rvMain != null) {
                                    rvMain.smoothScrollToPosition(0);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }, 300);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The state is stored at once on the calling thread, while the view update is posted to the UI
     * thread. Callers may therefore run on any thread.
     */
    public void setState(MainState state) {
        this.mMainState = state;

        // Notice UI
        try {
            getActivity().runOnUiThread(() -> {
                try {
                    updateGui();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Fetches one page of explore groups for the selected company and segment; the segment id is
     * empty when no segment is set. The first page clears all three lists and inserts the
     * slideshow placeholder. Each page then appends its non-empty groups, each with a matching
     * name entry. Pages chain until a short page arrives, and then category groups are merged in.
     */
    private void getGroups(int page, boolean isLoadMore) {
        dd.v("getGroup API page " + page + " getMore " + isLoadMore);
        String segmentId = "";
        if (SingleTon.currentSegment != null) {
            segmentId = SingleTon.currentSegment.getId();
        }
        String companyId = mActMain.getMCompanySelectedModel().getCompanyId();

        RestfulController.getListGroupCompany(getActivity(), TAG, "getListGroupCompany", page,
                GROUP_LIMIT, segmentId, companyId, new Handler(msg -> {
                    // A null result sets NORMAL and ends the chain without calling
                    // combineAndDisplayGroups, so category groups are not shown from this path.
                    if (msg.obj == null) {
                        setState(MainState.NORMAL);
                        return false;
                    }

                    if (!isLoadMore) {
                        groupList.clear();
                        groupJsonList.clear();
                        nameList.clear();

                        GroupExploreModel slide = new GroupExploreModel();
                        slide.type = "slideShow";
                        groupList.add(slide);

                    }

                    groupJsonList = (List<GroupExploreJsonModel>) msg.obj;

                    for (GroupExploreJsonModel item : groupJsonList) {
                        int type = -1;
                        // Maps the type string to a code. An unknown string leaves -1, which falls
                        // to the default branch and drops the item.
                        switch (item.fields.type) {
                            case "grid":
                                type = 4;
                                break;
                            case "product":
                                type = 0;
                                break;
                            case "collection":
                                type = 1;
                                break;
                            case "recipe":
                                type = 2;
                                break;
                            case "slide":
                                type = 3;
                                break;
                            case "productSlide":
                                type = 5;
                                break;
                        }
                        switch (type) {
                            // productSlide: every parsed product becomes a ProductDbModel. The
                            // group and its name are added only if there is at least one product.
                            case 5:
                                GroupNameModel groupNameModelp = new GroupNameModel();
                                groupNameModelp.isFocus = false;
                                groupNameModelp.nameGroup = item.fields.name;
                                GroupExploreModel groupExploreModelp = new GroupExploreModel();
                                groupExploreModelp.idGroupExplore = item.idGroupExplore;
                                groupExploreModelp.name = item.fields.name;
                                groupExploreModelp.type = item.fields.type;
                                groupExploreModelp.productDbModels = new ArrayList<>();
                                for (ProductToParseJsonModel productQuickBuy : item.fields.products) {
                                    ProductDbModel productDbModel = new ProductDbModel(productQuickBuy);
                                    groupExploreModelp.productDbModels.add(productDbModel);
                                }
                                if (groupExploreModelp.productDbModels != null
                                        && groupExploreModelp.productDbModels.size() > 0) {
                                    nameList.add(groupNameModelp);
                                    groupList.add(groupExploreModelp);
                                }
                                break;
                            // grid: the slides are copied into featuredSlides. The group is kept
                            // only when at least one slide exists. The slide case below builds the
                            // same shape.
                            case 4:
                                GroupNameModel groupNameModel = new GroupNameModel();
                                groupNameModel.isFocus = false;
                                groupNameModel.nameGroup = item.fields.name;
                                GroupExploreModel groupExploreModel = new GroupExploreModel();
                                groupExploreModel.idGroupExplore = item.idGroupExplore;
                                groupExploreModel.name = item.fields.name;
                                groupExploreModel.type = item.fields.type;
                                groupExploreModel.featuredSlides = new ArrayList<>();
                                groupExploreModel.featuredSlides.addAll(item.fields.slides);
                                if (groupExploreModel.featuredSlides != null
                                        && groupExploreModel.featuredSlides.size() > 0) {
                                    nameList.add(groupNameModel);
                                    groupList.add(groupExploreModel);
                                }
                                break;
                            // slide: the same as grid, keyed on the slides list.
                            case 3:
                                GroupNameModel groupNameModels = new GroupNameModel();
                                groupNameModels.isFocus = false;
                                groupNameModels.nameGroup = item.fields.name;
                                GroupExploreModel groupExploreModels = new GroupExploreModel();
                                groupExploreModels.idGroupExplore = item.idGroupExplore;
                                groupExploreModels.name = item.fields.name;
                                groupExploreModels.type = item.fields.type;
                                groupExploreModels.featuredSlides = new ArrayList<>();
                                groupExploreModels.featuredSlides.addAll(item.fields.slides);
                                if (groupExploreModels.featuredSlides != null
                                        && groupExploreModels.featuredSlides.size() > 0) {
                                    nameList.add(groupNameModels);
                                    groupList.add(groupExploreModels);
                                }
                                break;
                            // recipe: the recipes are copied, and the group is kept only if there
                            // is at least one.
                            case 2:
                                GroupNameModel groupNameModel1 = new GroupNameModel();
                                groupNameModel1.isFocus = false;
                                groupNameModel1.nameGroup = item.fields.name;
                                GroupExploreModel groupExploreModel1 = new GroupExploreModel();
                                groupExploreModel1.idGroupExplore = item.idGroupExplore;
                                groupExploreModel1.name = item.fields.name;
                                groupExploreModel1.type = item.fields.type;
                                groupExploreModel1.recipes = new ArrayList<>();
                                groupExploreModel1.recipes.addAll(item.fields.recipes);
                                if (groupExploreModel1.recipes != null
                                        && groupExploreModel1.recipes.size() > 0) {
                                    nameList.add(groupNameModel1);
                                    groupList.add(groupExploreModel1);
                                }
                                break;


                            // collection: only collections whose fields and fields.type are both
                            // non-null are kept. The group and its name are added only when at
                            // least one collection is left.
                            case 1:
                                ArrayList<CollectionJsonModel> collectionJsonModels = new ArrayList<>();
                                if (item.fields.collections != null && item.fields.collections.size() > 0) {
                                    collectionJsonModels.addAll(item.fields.collections);
                                    GroupExploreModel groupExploreModel1c = new GroupExploreModel();
                                    groupExploreModel1c.collectionModels = new ArrayList<>();
                                    groupExploreModel1c.idGroupExplore = item.idGroupExplore;
                                    groupExploreModel1c.name = item.fields.name;
                                    groupExploreModel1c.type = item.fields.type;
                                    for (CollectionJsonModel model : collectionJsonModels) {
                                        if (model.fields != null && model.fields.type != null)
                                            groupExploreModel1c.collectionModels.add(model);
                                    }
                                    if (groupExploreModel1c.collectionModels != null && groupExploreModel1c.collectionModels.size() > 0) {
                                        GroupNameModel groupNameModel1c = new GroupNameModel();
                                        groupNameModel1c.isFocus = false;
                                        groupNameModel1c.nameGroup = item.fields.name;
                                        nameList.add(groupNameModel1c);
                                        groupList.add(groupExploreModel1c);
                                    }
                                }
                                break;
                            // product: built like productSlide and kept only if it has at least
                            // one product.
                            case 0:
                                GroupNameModel groupNameModel0 = new GroupNameModel();
                                groupNameModel0.isFocus = false;
                                GroupExploreModel groupExploreModel0 = new GroupExploreModel();
                                groupExploreModel0.idGroupExplore = item.idGroupExplore;
                                groupExploreModel0.name = item.fields.name;
                                groupNameModel0.nameGroup = item.fields.name;
                                groupExploreModel0.type = item.fields.type;
                                groupExploreModel0.productDbModels = new ArrayList<>();
                                for (ProductToParseJsonModel productQuickBuy : item.fields.products) {
                                    ProductDbModel productDbModel = new ProductDbModel(productQuickBuy);
                                    groupExploreModel0.productDbModels.add(productDbModel);
                                }
                                if (groupExploreModel0.productDbModels != null
                                        && groupExploreModel0.productDbModels.size() > 0) {
                                    nameList.add(groupNameModel0);
                                    groupList.add(groupExploreModel0);
                                }
                                break;
                            default:
                                // unknown group types are skipped
                                break;
                        }
                    }
                    // Example: responses of 12, 12 and 5 items request pages 1, 2 and 3. Only the
                    // third triggers combineAndDisplayGroups. A final page of exactly 12 leads to
                    // one more request, whose shorter or empty result ends the chain.
                    if (groupJsonList.size() == GROUP_LIMIT) {
                        getGroups(page + 1, true);
                    } else {
                        combineAndDisplayGroups();
                    }

                    return true;
                }));
    }

    private void combineAndDisplayGroups() {
        // Category groups from productList are appended after the explore groups as type
        // "product". Each one with no products is skipped together with its name entry, so the two
        // lists stay aligned. Entries appended by an earlier call are removed first.
        groupList.removeAll(combinedGroups);
        nameList.removeAll(combinedNames);
        combinedGroups.clear();
        combinedNames.clear();
        for (ProductGroupDbModel model : productList) {
            GroupExploreModel groupExploreModel = new GroupExploreModel();
            // Each category group takes its id and name from its tag and is always shown with the
            // "product" layout type.
            groupExploreModel.idGroupExplore = model.getTag().getId();
            groupExploreModel.name = model.getTag().getName();
            groupExploreModel.type = "product";
            groupExploreModel.productDbModels = model.getProducts();
            if (groupExploreModel.productDbModels != null && groupExploreModel.productDbModels.size() > 0) {
                GroupNameModel groupNameModel1 = new GroupNameModel(groupExploreModel.name, false);
                nameList.add(groupNameModel1);
                groupList.add(groupExploreModel);
                combinedNames.add(groupNameModel1);
                combinedGroups.add(groupExploreModel);
            }
        }
        // Focuses the first name so the strip shows a selection before any scroll or tap.
        if (nameAdapter != null) {
            if (nameList.size() > 0)
                nameList.get(0).isFocus = true;
            nameAdapter.setNameList(nameList);
        }
        if (mainAdapter != null) {
            mainAdapter.setList(groupList);
        } else {
            // Builds the list adapter when none exists yet. A NullPointerException, for example
            // from rvMain not being bound, is caught and printed.
            try {
                mainLM = new LinearLayoutManager(getContext());
                mainAdapter = new AdapterProductGroupListV2(mActMain, this, groupList);
                rvMain.setLayoutManager(mainLM);
                rvMain.setAdapter(mainAdapter);
            rvMain.setNestedScrollingEnabled(true);
            } catch (NullPointerException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Cancels any earlier request so that only one product-group request is in flight. It then
     * sets the requested loading state and sends a group-by-category request using the activity's
     * selected store parameters.
     */
    public void getProductList2(final MainState state) {

        ApiCaller.cancelApiRequest(mGetProductsGroupApiRequest);

        setState(state);

        mGetProductsGroupApiRequest = new GetProductsGroupApiRequest(GetProductsGroupApiRequest.TypeGroup.GROUP_BY_CATEGORY
                , getActMain().getSelectedStoreProductParamModel(), getActivity(), new Response.Listener<ApiRequestBase.MyApiResponse>() {

            @Override
            public void onResponse(ApiRequestBase.MyApiResponse response) {
                // Any response returns the state to NORMAL, even an empty one, so the loading UI
                // always ends.
                setState(MainState.NORMAL);
                boolean isScrollListToTop = false;
                try {
                    if (response.data != null) {
                        ArrayList<ProductGroupDbModel> products = (ArrayList<ProductGroupDbModel>) response.data;
                        dd.v("getProductList2 API " + products.get(0));
                        // An empty list leaves productList as it is. A non-empty list replaces it,
                        // and the merge, cache update and page increment run on the UI thread.
                        if (products.size() > 0) {
                            productList = products;

                            try {
                                getActivity().runOnUiThread(() -> {
                                    try {
                                        combineAndDisplayGroups();
                                        getActMain().updateCacheListProductGroup(productList);
                                        // Advancing the page makes the next call with the same
                                        // parameter model request the following page.
                                        getActMain().getSelectedStoreProductParamModel().page++;
                                    } catch (Exception e) {
                                        e.printStackTrace();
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

                // scroll list to top if first load products.
                isScrollListToTop = (state == MainState.LOADING_FIRST_PRODUCT) ? true
                        : isScrollListToTop;

                refreshProductListView(isScrollListToTop);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Reports the failure to tracking, then restores NORMAL and redraws the list just
                // as a success does, scrolling to the top on a first load.
                LorvefenTracking.trackServerError(mActivity, Util.getIdUser(),
                        getString(R.string.error_get_products_group), TAG, "callApiGetListProductGroup");
                setState(MainState.NORMAL);
                MyLog.e("mGetProductsGroupApiRequest error: " + error);
                refreshProductListView(state == MainState.LOADING_FIRST_PRODUCT);
            }
        }, true);
        // Requests go through the app-wide Volley queue, and cancelAllBackgroundApi can cancel
        // them later.
        MyGlobal.getInstance().getRequestQueue().add(mGetProductsGroupApiRequest);
    }


    /**
     * Selects company 0 when none is selected, which throws and is caught if the company list is
     * empty. productList is cleared before the group fetch starts, so categories from a previous
     * store cannot be merged. Cached categories fill productList while the group pages are still
     * loading, and the merge at the end of that chain includes them. An empty cache falls back to
     * a first-page API load.
     */
    private void loadCompanySelectedInfo() {
        try {
            // Reset the selected - index if necessary.
            if (mActMain.getMCompanySelectedModel() == null) {
                mActMain.setMCompanySelectedIndex(0);
                mActMain.setMCompanySelectedModel(MyGlobal.getInstance().getListCompany().get(0));
            }

            productList.clear();

            // Asynchronous: this returns before any page arrives, so the cache load below runs
            // first.
            getGroups(1, false);

            /* Load Cache */
            int numberProductList = loadCacheProductGroupData();

            // If the cache is null or empty.
            if (numberProductList <= 0) {
                // get first page.
                getProductList2(MainState.LOADING_FIRST_PRODUCT);
            }

            // Publishes the selected company globally after loading starts. Any exception above
            // skips this line.
            MyGlobal.getInstance().setSelectedCompany( mActMain.getMCompanySelectedModel());
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("loadCompanyInfo error: " + e);
        }
    }

    /**
     * Returns the number of cached groups copied into productList for the selected company index,
     * or 0. When the activity has no cache yet, it creates one and returns 0, which leads the
     * caller to fetch from the API.
     */
    private int loadCacheProductGroupData() {

        // SET PRODUCT CACHE DATA
        if (mActMain.getMCacheListProductGroup() == null) {
            mActMain.createListCacheProductGroupByStores();
        } else { // Get Cached Data.

            try {
                // An index outside the cache list counts as no cache.
                if (mActMain.getMCompanySelectedIndex() >= 0
                        && mActMain.getMCompanySelectedIndex() < mActMain
                        .getMCacheListProductGroup().size()) {
                    ArrayList<ProductGroupDbModel> data = mActMain
                            .getMCacheListProductGroup().get(
                                    mActMain.getMCompanySelectedIndex());
                    // has cache data => load
                    if (data != null && data.size() > 0) {

                        productList.clear();
                        productList.addAll(data);

                        // update quantity
                        int sizeAll = productList.size();

                        if (sizeAll > 0) {
                            // Copies each cart quantity onto the matching cached product, so the
                            // quantities shown follow the current cart. A product matches when
                            // indexOf finds a cart entry equal to it.
                            List<CartItemModel> cartList = CartItemDao.getAll();
                            for (int i = 0; i < sizeAll; i++) {
                                // This local shadows the field; this.productList refers to the
                                // field.
                                ArrayList<ProductDbModel> productList = this.productList
                                        .get(i).getProducts();
                                int size = productList.size();

                                if (size > 0) {
                                    for (int j = 0; j < size; j++) {
                                        ProductDbModel pm = productList.get(j);
                                        if (cartList.size() > 0) {
                                            int idx = cartList.indexOf(pm);
                                            if (idx >= 0) {
                                                pm.setQuantityFromCart(cartList.get(idx).getQuantity());
                                            }
                                        }
                                    }
                                }
                            }

                        }

                        // refresh the product list view.
                        try {
                            refreshProductListView(true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Counts groups, not products. Any value above 0 tells the caller to skip
                        // the API load.
                        return productList.size();
                    }


                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return 0;
    }

    /******************** begin LISTENERS ***********************/

    @Override
    public void onCartItemChanged(Intent data) {
        super.onCartItemChanged(data);

        try {
            if (data.hasExtra("EXTRA_PRODUCT_QUANTITY")) { // Quantity
                // Changed
                try {
                    double newQuantity = data.getDoubleExtra(
                            "EXTRA_PRODUCT_QUANTITY", 0);
                    if (getActMain().mLastProductSelected != null) {
                        // update quantity for cart icon
                        getActMain().mLastProductSelected
                                .setQuantityFromCart(newQuantity);
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            } else if (data.hasExtra("EXTRA_IS_FROM_ORDER_SUCCESS")) {// From
                // success
                // order
                try {
                    data.getBooleanExtra(
                            "EXTRA_IS_FROM_ORDER_SUCCESS", false);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            } else if (data.hasExtra("EXTRA_LIST_PRODUCT_ID_CHANGED")) { // Changed
                // product
                // quantities
                try {
                    HashMap<String, ProductDbModel> mapProductChanged = (HashMap<String, ProductDbModel>) data
                            .getSerializableExtra("EXTRA_LIST_PRODUCT_ID_CHANGED");
                    int size = 0;
                    if (mapProductChanged != null) {
                        size = mapProductChanged.size();
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            MyLog.e("parseDataOnAddToCart result error: " + ex);
        }
    }

    /******************** end LISTENERS ***********************/

    public void reloadViewByStore(CompanyDbModel storeModel) {
        try {
            if (storeModel != null) {
                if (!getActMain().getMCompanySelectedModel().getAlias()
                        .equals(storeModel.getAlias())) {
                    mActMain.saveSelectedStoreInfo(
                            storeModel.getIndexInList(), storeModel);
                    loadCompanySelectedInfo();

                    try {
                        refreshProductListView(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    updateActionBar();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * NORMAL shows the list and closes the progress dialog; LOADING_FIRST_PRODUCT hides the list;
     * LOADING_MORE_PRODUCT keeps the list visible.
     */
    public enum MainState {
        NORMAL, LOADING_FIRST_PRODUCT, LOADING_MORE_PRODUCT;
    }


    public void scrollListToAGroupPosition(String groupId) {
        try {
            int scrollPositionY = 0;
            boolean hasGroup = false;

            // Target row = the index of the matching group in groupList, since the main list has
            // one row per group. An id that is not found gives no scroll.
            for (GroupExploreModel itm : groupList) {
                if (groupId.equals(itm.idGroupExplore)) {
                    hasGroup = true;
                    break;
                }

                // The counter grows only past groups that do not match, so at the break it equals
                // the match's index. Example: a match at the third group gives 2.
                scrollPositionY++;
            }

            if (hasGroup && rvMain != null) {
                rvMain.smoothScrollToPosition(scrollPositionY);
            }
        } catch (NullPointerException e){
            e.printStackTrace();
        }

    }

    /**
     * Opens the category menu with the selected company's name, first store id, category aliases
     * and index. It is started from the activity with request code 301, so the activity's result
     * handler receives the result.
     */
    public void onCategoryMenuClicked(){
        // start Activity Categories Menu.
        Intent intent = new Intent(getContext(), ActCategoriesMenu.class);
        CompanyDbModel companyDbModel = mActMain.getMCompanySelectedModel();
        ArrayList<String> categoriesAlias = companyDbModel.getCategoriesAlias();
        String storeName = companyDbModel.getName();
        String firstStoreCompany = companyDbModel.getFirstStoreId();
        intent.putExtra("STORE_NAME", storeName);
        intent.putExtra("STORE_ID", firstStoreCompany);
        intent.putExtra("CATEGORY_ALIAS", categoriesAlias);
        intent.putExtra("COMPANY_INDEX", companyDbModel.getIndexInList());
        getActMain().startActivityForResult(intent, 301);
    }

}
