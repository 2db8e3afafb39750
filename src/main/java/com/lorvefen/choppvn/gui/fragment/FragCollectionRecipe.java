/*
 * Shows the recipes of one collection in a two-column grid and loads them page by page through
 * RestfulController. newInstance and onCreate set up the collection, its id and the host activity.
 * onCreateView binds the RecyclerView and calls initListRelatedProduct, which builds the adapter
 * and requests page 1. If page 1 is full, setupPaging attaches Paginate, and scrolling near the
 * end requests the next page until a short or missing reply sets isLoadFinish. The response
 * handlers and the Paginate callbacks share the isLoading and isLoadFinish flags.
 */
package com.lorvefen.choppvn.gui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.api.restful.RestfulController;
import com.lorvefen.choppvn.gui.activity.ActCollectionRecipe;
import com.lorvefen.choppvn.gui.activity.ActRecipeDetail;
import com.lorvefen.choppvn.gui.adapter.AdapterCollectionRecipe;
import com.lorvefen.choppvn.gui.customview.layout.CustomLoadingListItemCreator;
import com.lorvefen.choppvn.model.toparsejson.explore.CollectionJsonModel;
import com.lorvefen.choppvn.model.toparsejson.explore.RecipeJsonModel;
import com.paginate.Paginate;
import com.paginate.recycler.LoadingListItemSpanLookup;

import java.util.ArrayList;

public class FragCollectionRecipe extends FragMainBase {
    protected static final String TAG = FragCollectionRecipe.class.getSimpleName();
    private static final int GRID_SPAN = 2;
    /**
     * Page size used to detect the last page; it is set to 12 in initListRelatedProduct before any
     * request.
     */
    private int LIMIT_RECIPE_OF_COLLECTION;
    @BindView(R.id.rv_recipe)
    RecyclerView rvRecipe;

    private AdapterCollectionRecipe adapter;


    private String collectionId;
    private CollectionJsonModel collection;
    /**
     * Number of the page last requested, starting at 1; onLoadMore advances it before each
     * request.
     */
    private int page;
    private boolean isLoading;
    private boolean isLoadFinish;
    private ActCollectionRecipe activity;

    /**
     * The collection is stored both in fields and in the arguments, so onCreate can recover it
     * when the fragment is recreated without this factory. collection must be non-null, because
     * its id is read at once.
     */
    public static FragCollectionRecipe newInstance(CollectionJsonModel collection, ActCollectionRecipe activity) {
        FragCollectionRecipe fragment = new FragCollectionRecipe();
        fragment.collection = collection;
        fragment.collectionId = collection.id;
        fragment.activity = activity;
        Bundle args = new Bundle();
        args.putSerializable("collection", collection);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object saved = getArguments() == null ? null : getArguments().getSerializable("collection");
        // Values set by newInstance take priority. Only when they are null, as after recreation,
        // are the collection and the ActCollectionRecipe host taken from the arguments and from
        // getActivity().
        if (collection == null && saved instanceof CollectionJsonModel) {
            collection = (CollectionJsonModel) saved;
            collectionId = collection.id;
        }
        if (activity == null && getActivity() instanceof ActCollectionRecipe) {
            activity = (ActCollectionRecipe) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_collection_recipe, container, false);
        ButterKnife.bind(this, view);
        initListRelatedProduct();

        return view;
    }

