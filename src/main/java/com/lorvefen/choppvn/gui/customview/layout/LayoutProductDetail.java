/*
 * Shows a product's related products as a non-scrolling two-column grid fed page by page from the
 * similar-products API. setup first builds the grid and adapter, then requests page 1. If that
 * page is full, setupPaging hands later pages to Paginate. The handlers share page, isLoading and
 * isLoadFinish with Paginate's isLoading and hasLoadedAllItems checks. Only published products are
 * added. The first page replaces the adapter data with refresh, and later pages are appended with
 * loadMoreRelateProduct.
 */
package com.lorvefen.choppvn.gui.customview.layout;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.api.restful.RestfulController;
import com.lorvefen.choppvn.database.TempDataDao;
import com.lorvefen.choppvn.gui.activity.ActBase;
import com.lorvefen.choppvn.gui.customview.layout.adapter.AdapterRelatedProduct;
import com.lorvefen.choppvn.model.ProductDbModel;
import com.lorvefen.choppvn.model.toparsejson.ProductToParseJsonModel;
import com.lorvefen.choppvn.utility.dd;
import com.paginate.Paginate;
import com.paginate.recycler.LoadingListItemSpanLookup;

import java.util.ArrayList;
import java.util.List;

public class LayoutProductDetail extends LinearLayout {
    private Context context;
    private LinearLayout lnContainer;

    private RecyclerView mRecycleViewProduct;
    public AdapterRelatedProduct adapter;
    /**
     * Read by Paginate: while true, no further page is requested.
     */
    private boolean isLoading;
    /**
     * Set once a page comes back short, empty or missing. It makes Paginate treat the list as
     * complete.
     */
    private boolean isLoadFinish;
    /**
     * Column count. The header rows and Paginate's loading-item span lookup also use it as the
     * full row width.
     */
    private int GRID_SPAN = 2;
    private int page;
    /**
     * Expected page size. A response shorter than this is taken as the last page.
     */
    private static final int LIMIT_RELATE_PRODUCT = 10;
    private ArrayList<ProductDbModel> lstRelatedProduct;

    public LayoutProductDetail(Context context) {
        super(context);
        this.context = context;

        init();
    }

    public LayoutProductDetail(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        init();
    }

    public LayoutProductDetail(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        init();
    }

    public LayoutProductDetail(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;

        init();
    }

    /**
     * page starts at 1 and isLoading at true, so nothing loads more until the first response
     * clears the flag through setupPaging.
     */
    private void init() {
        isLoading = true;
        isLoadFinish = false;
        page = 1;
        lstRelatedProduct = new ArrayList<>();

        lnContainer = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.demo_detail_product, this);

