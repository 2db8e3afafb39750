/*
 * Builds the explore screen: a RecyclerView of group rows with sticky name headings, filled from
 * paged group requests and reloaded by pull-to-refresh. onCreateView binds the views, caches the
 * published trending products, requests page 1 and attaches the refresh listener. Each page's
 * response becomes GroupExploreModel rows plus matching GroupNameModel headings, kept in two lists
 * that the adapter shares. A full page chains to the next one; the last page focuses the first
 * heading and, on the first load, creates the adapter and attaches the layout manager. Idle
 * scrolling and heading taps keep one heading focused.
 */
package com.lorvefen.choppvn.gui.fragment.explore;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baoyz.widget.PullRefreshLayout;
import com.baoyz.widget.SmartisanDrawable;
import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.api.restful.RestfulController;
import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.constant.ExtraDefine;
import com.lorvefen.choppvn.database.SingleTon;
import com.lorvefen.choppvn.gui.adapter.explore.AdapterExploreGroup;
import com.lorvefen.choppvn.gui.adapter.explore.OnGroupHeadingClickListener;
import com.lorvefen.choppvn.gui.adapter.explore.StickyHeadersLinearLayoutManager;
import com.lorvefen.choppvn.gui.adapter.in_store.OnNameGroupClickListener;
import com.lorvefen.choppvn.gui.fragment.FragMainBase;
import com.lorvefen.choppvn.gui.holder.OnFeatureSlideListener;
import com.lorvefen.choppvn.model.FeatureDbModel;
import com.lorvefen.choppvn.model.GroupExploreModel;
import com.lorvefen.choppvn.model.GroupNameModel;
import com.lorvefen.choppvn.model.ProductDbModel;
import com.lorvefen.choppvn.model.toparsejson.GroupExploreJsonModel;
import com.lorvefen.choppvn.model.toparsejson.ProductToParseJsonModel;
import com.lorvefen.choppvn.model.toparsejson.explore.CollectionJsonModel;
import com.lorvefen.choppvn.utility.MyDialogUtils;
import com.lorvefen.choppvn.utility.dd;

import java.util.ArrayList;
import java.util.List;

public class FragExplore extends FragMainBase {

    /**
     * Passed with each group request as its tag, together with the caller name "initGroupExplore".
     */
    protected static final String TAG = FragExplore.class.getSimpleName();

    @BindView(R.id.rv_explore_group)
    RecyclerView rvExploreGroup;
    /**
     * Created only when the first chain of pages finishes; until then notifications are skipped
     * and the RecyclerView has neither adapter nor layout manager.
     */
    private AdapterExploreGroup adapterExploreGroup;
    /**
     * Built in initGroupExplore but set on the RecyclerView only together with the adapter; the
     * idle-scroll listener reads its first visible position.
     */
    private StickyHeadersLinearLayoutManager lm;
    /**
     * Row list handed by reference to the adapter; getGroups clears and refills this same object,
     * so reassigning it would leave the adapter on the old list.
     */
    private List<GroupExploreModel> groupExploreModels;

    @BindView(R.id.frag_expllore)
    LinearLayout llFragExplore;

    @BindView(R.id.swipeRefreshLayout)
    PullRefreshLayout mPullRefreshLayout;

    /**
     * Published trending products, shared by reference as the product list of every trending group
     * row.
     */
    private ArrayList<ProductDbModel> mListTrendingProduct;

    public static FragExplore newInstance() {
        FragExplore frag = new FragExplore();
        Bundle bundle = new Bundle();
        frag.setArguments(bundle);
        return frag;
    }

    private int currentPositionScroll = 0;
    public boolean scrollTop = false;

