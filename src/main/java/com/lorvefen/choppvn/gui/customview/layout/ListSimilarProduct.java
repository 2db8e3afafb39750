/*
 * Shows products similar to a given product in a two-column grid, fetched page by page through
 * RestfulController. setup builds the grid and adapter and requests the first page. A non-empty
 * reply is appended, shows the title, advances page, and only then installs Paginate, whose
 * onLoadMore requests the following pages for the same productId. The response handlers and the
 * Paginate callbacks share isLoading, isLoadFinish and page, and an empty page marks the list
 * finished. Tapping an item opens its detail screen through the hosting ActBase.
 */
package com.lorvefen.choppvn.gui.customview.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.api.restful.RestfulController;
import com.lorvefen.choppvn.database.TempDataDao;
import com.lorvefen.choppvn.gui.activity.ActBase;
import com.lorvefen.choppvn.gui.activity.product_detail.ActProductDetail;
import com.lorvefen.choppvn.gui.adapter.AdapterProductListRecycle;
import com.lorvefen.choppvn.model.ProductDbModel;
import com.lorvefen.choppvn.model.toparsejson.ProductToParseJsonModel;
import com.paginate.Paginate;
import com.paginate.recycler.LoadingListItemSpanLookup;

import java.util.ArrayList;
import java.util.List;

public class ListSimilarProduct extends LinearLayout {
    /**
     * Used as the grid's column count, as Paginate's trigger threshold and as the loading item's
     * span.
     */
    private static final int GRID_SPAN = 2;
    private ActProductDetail actProductDetail;
    private LinearLayout lnContainer;

    public RecyclerView mRecycleViewProduct;
    /**
     * Starts true in init and is cleared by each response handler; Paginate reads it through
     * isLoading() and does not call onLoadMore while it is true.
     */
    public boolean isLoading;
    /**
     * Set once an empty page arrives; hasLoadedAllItems() returns it, which ends paging.
     */
    private boolean isLoadFinish;
    /**
     * Next page to request, starting at 1 and advanced only after a non-empty reply; after page 1
     * returns items it becomes 2, the page onLoadMore asks for next.
     */
    private int page;

    private String productId;
    ArrayList<ProductDbModel> lstRetateProduct;
    public AdapterProductListRecycle mAdapterProductListRecycle;
    private Context context;