        mRecycleViewProduct = lnContainer.findViewById(R.id.rv_related_product);
    }

    /**
     * initListRelatedProduct must run first: the response handler refreshes the adapter it
     * creates.
     */
    public void setup(Intent intent, final String productId) {
        initListRelatedProduct(intent);
        RestfulController.getListSimilarProduct(context, "LayoutProductDetail.class","setup", productId, page,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        // A null message or payload is the failure path handled at the else below.
                        if (msg != null && msg.obj != null) {
                            List<ProductToParseJsonModel> lst_rp_new = (List) msg.obj;
                            if (lst_rp_new != null && lst_rp_new.size() > 0) {
                                for (ProductToParseJsonModel productJsonModel : lst_rp_new) {
                                    ProductDbModel product_rp = new ProductDbModel(productJsonModel);
                                    // Unpublished products are dropped, but the page-size check
                                    // below still counts every returned item.
                                    if (product_rp.isPublished()) {
                                        lstRelatedProduct.add(product_rp);
                                    }
                                }

                                if (adapter != null) {
                                    adapter.refresh(lstRelatedProduct);
                                }

                                // For example, 7 returned items is below 10, so loading ends. 10
                                // items advances page to 2 and arms paging for the next request.
                                if (lst_rp_new.size() < LIMIT_RELATE_PRODUCT) {
                                    isLoading = true;
                                    isLoadFinish = true;
                                } else {
                                    page++;
                                    isLoading = false;
                                    setupPaging(productId);
                                }
                            } else {
                                isLoading = true;
                                isLoadFinish = true;
                            }
                            return true;
                        } else {
                            if (adapter != null) {
                                adapter.loadMoreRelateProduct(null);
                            }
                            isLoadFinish = true;
                            return false;
                        }
                    }
                }));
    }

    /**
     * Called only after a full first page, with page already advanced.
     */
    public void setupPaging(final String productId) {
        Paginate.Callbacks callbacks = new Paginate.Callbacks() {
            @Override
            public synchronized void onLoadMore() {
                // Set before the request so Paginate does not trigger a second load while this one
                // is pending.
                isLoading = true;
                RestfulController.getListSimilarProduct(context, "LayoutProductDetail.class","setupPaging", productId, page,
                        new Handler(new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message msg) {
                                if (msg != null && msg.obj != null) {
                                    List<ProductToParseJsonModel> lst_rp_new = (List) msg.obj;
                                    // Only this page's published items are collected here; they
                                    // are appended rather than merged into lstRelatedProduct.
                                    ArrayList<ProductDbModel> lstRelatedProductLoadMore = new ArrayList<>();
                                    if (lst_rp_new != null && lst_rp_new.size() != 0) {
                                        for (ProductToParseJsonModel productJsonModel : lst_rp_new) {
                                            ProductDbModel product_rp = new ProductDbModel(productJsonModel);
                                            if (product_rp.isPublished()) {
                                                lstRelatedProductLoadMore.add(product_rp);
                                            }
                                        }
                                        if (adapter != null) {
                                            adapter.loadMoreRelateProduct(lstRelatedProductLoadMore);
                                        }

                                        // Unlike the first-page handler, a short page clears
                                        // isLoading, but hasLoadedAllItems still stops further
                                        // loads.
                                        if (lst_rp_new.size() < LIMIT_RELATE_PRODUCT) {
                                            isLoading = false;
                                            isLoadFinish = true;
                                        } else {
                                            page++;
                                            isLoading = false;
                                        }
                                    } else {
                                        isLoading = false;
                                        isLoadFinish = true;
                                    }
                                    return true;
                                } else {
                                    // A failed page ends paging; no retry is scheduled.
                                    isLoading = false;
                                    isLoadFinish = true;
                                    return false;
                                }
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

        // Paginate asks for the next page when the list is within 2 items of its end, without
        // adding a loading row.
        Paginate.with(mRecycleViewProduct, callbacks)
                .setLoadingTriggerThreshold(2)
                .addLoadingListItem(false)
                .setLoadingListItemCreator(new CustomLoadingListItemCreator())
                .setLoadingListItemSpanSizeLookup(new LoadingListItemSpanLookup() {
                    @Override
                    public int getSpanSize() {
                        return GRID_SPAN;
                    }
                })
                .build();
    }

    /**
     * Scrolling is disabled in both directions on the grid manager.
     */
    public void initListRelatedProduct(Intent intent) {
        mRecycleViewProduct.setHasFixedSize(true);

        final GridLayoutManager manager = new GridLayoutManager(context, GRID_SPAN) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };

        mRecycleViewProduct.setLayoutManager(manager);
        // The adapter starts with a null list. Its data arrives through refresh and
        // loadMoreRelateProduct.
        adapter = new AdapterRelatedProduct(context, null, intent, mRecycleViewProduct);
        mRecycleViewProduct.setAdapter(adapter);
        // Header positions span all columns, and other items take one: with 2 columns, a header
        // fills a row and products pair up below it.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.isHeader(position) ? manager.getSpanCount() : 1;
            }
        });

        adapter.setOnProductItemClickListener(new AdapterRelatedProduct.OnProductItemClickListener() {
            @Override
            public void onProductItemClick(ProductDbModel product, int position) {
                dd.v("product item clicked " + product);
                if (product != null) {
                    try {
                        // Matching the stored last-gift id retypes the product as "gift" before it
                        // is opened. Errors here are only logged.
                        String lastGiftProductId = TempDataDao.getLastGiftProductId();
                        if (!TextUtils.isEmpty(lastGiftProductId)
                                && lastGiftProductId.equals(product.getProductId())) {
                            product.setType("gift");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Failures, including a context that is not an ActBase, are logged, and the
                    // tap is ignored.
                    try {
                        ((ActBase) context).openProductDetail(product, "product");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
