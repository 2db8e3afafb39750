/*
 * Shows a two-column grid of products and opens a product's detail screen when one is tapped. The
 * constructors only inflate the layout and find the RecyclerView. Nothing is shown until setup
 * supplies a list, which builds the layout manager, the adapter and the click handler.
 */
package com.lorvefen.choppvn.gui.customview.layout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.database.TempDataDao;
import com.lorvefen.choppvn.gui.activity.ActBase;
import com.lorvefen.choppvn.gui.adapter.AdapterProductListRecycle;
import com.lorvefen.choppvn.model.ProductDbModel;

import java.util.ArrayList;

public class LayoutListIngredientProduct extends LinearLayout {
    private Context context;
    private LinearLayout lnContainer;

    public RecyclerView mRecycleViewProduct;
    public boolean isLoading;
    private boolean isLoadFinish;
    private int page;
    private String productId;
    ArrayList<ProductDbModel> lstProduct;
    public AdapterProductListRecycle mAdapterProductListRecycle;
    private static final int GRID_SPAN = 2;

    public LayoutListIngredientProduct(Context context) {
        super(context);
        this.context = context;

        init();
    }

    public LayoutListIngredientProduct(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        init();
    }

    public LayoutListIngredientProduct(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        init();
    }

    public LayoutListIngredientProduct(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;

        init();

    }

    /**
     * Runs from every constructor. The list starts empty, so calling initListProduct before setup
     * binds an empty grid.
     */
    private void init() {
        isLoading = true;
        isLoadFinish = false;
        page = 1;
        lstProduct = new ArrayList<>();

        lnContainer = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.list_product, this);

        mRecycleViewProduct = lnContainer.findViewById(R.id.recycler_view_list_product);

    }

    /**
     * Each call creates a new grid manager and adapter. Calling it again replaces the previous
     * adapter rather than updating it.
     */
    public void initListProduct() {
        mRecycleViewProduct.setLayoutManager(new GridLayoutManager(context, GRID_SPAN));
        mAdapterProductListRecycle = new AdapterProductListRecycle(context, lstProduct, mRecycleViewProduct);
        mRecycleViewProduct.setAdapter(mAdapterProductListRecycle);
        mAdapterProductListRecycle.setOnProductItemClickListener(new AdapterProductListRecycle.OnProductItemClickListener() {
            @Override
            public void onProductItemClick(ProductDbModel product, int position) {
                if (product != null) {
                    try {
                        // A tapped product whose id matches the stored last-gift id is retyped as
                        // "gift" before it is opened. Any failure while reading that id is logged,
                        // and the product is opened unchanged.
                        String lastGiftProductId = TempDataDao.getLastGiftProductId();
                        if (!TextUtils.isEmpty(lastGiftProductId)
                                && lastGiftProductId.equals(product.getProductId())) {
                            product.setType("gift");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // If the context is not an ActBase, the cast throws and the exception is
                    // swallowed, so the tap does nothing.
                    try {
                        ((ActBase) context).openProductDetail(product, "collection");
                    } catch (Exception e) {
                    }
                }
            }
        });

    }

    /**
     * The caller's list object itself becomes lstProduct and is passed to the new adapter.
     */
    public void setup(ArrayList<ProductDbModel> listProduct) {
        lstProduct = listProduct;
        initListProduct();
    }
}