    /**
     * Binding must come first, because every later step reads the bound view fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_explore, container, false);
        ButterKnife.bind(this, view);

        // Pull-to-refresh stays off until the last page of the chain arrives. The callback in
        // getGroups turns it back on.
        mPullRefreshLayout.setEnabled(false);

        // Loads trending products before the first group request, because trending product and
        // productSlide groups take this list when a page is parsed.
        initView(view);

        // Only attaches the pull listener and its drawable; no data is fetched here.
        refreshGroup();

        return view;
    }

    /**
     * A pull reloads from page 1. isRefresh is true, so the last page of the chain stops the
     * spinner. getMore is false, so the first page clears the shared lists before refilling them.
     */
    private void refreshGroup() {
        mPullRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                try {
                    // Blocks a second pull while this chain runs; the last page or a failed
                    // response enables pulls again.
                    mPullRefreshLayout.setEnabled(false);
                    // The request is posted to the layout's message queue instead of being started
                    // inside the listener callback.
                    mPullRefreshLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            getGroups(1, true, true, false);
                        }
                    });
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });

        // configure the SmartisanDrawable
        mPullRefreshLayout.setColorSchemeColors(Color.parseColor("#FA7F50"));

        mPullRefreshLayout.setRefreshDrawable(new SmartisanDrawable(mActivity, mPullRefreshLayout));
    }

    /**
     * The steps run in order inside one try. Any exception stops the remaining steps and is only
     * printed, so a failure while loading trending products also skips the group request and the
     * scroll listener.
     */
    private void initView(View view) {
        try {

            initListTrendingProducts();

            initGroupExplore();

            initScrollView();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates the focused heading only once the list comes to rest, not on every scroll frame.
     */
    private void initScrollView() {
        rvExploreGroup.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The first visible row minus one, floored at zero, is the heading index.
                    // Example: first visible row 3 gives heading 2, and rows 0 and 1 both give
                    // heading 0.
                    int position = lm.findFirstVisibleItemPosition();
                    position = position - 1;
                    if (position < 0)
                        position = 0;

                    // Leaves exactly one heading focused. An index past the end of groupNameModels
                    // leaves none focused, though the adapter still receives that index.
                    for (int i = 0; i < groupNameModels.size(); i++) {
                        if (i == position) {
                            groupNameModels.get(i).isFocus = true;
                        } else {
                            groupNameModels.get(i).isFocus = false;
                        }
                    }

                    adapterExploreGroup.setNewNamePosition(position);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
    }

    /**
     * Creates the sticky-header layout manager and the row list, then asks for page 1 as a fresh
     * load. A NullPointerException here is printed and swallowed.
     */
    private void initGroupExplore() {
        try {
            lm = new StickyHeadersLinearLayoutManager<AdapterExploreGroup>(getContext());
            groupExploreModels = new ArrayList<>();

            getGroups(1, false, true, false);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the most recently parsed page. Each response replaces it, and its size decides whether
     * another page is fetched.
     */
    private List<GroupExploreJsonModel> groupExploreJsonModels = new ArrayList<>();
    /**
     * Page size sent with every request; a page that returns exactly this many groups triggers the
     * next one.
     */
    private int GROUP_LIMIT = 12;

    /**
     * Fetches one page of groups and turns it into list rows. Pages chain on their own until a
     * short page comes back. With 30 groups the pages are 12, 12 and 6, and the adapter is notified
     * after each of them. With exactly 24, a third, empty page ends the chain.
     */
    private void getGroups(int page, final boolean isRefresh, boolean isShowProgress, final boolean getMore) {
        // With no current segment, an empty id is sent.
        String segmentId = SingleTon.currentSegment != null ? SingleTon.currentSegment.getId() : "";
        // The Handler binds to the calling thread's Looper. Every caller here runs on the main
        // thread, so the callback may update views directly.
        RestfulController.getListGroupExplore(mActivity, TAG, "initGroupExplore", page, GROUP_LIMIT, segmentId,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        // A null message or payload counts as failure and goes to the else branch
                        // at the end.
                        if (msg != null && msg.obj != null) {
                            // Only the first page of a load resets; chained pages append to what
                            // earlier pages built.
                            if (!getMore) {
                                groupExploreModels.clear();
                                groupExploreJsonModels.clear();
                                groupNameModels.clear();

                                // When feature slides exist, two fixed rows lead the list, a
                                // slideShow row and a name row, so content rows start at index 2.
                                if (!MyGlobal.getInstance().getListFeatures().isEmpty()) {
                                    GroupExploreModel featuredModel = new GroupExploreModel();
                                    featuredModel.type = "slideShow";
                                    groupExploreModels.add(featuredModel);

                                    GroupExploreModel groupExploreModel = new GroupExploreModel();
                                    groupExploreModel.type = "name";
                                    groupExploreModels.add(groupExploreModel);
                                }
                            }

                            // Pull-to-refresh comes back on only with the last page of the chain.
                            if (((List<?>) msg.obj).size() != GROUP_LIMIT)
                                mPullRefreshLayout.setEnabled(true);

                            // The payload is cast without a check; each element is expected to be
                            // a GroupExploreJsonModel.
                            groupExploreJsonModels = (List<GroupExploreJsonModel>) msg.obj;
                            for (GroupExploreJsonModel groupExploreJsonModel : groupExploreJsonModels) {
                                final String type = groupExploreJsonModel.fields.type;
                                // Each recognised type builds one content row and one heading, and
                                // adds both only when the content is non-empty. This keeps the
                                // i-th heading in step with the i-th content row; unrecognised
                                // types add nothing.
                                switch (type) {
                                    case "product": {
                                        // make data name.
                                        GroupNameModel groupNameModel = new GroupNameModel();
                                        groupNameModel.nameGroup = groupExploreJsonModel.fields.name;
                                        groupNameModel.isFocus = false;

                                        GroupExploreModel groupExploreModel = new GroupExploreModel();
                                        groupExploreModel.idGroupExplore = groupExploreJsonModel.idGroupExplore;
                                        groupExploreModel.name = groupExploreJsonModel.fields.name;
                                        groupExploreModel.description = groupExploreJsonModel.fields.tagline;
                                        groupExploreModel.type = groupExploreJsonModel.fields.type;

                                        // make trending group.
                                        if (SingleTon.isTrendingGroup(groupExploreModel.idGroupExplore)) {
                                            groupExploreModel.productDbModels = mListTrendingProduct;
                                        } else {
                                            groupExploreModel.productDbModels = new ArrayList<>();
                                            for (ProductToParseJsonModel productToParseJsonModel : groupExploreJsonModel.fields.products) {
                                                // Each payload product is wrapped in a new
                                                // ProductDbModel, in payload order.
                                                ProductDbModel productDbModel = new ProductDbModel(productToParseJsonModel);
                                                groupExploreModel.productDbModels.add(productDbModel);
                                            }
                                        }

                                        if (groupExploreModel.productDbModels != null && groupExploreModel.productDbModels.size() > 0) {
                                            groupNameModels.add(groupNameModel);
                                            groupExploreModels.add(groupExploreModel);
                                        }
                                    }
                                    break;
                                    case "collection": {
                                        ArrayList<CollectionJsonModel> collectionToParseJsonModels = new ArrayList<>();
                                        // A group with no collections produces no row and no
                                        // heading.
                                        if (groupExploreJsonModel.fields.collections != null && groupExploreJsonModel.fields.collections.size() > 0) {
                                            collectionToParseJsonModels.addAll(groupExploreJsonModel.fields.collections);

                                            GroupExploreModel groupExploreModel2 = new GroupExploreModel();
                                            groupExploreModel2.collectionModels = new ArrayList<>();
                                            groupExploreModel2.idGroupExplore = groupExploreJsonModel.idGroupExplore;
                                            groupExploreModel2.name = groupExploreJsonModel.fields.name;
                                            groupExploreModel2.description = groupExploreJsonModel.fields.tagline;
                                            groupExploreModel2.type = groupExploreJsonModel.fields.type;

                                            for (CollectionJsonModel collectionToParseJsonModel : collectionToParseJsonModels) {
                                                // Collections without fields or a type are skipped;
                                                // if all are skipped, the group is dropped.
                                                if (collectionToParseJsonModel.fields == null || collectionToParseJsonModel.fields.type == null) {
                                                    continue;
                                                }
                                                groupExploreModel2.collectionModels.add(collectionToParseJsonModel);
                                            }

                                            if (groupExploreModel2.collectionModels != null && groupExploreModel2.collectionModels.size() > 0) {
                                                GroupNameModel groupNameModel2 = new GroupNameModel();

                                                groupNameModel2.isFocus = false;
                                                groupNameModel2.nameGroup = groupExploreJsonModel.fields.name;

                                                groupNameModels.add(groupNameModel2);
                                                groupExploreModels.add(groupExploreModel2);
                                            }

                                        }
                                    }
                                    break;
                                    case "recipe": {
                                        // make data name.
                                        GroupNameModel groupNameModel = new GroupNameModel();
                                        groupNameModel.isFocus = false;
                                        groupNameModel.nameGroup = groupExploreJsonModel.fields.name;

                                        GroupExploreModel groupExploreModel = new GroupExploreModel();
                                        groupExploreModel.idGroupExplore = groupExploreJsonModel.idGroupExplore;
                                        groupExploreModel.name = groupExploreJsonModel.fields.name;
                                        groupExploreModel.description = groupExploreJsonModel.fields.tagline;
                                        groupExploreModel.type = groupExploreJsonModel.fields.type;

                                        groupExploreModel.recipes = new ArrayList<>();

                                        groupExploreModel.recipes.addAll(groupExploreJsonModel.fields.recipes);

                                        if (groupExploreModel.recipes != null && groupExploreModel.recipes.size() > 0) {
                                            groupNameModels.add(groupNameModel);
                                            groupExploreModels.add(groupExploreModel);
                                        }
                                    }
                                    break;
                                    case "slide": {

                                        // make data name.
                                        GroupNameModel groupNameModel = new GroupNameModel();
                                        groupNameModel.isFocus = false;
                                        groupNameModel.nameGroup = groupExploreJsonModel.fields.name;

                                        GroupExploreModel groupExploreModel = new GroupExploreModel();
                                        groupExploreModel.idGroupExplore = groupExploreJsonModel.idGroupExplore;
                                        groupExploreModel.name = groupExploreJsonModel.fields.name;
                                        groupExploreModel.description = groupExploreJsonModel.fields.tagline;
                                        groupExploreModel.type = groupExploreJsonModel.fields.type;

                                        groupExploreModel.featuredSlides = new ArrayList<>();

                                        groupExploreModel.featuredSlides.addAll(groupExploreJsonModel.fields.slides);

                                        if (groupExploreModel.featuredSlides != null && groupExploreModel.featuredSlides.size() > 0) {
                                            groupNameModels.add(groupNameModel);
                                            groupExploreModels.add(groupExploreModel);
                                        }
                                    }
                                    break;
                                    // Handled like slide: the row's featuredSlides come from the
                                    // payload's slides.
                                    case "grid": {
                                        // make data name.
                                        GroupNameModel groupNameModel = new GroupNameModel();
                                        groupNameModel.isFocus = false;
                                        groupNameModel.nameGroup = groupExploreJsonModel.fields.name;

                                        GroupExploreModel groupExploreModel = new GroupExploreModel();
                                        groupExploreModel.idGroupExplore = groupExploreJsonModel.idGroupExplore;
                                        groupExploreModel.name = groupExploreJsonModel.fields.name;
                                        groupExploreModel.description = groupExploreJsonModel.fields.tagline;
                                        groupExploreModel.type = groupExploreJsonModel.fields.type;

                                        groupExploreModel.featuredSlides = new ArrayList<>();

                                        groupExploreModel.featuredSlides.addAll(groupExploreJsonModel.fields.slides);

                                        if (groupExploreModel.featuredSlides != null && groupExploreModel.featuredSlides.size() > 0) {
                                            groupNameModels.add(groupNameModel);
                                            groupExploreModels.add(groupExploreModel);
                                        }
                                    }
                                    break;
                                    case "productSlide": {
                                        // make data name.
                                        GroupNameModel groupNameModel = new GroupNameModel();
                                        groupNameModel.isFocus = false;
                                        groupNameModel.nameGroup = groupExploreJsonModel.fields.name;

                                        GroupExploreModel groupExploreModel = new GroupExploreModel();
                                        groupExploreModel.idGroupExplore = groupExploreJsonModel.idGroupExplore;
                                        groupExploreModel.name = groupExploreJsonModel.fields.name;
                                        groupExploreModel.description = groupExploreJsonModel.fields.tagline;
                                        groupExploreModel.type = groupExploreJsonModel.fields.type;

                                        // make trending group.
                                        if (SingleTon.isTrendingGroup(groupExploreModel.idGroupExplore)) {
                                            groupExploreModel.productDbModels = mListTrendingProduct;
                                        } else {
                                            // Unlike the product case, an empty product list
                                            // leaves productDbModels null, and the null check
                                            // below drops the group.
                                            if (groupExploreJsonModel.fields.products.size() > 0) {
                                                groupExploreModel.productDbModels = new ArrayList<>();
                                                for (ProductToParseJsonModel productToParseJsonModel : groupExploreJsonModel.fields.products) {
                                                    ProductDbModel productDbModel = new ProductDbModel(productToParseJsonModel);
                                                    groupExploreModel.productDbModels.add(productDbModel);
                                                }
                                            }
                                        }

                                        if (groupExploreModel.productDbModels != null && groupExploreModel.productDbModels.size() > 0) {
                                            groupNameModels.add(groupNameModel);
                                            groupExploreModels.add(groupExploreModel);
                                        }
                                    }
                                    break;
                                    default:
                                        break;
                                }
                            }

                            // The adapter shares these lists, so it is told of every page's changes.
                            if (adapterExploreGroup != null)
                                adapterExploreGroup.notifyDataSetChanged();

                            // A full page fetches the next one with getMore true, so the lists are
                            // appended to, and with the progress flag false.
                            if (groupExploreJsonModels.size() == GROUP_LIMIT) {
                                getGroups(page + 1, isRefresh, false, true);
                            } else {
                                // Only pull-to-refresh chains stop the spinner here.
                                if (isRefresh) {
                                    try {
                                        mPullRefreshLayout.setRefreshing(false);
                                        mPullRefreshLayout.setEnabled(true);
                                    } catch (NullPointerException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // After the whole chain, the first heading starts focused; parsing
                                // left every flag false.
                                if (groupNameModels.size() > 0)
                                    groupNameModels.get(0).isFocus = true;
                                // Later loads reuse the existing adapter. The first completed load
                                // attaches the layout manager and creates the adapter over the
                                // shared row and heading lists.
                                if (adapterExploreGroup != null) {
                                    adapterExploreGroup.notifyDataSetChanged();
                                } else {
                                    try {
                                        rvExploreGroup.setLayoutManager(lm);
                                        // The adapter keeps these list objects, which is why
                                        // getGroups clears and refills them rather than replacing
                                        // them.
                                        adapterExploreGroup = new AdapterExploreGroup(getActivity(), groupExploreModels, groupNameModels, "EXTRA_DEEP_LINK_ORIGIN_EXPLORE");
                                        adapterExploreGroup.setNameClickListener(new OnNameGroupClickListener() {
                                            @Override
                                            public void onNameClicked(GroupNameModel groupNameModel, int position) {
                                                // Same single-focus rule as the idle-scroll
                                                // listener.
                                                for (int i = 0; i < groupNameModels.size(); i++) {
                                                    if (i == position) {
                                                        groupNameModels.get(i).isFocus = true;
                                                    } else {
                                                        groupNameModels.get(i).isFocus = false;
                                                    }
                                                }
                                                adapterExploreGroup.setNewNamePosition(position);

                                                // A tapped heading at index p scrolls to row p + 2,
                                                // past the two leading slideShow and name rows;
                                                // heading 0 goes to row 2.
                                                if (position < adapterExploreGroup.getItemCount()) {
                                                    focusOnView(position + 2);
                                                }
                                            }
                                        });
                                        adapterExploreGroup.setFeatureSlideListener(new OnFeatureSlideListener() {
                                            @Override
                                            public void onFeatureViewed(int position, FeatureDbModel feature, GroupExploreModel groupExploreModel) {

                                            }

                                            @Override
                                            public void onFeatureSlideViewed(int[] pos, GroupExploreModel groupExploreModel) {

                                            }

                                            @Override
                                            public void onFeatureClicked(int position, FeatureDbModel feature, GroupExploreModel groupExploreModel) {

                                            }
                                        });
                                        adapterExploreGroup.setGroupHeadingClickListener(new OnGroupHeadingClickListener() {
                                            @Override
                                            public void onHeadingClicked(String deeplink) {
                                                // Heading taps hand their deep link to the main
                                                // activity to resolve.
                                                mActMain.parseDeepLinkForGroupExplore(deeplink);
                                            }
                                        });
                                        rvExploreGroup.setAdapter(adapterExploreGroup);
                                        rvExploreGroup.setNestedScrollingEnabled(true);
                                    } catch (NullPointerException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        } else {
                            // On failure the spinner stops and pulls are enabled again, while rows
                            // from the last good load stay as they are. Returning false reports
                            // the message as unhandled.
                            try {
                                mPullRefreshLayout.setRefreshing(false);
                                mPullRefreshLayout.setEnabled(true);
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            }
                            return false;
                        }
                        return true;
                    }
                }));

    }

    // variables for stick heading group explore
    final List<GroupNameModel> groupNameModels = new ArrayList<>();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        dd.v("FragExplore isVisibleToUser " + isVisibleToUser);
    }

    /**
     * Each resume resets the action bar title and toolbar state for this screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        dd.v("FragExplore onResume");
        updateActionBar();
    }

    /**
     * Sets the upper-cased explore tab title and the HOME toolbar state. If either call throws,
     * the exception is printed and the base implementation's result is returned instead.
     */
    @Override
    public boolean updateActionBar() {
        try {
            getActMain().updateActionBarTitle(getString(R.string.tab_main_explore).toUpperCase());
            getActMain().updateActionBarState(ExtraDefine.MainTabToolBarState.HOME);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return super.updateActionBar();
        }
    }

    /**
     * The scroll is posted to the RecyclerView's queue instead of running inside the caller's
     * callback; any exception is printed.
     */
    public void focusOnView(final int position) {
        rvExploreGroup.post(new Runnable() {
            @Override
            public void run() {
                try {
                    rvExploreGroup.scrollToPosition(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Scrolls to currentPositionScroll plus one, which is row 1 while the offset is 0.
     */
    public final void focusOnTopFragment() {
        rvExploreGroup.post(new Runnable() {
            @Override
            public void run() {
                try {
                    rvExploreGroup.scrollToPosition(currentPositionScroll + 1);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any progress dialog still open through MyDialogUtils when the fragment is
        // destroyed.
        MyDialogUtils.dismissProgressDialog();
    }

    /**
     * Keeps only published products from the global trending list, in their original order, in a
     * fresh list object; groups built earlier keep the list they were given.
     */
    public void initListTrendingProducts() {
        // remove all
        mListTrendingProduct = new ArrayList<>();
        mListTrendingProduct.clear();

        ArrayList<ProductDbModel> tempList = new ArrayList<>();
        List<ProductDbModel> listTrendingProducts = MyGlobal.getInstance().getListTrendingProduct();
        for (ProductDbModel productDbModel : listTrendingProducts) {
            if (productDbModel.isPublished())
                tempList.add(productDbModel);
        }
        mListTrendingProduct.addAll(tempList);
    }

}