    public void initListRelatedProduct() {
        // Resets the paging state, so each call restarts from page 1 with isLoading raised until
        // the reply arrives.
        LIMIT_RECIPE_OF_COLLECTION = 12;
        page = 1;
        isLoading = true;
        isLoadFinish = false;

        rvRecipe.setHasFixedSize(true);
        final GridLayoutManager manager = new GridLayoutManager(activity, GRID_SPAN);
        rvRecipe.setLayoutManager(manager);

        // Without a collection or its fields, no adapter or click handler is set, yet page 1 is
        // still requested. The handler then skips refresh because adapter is null.
        if (null != collection && null != collection.fields) {

            adapter = new AdapterCollectionRecipe(activity, collection, rvRecipe);
            rvRecipe.setAdapter(adapter);


            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Header rows span both columns; every other row item takes one cell, giving
                    // two recipes per row.
                    return adapter.isHeader(position) ? manager.getSpanCount() : 1;
                }
            });
            adapter.setOnRecipeItemClickListener(new AdapterCollectionRecipe.OnRecipeItemClickListener() {
                @Override
                public void onRecipeItemClick(RecipeJsonModel item, int position) {
                    if (null != item) {
                        try {
                            // A null item is ignored. A failure to start the activity, such as
                            // with a null host, is printed.
                            Intent intent = new Intent(activity, ActRecipeDetail.class);
                            intent.putExtra("recipe", item);
                            activity.startActivity(intent);
                            activity.overridePendingTransition(R.anim.come_from_right, R.anim.out_to_behind);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }


        // The Handler is built on the calling thread's looper, here the main thread, so the reply
        // is handled there. A null message or payload marks loading finished and sets up no
        // paging.
        RestfulController.getMoreCollection(mActivity, TAG, "initListRelatedProduct", page, collectionId, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (null != msg && null != msg.obj) {
                    CollectionJsonModel mCollection = (CollectionJsonModel) msg.obj;
                    ArrayList<RecipeJsonModel> listNewRecipe = mCollection.fields.recipes;
                    if (adapter != null) {
                        adapter.refresh(listNewRecipe);
                    }
                    // Fewer than 12 recipes means this was the only page: a reply of 7 stops here,
                    // while exactly 12 sets up paging for page 2 onward.
                    if (listNewRecipe.size() < LIMIT_RECIPE_OF_COLLECTION) {
                        isLoading = false;
                        isLoadFinish = true;
                    } else {
                        isLoading = false;
                        setupPaging(collectionId);
                    }

                } else {
                    isLoading = false;
                    isLoadFinish = true;
                    return false;
                }
                return true;
            }
        }));
    }

    /**
     * Attaches Paginate to the grid. Paginate reads isLoading and hasLoadedAllItems to decide
     * whether to call onLoadMore, so the flags set by the handlers control further fetching.
     */
    public void setupPaging(final String collectionId) {
        try {
            Paginate.Callbacks callbacks = new Paginate.Callbacks() {
                @Override
                public synchronized void onLoadMore() {

                    // The flag is raised and the page number advanced before the request, so
                    // further scroll events do not request the same page again while it loads.
                    isLoading = true;
                    page++;
                    RestfulController.getMoreCollection(mActivity, TAG, "setupPaging", page, collectionId, new Handler(new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            if (null != msg && null != msg.obj) {
                                CollectionJsonModel mCollection = (CollectionJsonModel) msg.obj;
                                ArrayList<RecipeJsonModel> listMoreRecipe = mCollection.fields.recipes;
                                if (adapter != null) {
                                    adapter.loadMoreRelateProduct(listMoreRecipe);
                                }
                                // A short page ends paging. If page 2 returns 12 and page 3
                                // returns 5, isLoadFinish is set and Paginate stops calling
                                // onLoadMore.
                                if (listMoreRecipe.size() < LIMIT_RECIPE_OF_COLLECTION) {
                                    isLoading = false;
                                    isLoadFinish = true;
                                } else {
                                    isLoading = false;
                                }
                            } else {
                                isLoading = false;
                                isLoadFinish = true;
                                return false;
                            }
                            return true;
                        }
                    }));
                }

                @Override
                public boolean isLoading() {
                    return isLoading;
                }

                @Override
                public boolean hasLoadedAllItems() {
                    return isLoadFinish;
                }
            };
            // Loading starts when the list is scrolled to within 2 items of its end, and
            // addLoadingListItem(false) keeps a loading row out of the list.
            Paginate.with(rvRecipe, callbacks)
                    .setLoadingTriggerThreshold(2)
                    .addLoadingListItem(false)
                    .setLoadingListItemCreator(new CustomLoadingListItemCreator())
                    .setLoadingListItemSpanSizeLookup(new LoadingListItemSpanLookup() {
                        @Override
                        public int getSpanSize() {
                            return FragCollectionRecipe.GRID_SPAN;
                        }
                    }).build();

        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }
}