    public ListSimilarProduct(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ListSimilarProduct(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public ListSimilarProduct(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public ListSimilarProduct(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        init();
    }

    private void init() {
        isLoading = true;
        isLoadFinish = false;
        page = 1;
        lstRetateProduct = new ArrayList<>();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflating with this as root attaches list_product under this LinearLayout and returns
        // this same view, so lnContainer is this layout.
        lnContainer = (LinearLayout) layoutInflater.inflate(R.layout.list_product, this);
        mRecycleViewProduct = lnContainer.findViewById(R.id.recycler_view_list_product);
    }


    /**
     * Setup list view
     */
    public void initListRelatedProduct() {
        mRecycleViewProduct.setLayoutManager(
                new GridLayoutManager(context, GRID_SPAN, RecyclerView.VERTICAL, false));
        this.mAdapterProductListRecycle = new AdapterProductListRecycle(
                context, this.lstRetateProduct, mRecycleViewProduct);
        this.mRecycleViewProduct.setAdapter(this.mAdapterProductListRecycle);
        this.mAdapterProductListRecycle.setOnProductItemClickListener(new AdapterProductListRecycle.OnProductItemClickListener() {
            @Override
            public void onProductItemClick(final ProductDbModel mProductDbModel, int pos) {
                // Click to Item or Name
                if (mProductDbModel != null) {
                    try {
                        // IsGift
                        String lastGiftProductId = TempDataDao.getLastGiftProductId();
                        // When the tapped product's id equals the id TempDataDao holds as the last
                        // gift product, its type is set to "gift" before the detail screen opens;
                        // an empty stored id never matches.
                        if (!TextUtils.isEmpty(lastGiftProductId) &&
                                lastGiftProductId.equals(mProductDbModel.getProductId())){
                            mProductDbModel.setType("gift");
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    // The cast fails when the view's context is not an ActBase; the exception is
                    // swallowed and the tap does nothing.
                    try {
                        ((ActBase) context).openProductDetail(mProductDbModel, "product");
                    } catch (Exception ex) {
                        // Ignored
                    }
                }
            }
        });
    }

    /**
     * tvRelatedTitle is shown only when the first page holds products, and hidden when the reply
     * is null or empty.
     */
    public void setup(String productId, ActProductDetail actProductDetail, final TextView tvRelatedTitle) {
        this.actProductDetail = actProductDetail;
        this.productId = productId;

        // list
        initListRelatedProduct();

        // call api
        RestfulController.getListSimilarProduct(context, "ListSimilarProduct.class", "setup", productId, page
                , new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {

                        // A null message or payload hides the title and returns before
                        // setupPaging, so no further page is requested.
                        if (msg == null || msg.obj == null) {
                            tvRelatedTitle.setVisibility(GONE);
                            return false;
                        }

                        // The unchecked cast expects the controller to deliver a
                        // List<ProductToParseJsonModel>; any other payload type throws
                        // ClassCastException here.
                        List<ProductToParseJsonModel> lstProduct = (List<ProductToParseJsonModel>) msg.obj;
                        ArrayList<ProductDbModel> lstTemp = new ArrayList<>();
                        if (lstProduct != null && lstProduct.size() > 0) {
                            tvRelatedTitle.setVisibility(VISIBLE);
                            for (ProductToParseJsonModel item : lstProduct) {
                                ProductDbModel product = new ProductDbModel(item);
                                lstTemp.add(product);
                            }
                            if (mAdapterProductListRecycle != null) {
                                mAdapterProductListRecycle.loadMoreRelateProduct(lstTemp);
                            }
                            // Paginate is installed only after a successful first page, so an
                            // empty or missing first page never leads to onLoadMore.
                            page++;
                            setupPaging();
                        } else {
                            isLoading = true;
                            // With isLoadFinish true, hasLoadedAllItems() reports the list as
                            // complete and Paginate stops requesting pages.
                            isLoadFinish = true;
                            tvRelatedTitle.setVisibility(GONE);
                        }
                        isLoading = false;
                        return true;
                    }
                }));
    }


    public void setupPaging() {
        Paginate.Callbacks callbacks = new Paginate.Callbacks() {
            @Override
            public synchronized void onLoadMore() {

                // Marking the load as running before the request keeps Paginate from firing
                // onLoadMore again for the same page while the reply is pending.
                isLoading = true;

                // Uses the page counter shared with setup, so this request continues from where
                // the first page left off.
                RestfulController.getListSimilarProduct(context, "ListSimilarProduct.class", "setupPaging", productId, page
                        , new Handler(new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message msg) {

                                if (msg == null || msg.obj == null) {
                                    return false;
                                }

                                List<ProductToParseJsonModel> lstProduct = (List<ProductToParseJsonModel>) msg.obj;
                                ArrayList<ProductDbModel> lstTemp = new ArrayList<>();
                                if (lstProduct != null && lstProduct.size() != 0) {
                                    for (ProductToParseJsonModel item : lstProduct) {
                                        ProductDbModel product = new ProductDbModel(item);

                                        lstTemp.add(product);
                                    }
                                    if (mAdapterProductListRecycle != null) {
                                        mAdapterProductListRecycle.loadMoreRelateProduct(lstTemp);
                                    }
                                    page++;
                                } else {
                                    isLoading = true;
                                    isLoadFinish = true;
                                }
                                isLoading = false;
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

        // Paginate calls onLoadMore when scrolling comes within GRID_SPAN items of the end.
        // addLoadingListItem(false) adds no loading row, and the span lookup sizes such a row to
        // all GRID_SPAN columns.
        Paginate.with(mRecycleViewProduct, callbacks)
                .setLoadingTriggerThreshold(GRID_SPAN)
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
}
