/*
 * Feeds a grid RecyclerView from one list that mixes header slots, products and a trailing loading
 * row, with null standing for every non-product slot. Header titles sit in a separate list whose
 * size equals the number of leading null slots that addTitleText inserts, so positions below that
 * size render as headers and later nulls as loading rows. The main constructor installs a span
 * lookup and a scroll listener; the listener appends a loading row and calls the load-more
 * listener, and setLoaded removes the row and re-arms the trigger. Thumbnail URLs are cached in a
 * list indexed like the product list. Several reload methods change cart quantities in place, then
 * redraw and scroll.
 */
package com.lorvefen.choppvn.gui.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.MoneyLayout;
import com.lorvefen.choppvn.gui.holder.ProductHolder;
import com.lorvefen.choppvn.model.CartItemModel;
import com.lorvefen.choppvn.model.PhotoModel;
import com.lorvefen.choppvn.model.ProductDbModel;
import com.lorvefen.choppvn.utility.GlideImageLoader;
import com.lorvefen.choppvn.utility.MyDialogUtils;
import com.lorvefen.choppvn.utility.MyImageUtils;
import com.lorvefen.choppvn.utility.MyLog;
import com.lorvefen.choppvn.utility.ReuseCodeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdapterProductListRecycle extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Header type is decided by position alone; the other two types depend only on whether the
     * slot holds a product or null.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    private final int VIEW_TYPE_HEADER = 2;
    private OnLoadMoreListener mOnLoadMoreListener;
    private LayoutInflater mLayoutInflater = null;
    private ArrayList<ProductDbModel> mProductList = new ArrayList<>();
    /**
     * Set once the scroll listener crosses the threshold, even when no listener is set or
     * load-more is off, and cleared only in setLoaded; while true the listener does nothing.
     */
    private boolean isLoading;
    /**
     * Load-more fires when the item count is at most the last visible position plus this value;
     * for example, 20 items with position 14 last visible gives 20 <= 14 + 6 and triggers.
     */
    private int visibleThreshold = 6;
    /**
     * One title per header row, in display order, so header position i shows title i; its size
     * must match the count of null slots at the front of mProductList.
     */
    private ArrayList<String> mHeaderTexts = new ArrayList<>();
    private OnProductItemClickListener mOnProductItemClickListener;
    private boolean isLoadMoreEnable = true;
    private Context mContext;
    private int lastVisibleItem, totalItemCount;
    /**
     * One entry per mProductList slot, nulls included: the first thumbnail URL, or an empty string
     * when there is none or the lookup fails.
     */
    private ArrayList<String> mImageUrls;
    private TypeSize mTypeSize = TypeSize.VERTICAL;
    private RecyclerView mRecyclerView;
    /**
     * Pixel sizes that ProductViewHolder applies to the item root when it is built with FIX_SIZE;
     * both are zero until their setters run.
     */
    private int mFixHeight = 0;
    private int mFixWidth = 0;

    /**
     * Creates empty lists but sets no context, inflater, image cache or RecyclerView; only the
     * three-argument constructor sets those.
     */
    public AdapterProductListRecycle() {
    }

    /**
     * Registers a header by pushing a null slot onto the front of the product list. A repeated
     * title returns early, so titles and slots stay equal in count. No notify call is made here.
     */
    public void addTitleText(String title) {
        try {
            if (mHeaderTexts == null) {
                mHeaderTexts = new ArrayList<>();
            }
            if (mHeaderTexts.contains(title)) {
                return;
            }
            mHeaderTexts.add(title);
            mProductList.add(0, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setTypeSize(TypeSize type) {
        mTypeSize = type;
    }

    public void setFixWidth(int width) {
        this.mFixWidth = width;
    }

    public void setFixHeight(int height) {
        this.mFixHeight = height;
    }

    /**
     * A null productList keeps the field's empty list; otherwise the caller's list object itself
     * is used, so changes on either side are shared. The RecyclerView's layout manager must be a
     * GridLayoutManager: any other type makes the cast throw, the catch below absorbs it, and
     * neither the span lookup nor the scroll listener is installed.
     */
    public AdapterProductListRecycle(final Context context, ArrayList<ProductDbModel> productList, RecyclerView rv) {
        mContext = context;
        if (productList != null) {
            mProductList = productList;
        }

        mLayoutInflater = LayoutInflater.from(mContext);
        // Runs after mProductList is set so the cache gets one entry per initial slot.
        parseImageUrl();
        mRecyclerView = rv;
        if (mRecyclerView != null) {
            try {
                final GridLayoutManager gridLayoutManager = (GridLayoutManager) mRecyclerView.getLayoutManager();
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        try {
                            // Headers and null slots return span 2 and products span 1; in a
                            // two-column grid a header or the loading row fills a row while
                            // products pair up. With one header, position 0 spans 2 and positions
                            // 1 and 2 share the next row.
                            return ((getItemViewType(position) == VIEW_TYPE_HEADER) ? 2 : ((getItem(position) != null) ? 1 : 2));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Reached only when the lookup threw; such a slot falls back to a single
                        // span.
                        return 1;
                    }
                });
                mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        try {
                            // Both values are read fresh on every scroll callback from the grid
                            // manager captured above.
                            totalItemCount = gridLayoutManager.getItemCount();
                            lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();
                            if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                                if (mOnLoadMoreListener != null && isLoadMoreEnable) {
                                    // The null appended here is the loading row; setLoaded removes
                                    // it later. Its insertion is notified at once.
                                    mProductList.add(null);
                                    notifyItemInserted(mProductList.size() - 1);

                                    try {
                                        Handler handler = new Handler(mContext.getMainLooper());
                                        // A full refresh is posted on the main looper with a 500 ms
                                        // delay.
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                notifyDataSetChanged();
                                            }
                                        }, 500);
                                    } catch (Exception e) {
                                        // The fallback handler does the same delayed refresh and
                                        // also dismisses the shared progress dialog.
                                        Handler handler = new Handler(mContext.getMainLooper());
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                notifyDataSetChanged();
                                                MyDialogUtils.dismissProgressDialog();
                                            }
                                        }, 500);
                                        e.printStackTrace();
                                    }
                                    // Runs after the loading row is inserted, so the listener
                                    // starts with that row already at the end of the list;
                                    // setLoaded is what takes it out and clears isLoading.
                                    mOnLoadMoreListener.onLoadMore();
                                }
                                isLoading = true;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        try {
            // The first mHeaderTexts.size() positions are headers whatever they hold.
            if (mHeaderTexts.size() > 0 && position < mHeaderTexts.size()) {
                return VIEW_TYPE_HEADER;
            }
            // Past the headers, a null slot, or a position out of range where getItem returns
            // null, reads as a loading row.
            return (getItem(position) != null) ? VIEW_TYPE_ITEM : VIEW_TYPE_LOADING;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If the lookup throws, the slot is treated as a loading row, which binds only a spinner.
        return VIEW_TYPE_LOADING;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProductHolder) {
            bindProductViewHolder((ProductHolder) holder, position);
        } else if (holder instanceof LoadingViewHolder) {
            LoadingViewHolder productVH = (LoadingViewHolder) holder;
            productVH.progressBar.setIndeterminate(true);
        } else if (holder instanceof HeaderVH) {
            HeaderVH vh = (HeaderVH) holder;
            try {
                // Header slots are the first positions, so the adapter position indexes the title
                // list directly.
                String title = mHeaderTexts.get(position);
                vh.tvTitle.setText(title);
                int size = mContext.getResources().getDimensionPixelSize(R.dimen.company_list_title_letters_spacing);
                ReuseCodeUtils.setLetterSpacing(vh.tvTitle, size);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Picks the image URL: the model's quick link wins, otherwise the cached thumbnail URL at the
     * same position. The chosen URL is stored back as the quick link, so later binds of the same
     * model skip the cache.
     */
    private void bindProductViewHolder(final ProductHolder holder, final int myPosition) {
        final ProductDbModel mymodel = getItem(myPosition);
        // Rebuilds the cache when the list has grown past it, e.g. after load-more appended items
        // or addProductToHead inserted one; a list that shrank keeps its larger cache.
        if (mImageUrls.size() < mProductList.size()) {
            parseImageUrl();
        }

        if (mymodel == null) {
            return;
        }

        try {
            String url = mymodel.getQuickLink();
            if (TextUtils.isEmpty(url)) {
                try {
                    url = mImageUrls.get(myPosition);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Clears the recycled view's previous bitmap before the new image starts loading.
            holder.imgProduct.setImageBitmap(null);
            //Load image
            GlideImageLoader.loadImageHasProgressBar(mContext, holder.imgProduct, url, holder.progressBar);
            mymodel.setQuickLink(url);//set quicklink
            holder.bind(mymodel, mContext);

//set on click to open detail
            try {
                holder.layoutClickEffect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnProductItemClickListener != null) {
                            // Reports a position with header slots subtracted; with one header,
                            // adapter position 3 is reported as 2. The position is the one
                            // captured at bind time.
                            mOnProductItemClickListener.onProductItemClick(mymodel, myPosition - mHeaderTexts.size());
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.mOnLoadMoreListener = onLoadMoreListener;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Maps each of the three view types to its layout and holder.
        if (viewType == VIEW_TYPE_ITEM) {
            View view = mLayoutInflater.inflate(R.layout.product_cell_grid, parent, false);
            return new ProductHolder(view);
        } else if (viewType == VIEW_TYPE_LOADING) {
            View view = mLayoutInflater.inflate(R.layout.layout_load_more, parent, false);
            return new LoadingViewHolder(view);
        } else if (viewType == VIEW_TYPE_HEADER) {
            View view = mLayoutInflater.inflate(R.layout.layout_header_title_1, parent, false);
            return new HeaderVH(view);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * The count includes header slots and any loading row, not just products.
     */
    @Override
    public int getItemCount() {
        return mProductList.size();
    }

    /**
     * Every slot, null or not, adds one entry through the inner catch, so cache indexes line up
     * with adapter positions at the moment of the rebuild.
     */
    private void parseImageUrl() {
        try {
            mImageUrls = new ArrayList<>();
            for (ProductDbModel m : mProductList) {
                try {
                    ArrayList<PhotoModel> listThumbnails = MyImageUtils.getThumbnailFromProductObject(m);
                    if (listThumbnails.size() > 0) {
                        PhotoModel pm = listThumbnails.get(0);
                        String link = pm.getUrl();
                        mImageUrls.add(link);
                    } else {
                        mImageUrls.add("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mImageUrls.add("");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the given items into the adapter's own list rather than keeping the caller's
     * reference, then redraws everything.
     */
    public void setListProduct(List<ProductDbModel> list) {
        long statTime = System.currentTimeMillis();
        try {
            if (mProductList == null) {
                mProductList = new ArrayList<>();
            }
            // Clearing the list also removes any header placeholders, so their titles go with
            // them. Image URLs are rebuilt for the new list, empty or not.
            mProductList.clear();
            mHeaderTexts.clear();
            if (list != null && !list.isEmpty()) {
                mProductList.addAll(list);
            }
            parseImageUrl();

            notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Measures the whole replace, including the cache rebuild and the notify call, for the
        // debug log.
        long endTime = System.currentTimeMillis();
        long lastTime = endTime - statTime;
        MyLog.d("resetListProduct time: " + lastTime);

    }

    /**
     * Finds the product cell's views. With FIX_SIZE it overwrites the root's layout width and
     * height with the adapter's fixed sizes, so those must be set before the holder is created;
     * being an inner class lets it read them.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder {
        TextView tvRetailPrice;
        TextView tvPerDiscount;
        ImageView imgProduct;
        TextView tvProductName;
        TextView tvBrand;
        MoneyLayout moneyLayout;
        TextView tvProductUnit;
        TextView tvQuantity;
        FrameLayout layoutRoot;
        ImageView imgPreorder;
        TextView tvSoldOut;
        ViewGroup layoutClickEffect;
        ImageView icCashback;


        public ProductViewHolder(View itemView, TypeSize type) {
            super(itemView);
            tvRetailPrice = (TextView) itemView.findViewById(R.id.tv_retail_price);
            tvPerDiscount = (TextView) itemView.findViewById(R.id.tv_per_discount);
            imgProduct = (ImageView) itemView.findViewById(R.id.img_product);
            tvProductName = (TextView) itemView.findViewById(R.id.tv_product_name);
            tvBrand = (TextView) itemView.findViewById(R.id.tv_brand);
            moneyLayout = (MoneyLayout) itemView.findViewById(R.id.layout_product_price);
            tvProductUnit = (TextView) itemView.findViewById(R.id.tv_product_unit);
            tvQuantity = (TextView) itemView.findViewById(R.id.tv_quantity);
            layoutRoot = (FrameLayout) itemView.findViewById(R.id.layout_root_product_item);
            imgPreorder = (ImageView) itemView.findViewById(R.id.img_preorder);
            if (type == TypeSize.FIX_SIZE) {
                layoutRoot.getLayoutParams().height = mFixHeight;
                layoutRoot.getLayoutParams().width = mFixWidth;
            }
            tvSoldOut = (TextView) itemView.findViewById(R.id.tv_store_status);
            layoutClickEffect = itemView.findViewById(R.id.layout_click_effect);
            icCashback = itemView.findViewById(R.id.ic_cashback);
        }
    }

    /**
     * Holds the title view bound from mHeaderTexts in onBindViewHolder.
     */
    class HeaderVH extends RecyclerView.ViewHolder {
        TextView tvTitle;
        ViewGroup mLayoutRoot;

        public HeaderVH(View itemView) {
            super(itemView);
            mLayoutRoot = (ViewGroup) itemView.findViewById(R.id.layout_root_header);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_actionbar_title);
        }
    }

    /**
     * Static because it needs nothing from the adapter; binding only sets its progress bar to
     * indeterminate.
     */
    static class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progress_bar);
        }
    }

    /**
     * Inserts just after the header slots; with two headers the product lands at index 2. Nothing
     * is notified and the cache is not shifted here; the next bind rebuilds the cache because the
     * list is now longer.
     */
    public void addProductToHead(ProductDbModel productUpdate) {
        try {
            mProductList.add(mHeaderTexts.size(), productUpdate);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds the slot through ProductDbModel's equals, taking the last match. When none matches,
     * the index is -1, set throws, the catch absorbs it and the list is unchanged. No notify call
     * is made.
     */
    public void replaceProduct(ProductDbModel mProductUpdate) {
        try {
            int aa = mProductList.lastIndexOf(mProductUpdate);
            mProductList.set(aa, mProductUpdate);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnProductItemClickListener {
        void onProductItemClick(ProductDbModel item, int position);
    }

    public void setOnProductItemClickListener(OnProductItemClickListener listener) {
        this.mOnProductItemClickListener = listener;
    }

    /**
     * Removes the last null slot only when it reads as a loading row. With no null left and no
     * headers, the index is -1, which still reads as loading, so isLoading is cleared with nothing
     * removed. When the last null is a header slot, nothing changes and isLoading stays set.
     */
    public void setLoaded() {
        try {
            int index = mProductList.lastIndexOf(null);
            int type = getItemViewType(index);
            if (type == VIEW_TYPE_LOADING) {
                if (index >= 0 && index < mProductList.size()) {
                    mProductList.remove(index);
                    notifyItemRemoved(index);
                }
                isLoading = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The position is a raw adapter index that counts header slots; an out-of-range index throws
     * inside and is absorbed with no change.
     */
    public void updateItem(int position, ProductDbModel item) {
        try {
            mProductList.set(position, item);
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null both for header or loading slots and for positions outside the list, so callers
     * cannot tell these apart.
     */
    public ProductDbModel getItem(int position) {
        try {
            if (mProductList != null && position >= 0 && position < mProductList.size()) {
                return mProductList.get(position);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Read only when the scroll threshold is crossed; turning it off does not remove a loading row
     * already shown.
     */
    public void setLoadMoreEnable(boolean enable) {
        this.isLoadMoreEnable = enable;
    }

    /**
     * Indexes the cache by raw adapter position, header slots included, with no bounds check.
     */
    public String getImageUrl(int position) {
        return mImageUrls.get(position);
    }

    /**
     * Spacing for the two-column product grid: headers get bottom space only, null slots get none,
     * and products alternate right spacing by column.
     */
    static public class ProductListItemDecoration extends RecyclerView.ItemDecoration {
        private int space;
        private Drawable mDivider;

        public ProductListItemDecoration(int space, Drawable divider) {
            this.space = space;
            this.mDivider = divider;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            try {
                int position = parent.getChildLayoutPosition(view);

                AdapterProductListRecycle adapter = (AdapterProductListRecycle) parent.getAdapter();

                // Header rows get only a bottom gap.
                if (adapter.mHeaderTexts.size() > 0 && position < adapter.mHeaderTexts.size()) {
                    outRect.bottom = space;
                    outRect.left = 0;
                    outRect.right = 0;
                    outRect.top = 0;
                    return;
                }

                // Loading rows get no offsets at all.
                if (adapter.getItem(position) == null) {
                    outRect.bottom = 0;
                    outRect.left = 0;
                    outRect.right = 0;
                    outRect.top = 0;
                    return;
                }

                // calculate new position
                position = position - adapter.mHeaderTexts.size();
                if (position >= 0) {
                    // Index among products only: even indexes get a right gap, which separates the
                    // two columns. With one header, position 1 is product 0 and gets the right
                    // gap; position 2 is product 1 and gets none.
                    if (position % 2 == 0) {
                        outRect.bottom = space;
                        outRect.left = 0;
                        outRect.right = space;
                        outRect.top = 0;
                    } else {
                        outRect.bottom = space;
                        outRect.left = 0;
                        outRect.right = 0;
                        outRect.top = 0;
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            try {
                int left = parent.getPaddingLeft();
                int right = parent.getWidth() - parent.getPaddingRight();

                int childCount = parent.getChildCount();
                for (int i = 0; i < childCount - 1; i++) {//tru item cuoi
                    View child = parent.getChildAt(i);

                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                    int top = child.getBottom() + params.bottomMargin;
                    int bottom = top + mDivider.getIntrinsicHeight();

                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.setBounds(10, 10, 10, 10);
                    mDivider.draw(c);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    }

    /**
     * Gives every item the same bottom and right gap whatever its position.
     */
    static public class ItemDecorationFavorite extends RecyclerView.ItemDecoration {
        private int space;
        private Drawable mDivider;

        public ItemDecorationFavorite(int space, Drawable divider) {
            this.space = space;
            this.mDivider = divider;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildLayoutPosition(view);
            outRect.bottom = space;
            outRect.left = 0;
            outRect.right = space;
            outRect.top = 0;
        }


    }

    /**
     * Gives every item only a right gap, with no bottom gap.
     */
    static public class SpacesItemDecorationTrending extends RecyclerView.ItemDecoration {
        private int space;
        private Drawable mDivider;

        public SpacesItemDecorationTrending(int space, Drawable divider) {
            this.space = space;
            this.mDivider = divider;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildLayoutPosition(view);
            outRect.bottom = 0;
            outRect.left = 0;
            outRect.right = space;
            outRect.top = 0;
        }

    }

    /**
     * Also empties the header titles and the image cache, so all three lists start again at zero
     * entries.
     */
    public void clear() {
        if (mProductList == null) {
            return;
        }
        mProductList.clear();
        mHeaderTexts.clear();
        mImageUrls.clear();
        notifyDataSetChanged();
    }

    /**
     * Sets the cart quantity of every product to zero, then redraws and scrolls back to the first
     * fully visible item.
     */
    public void reloadClearAllQuantity() {
        if (mProductList == null) {
            return;
        }
        try {
            int loopSize = mProductList.size();
            for (int i = 0; i < loopSize; i++) {
                try {
                    ProductDbModel sanPham = mProductList.get(i);
                    if (sanPham != null) {
                        sanPham.setQuantityFromCart(0.0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            notifyDataSetChanged();
            scrollToRefreshView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets every product to zero, then copies the quantity of the cart entry found with indexOf,
     * which relies on the equals of the two model types. When no entry matches, get(-1) throws,
     * the per-item catch absorbs it and that product stays at zero.
     */
    public void reloadListWhenCartUpdated(List<CartItemModel> listShoppingOrder) {
        if (mProductList == null) {
            return;
        }
        try {
            int loopSize = mProductList.size();
            for (int i = 0; i < loopSize; i++) {
                try {
                    ProductDbModel sanPham = mProductList.get(i);
                    if (sanPham != null) {
                        sanPham.setQuantityFromCart(0.0);
                        if (listShoppingOrder != null) {
                            CartItemModel itemShoppingOrder = listShoppingOrder.get(listShoppingOrder.indexOf(sanPham));
                            if (itemShoppingOrder != null) {
                                sanPham.setQuantityFromCart(itemShoppingOrder.getQuantity());
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            notifyDataSetChanged();
            scrollToRefreshView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates only the first product whose id matches, then redraws the whole list. A product with
     * a null id throws at equals, which ends the loop early through the inner catch.
     */
    public void updateProduct(ProductDbModel mShopCartProductUpdate) {
        if (mShopCartProductUpdate == null) {
            return;
        }
        try {
            try {
                int loopSize = mProductList.size();
                for (int i = 0; i < loopSize; i++) {
                    ProductDbModel product = mProductList.get(i);
                    if (product != null && product.getProductId().equals(mShopCartProductUpdate.getProductId())) {
                        product.setQuantityFromCart(mShopCartProductUpdate.getQuantityFromCart());
                        break;
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            notifyDataSetChanged();
            scrollToRefreshView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only products whose id is a key with a non-null value change; the rest keep their quantity.
     * A null or empty map returns before any redraw or scroll.
     */
    public void reloadByMap(HashMap<String, Double> map) {
        try {
            if (map == null || map.size() <= 0) {
                return;
            }
            try {
                int loopSize = mProductList.size();
                for (int i = 0; i < loopSize; i++) {
                    ProductDbModel product = mProductList.get(i);
                    if (product != null) {
                        if (map.containsKey(product.getProductId())) {
                            Double quantity = map.get(product.getProductId());
                            if (quantity != null) {
                                product.setQuantityFromCart(quantity);
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            notifyDataSetChanged();
            scrollToRefreshView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scrolls to the first fully visible item so the viewport stays where it was after a full
     * redraw; it does nothing unless the layout manager is a GridLayoutManager.
     */
    private void scrollToRefreshView() {
        try {
            if (mRecyclerView != null && mRecyclerView.getLayoutManager() instanceof GridLayoutManager) {
                GridLayoutManager manager = (GridLayoutManager) mRecyclerView.getLayoutManager();
                if (manager != null) {
                    mRecyclerView.scrollToPosition(manager.findFirstCompletelyVisibleItemPosition());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only FIX_SIZE is compared anywhere here, in ProductViewHolder.
     */
    public enum TypeSize {
        HORIZONTAL, VERTICAL, FIX_SIZE
    }

    /**
     * Appends the items and notifies precisely: with 10 slots and 5 new items, slot 9 is marked
     * changed and slots 10 to 14 inserted. A null list makes addAll throw, and nothing here
     * catches it.
     */
    public void loadMoreRelateProduct(ArrayList<ProductDbModel> list) {
        if (mProductList == null) {
            mProductList = new ArrayList<>();
        }
        int fromPostion = mProductList.size();
        mProductList.addAll(list);
        notifyItemChanged(fromPostion - 1);
        notifyItemRangeInserted(fromPostion, list.size());
    }
}
