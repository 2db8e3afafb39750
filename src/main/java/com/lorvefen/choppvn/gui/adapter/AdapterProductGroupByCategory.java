/*
 * Shows groups of products in an expandable list: each group header names a store or category, and
 * each child row shows two products side by side. The list passed to the constructor is kept as-is
 * and changed in place. Cart quantities are written straight onto the product models by
 * updateProduct, reloadByMap and reloadClearAllQuantity, and each then refreshes the views. For
 * paging, setScrollView installs a scroll listener; when the end of the list comes into view
 * during a scroll, it appends a null placeholder group through setLoading(true), which draws as a
 * progress bar, and calls OnLoadMoreListener.onLoadMore. A later setLoading(false) removes the
 * placeholder. Header, product, see-all and category-menu clicks are passed to
 * OnGroupViewProductClickListener.
 */
package com.lorvefen.choppvn.gui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.database.CompanyDbDao;
import com.lorvefen.choppvn.gui.customview.MoneyLayout;
import com.lorvefen.choppvn.model.CompanyDbModel;
import com.lorvefen.choppvn.model.PhotoModel;
import com.lorvefen.choppvn.model.ProductDbModel;
import com.lorvefen.choppvn.model.ProductGroupDbModel;
import com.lorvefen.choppvn.utility.GlideImageLoader;
import com.lorvefen.choppvn.utility.LanguageSupport;
import com.lorvefen.choppvn.utility.MyImageUtils;
import com.lorvefen.choppvn.utility.MyTextUtils;
import com.lorvefen.choppvn.utility.ReuseCodeUtils;
import com.lorvefen.choppvn.utility.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.atteo.evo.inflector.English;
import com.lorvefen.choppvn.constant.Constant;

/**
 * Adapter de thuc hien hien thi danh sach san pham mac dinh khi
 * load dau tien. Cac item duoc phan theo group
 */

public class AdapterProductGroupByCategory extends BaseExpandableListAdapter {
    /**
     * Products per group used as the paging size; getGroupView uses the same value, written as the
     * literal 12, to decide whether a header is clickable.
     */
    public static final int NUMBER_PRODUCT_PER_GROUP = 12;

    /**
     * Used to inflate layouts, resolve strings, colors and dimensions, and load product images.
     */
    private final Context mContext;
    private final LayoutInflater mLayoutInflater;
    /**
     * The caller's list, not a copy; setLoading adds and removes null entries, and a null entry
     * marks the load-more progress row.
     */
    private List<ProductGroupDbModel> mProductGroupDbModels;

    //Gap chu
    private int mLetterSpacing = 0;

    //Su kien click
    private OnGroupViewProductClickListener mOnProductItemClickListener;

    /**
     * Until this is set, every click handler in the adapter checks for null and does nothing.
     */
    public void setOnProductItemClickListener(OnGroupViewProductClickListener onProductItemClickListener) {
        mOnProductItemClickListener = onProductItemClickListener;
    }

    //Variable for loadmore
    //Dinh nghia su kien loadmore
    private OnLoadMoreListener mOnLoadMoreListener;
    /**
     * When false, the scroll listener never starts a new load, even if the end of the list is
     * visible.
     */
    private boolean isLoadMoreEnable = true;
    /**
     * When true, group headers show the category-menu button, which calls onCategoryMenuClicked.
     */
    private boolean isInStore = false;

    public boolean isLoadMoreEnable() {
        return isLoadMoreEnable;
    }

    public void setLoadMoreEnable(boolean loadMoreEnable) {
        isLoadMoreEnable = loadMoreEnable;
    }

    /**
     * Returns at once on null. Otherwise it walks every group's products in order, and for the
     * first product that passes the equality check it copies the cart quantity across, refreshes
     * the list and stops. Failures inside one group are caught, so the scan continues with the
     * next group.
     */
    public void updateProduct(ProductDbModel product){
        if(product == null){
            return;
        }

        //duyet product trong danh sach
        try {
            int full_size = mProductGroupDbModels.size();
            for(int i =0; i< full_size;i++){
                ProductGroupDbModel mProductGroupDBModel = mProductGroupDbModels.get(i);
                try {
                    int size = mProductGroupDBModel.getProducts().size();
                    for(int j = 0; j < size ; j++){
                        ProductDbModel model = mProductGroupDBModel.getProducts().get(j);
                        if(model.equals(product.getProductId())){
                            model.setQuantityFromCart(product.getQuantityFromCart());
                            // Refresh only after a change; returning right away means a product
                            // found in more than one group is updated only the first time.
                            super.notifyDataSetChanged();
                            return;
                        }
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }

            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * isInStore is fixed for the adapter's lifetime; it controls whether headers show the
     * category-menu button.
     */
    public AdapterProductGroupByCategory(Context context,
                                         List<ProductGroupDbModel> productGroupDbModels,
                                         boolean isInStore) {
        this.mContext = context;
        this.isInStore = isInStore;
        mLayoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mProductGroupDbModels = productGroupDbModels;

        //lay kich thuoc khoang cach cua tu trong xml
        mLetterSpacing = this.mContext.getResources().getDimensionPixelSize(R.dimen.company_list_title_letters_spacing);

    }

    @Override
    public int getGroupCount() {
        // A null list counts as zero groups, so an adapter with no data shows nothing.
        if (mProductGroupDbModels == null) return 0;
        return mProductGroupDbModels.size();
    }

    @Override
    public ProductGroupDbModel getGroup(int groupPosition) {
        // An out-of-range position is caught and gives null, the same result as the load-more
        // placeholder. Callers use this to test whether another group follows, for example
        // getGroup(groupPosition + 1).
        try {
            ProductGroupDbModel model = mProductGroupDbModels.get(groupPosition);
            return model;
        } catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Example: with 3 groups, group 1 child 2 gets id 1 * 3 + 2 = 5. Ids are not stable across
        // reloads (see hasStableIds).
        return groupPosition * getGroupCount() + childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Maps one row to two products: row r takes indexes 2r and 2r+1. Example: with 5 products, row
     * 2 holds only index 4, because index 5 is out of range. Any failure gives an empty list.
     */
    @Override
    public ArrayList<ProductDbModel> getChild(int groupPosition, int childPosition) {
        ArrayList<ProductDbModel> result = new ArrayList<>();
        try {
            ArrayList<ProductDbModel> child = mProductGroupDbModels.get(groupPosition).getProducts();
            if (childPosition * 2 < child.size()) {
                result.add(child.get(childPosition * 2));
            }

            if (childPosition * 2 + 1 < child.size()) {
                result.add(child.get(childPosition * 2 + 1));
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Rounds up to whole rows: 5 products give 5/2 + 5%2 = 2 + 1 = 3 rows, and 12 products give 6
     * rows. A null group, such as the loading placeholder, throws inside the try and counts as 0
     * rows.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        try {
            ArrayList<ProductDbModel> child = mProductGroupDbModels.get(groupPosition).getProducts();
            return child.size()/2 + child.size()%2;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Group views are reused. Every branch sets the visibility of both the progress bar and the
     * content, so a reused view never keeps the state of the row it showed before.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final ProductGroupDbModel model = getGroup(groupPosition);
        GroupViewHolder holder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.group_item_product_by_category, parent, false);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        if (model != null) {
            try {
                // A real group: hide the spinner in case this view last showed the loading
                // placeholder.
                holder.progressBarLoadMore.setVisibility(View.GONE);
                holder.layoutRoot.setVisibility(View.VISIBLE);
                ReuseCodeUtils.setLetterSpacing(holder.tvCategoryName, mLetterSpacing);
                //chu y cho click
                try {
                    // A header is clickable only when its group has at least 12 products. Smaller
                    // groups get a disabled root, but a click listener left from an earlier
                    // binding stays attached.
                    ArrayList<ProductDbModel> children = model.getProducts();
                    if (children != null && children.size() >= 12) {
                        holder.layoutRoot.setEnabled(true);
                        holder.layoutRoot.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(mOnProductItemClickListener != null){
                                    mOnProductItemClickListener.onGroupClicked(model);
                                }
                            }
                        });
                    } else {
                        holder.layoutRoot.setEnabled(false);
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
                //phai dua trang lay store ra
                boolean isFound = false;
                // Finds the company whose store list holds this group's tag id and shows that
                // company's name. If no company matches, the tag's own name is used. This reads
                // CompanyDbDao.getAll() every time a header is bound.
                String storeName = "";
                for(CompanyDbModel companyDbModel : CompanyDbDao.getAll()){
                    for(String storeId : companyDbModel.getStores()){
                        if(storeId.equals(model.getTag().getId())){
                            isFound = true;
                            storeName = companyDbModel.getName();
                            break;
                        }
                    }
                    if(isFound){
                        break;
                    }
                }

                if(!isFound){
                    storeName = model.getTag().getName();
                }
                // A null tag throws before this point; the outer catch then leaves the text that
                // the reused view already had.
                holder.tvCategoryName.setText(storeName);

                //nut hien category
                if (isInStore) {
                    // Shown only in store mode; outside store mode nothing here hides it.
                    holder.flCategoryMenu.setVisibility(View.VISIBLE);
                    //click lay ra danh muc khac
                    holder.flCategoryMenu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnProductItemClickListener != null) {
                                mOnProductItemClickListener.onCategoryMenuClicked();
                            }
                        }
                    });
                }
            } catch (Exception e){
                e.printStackTrace();
            }
        } else {
            //loadmore group, an noi dung va hien progress
            try {
                // A null group is the placeholder added by setLoading(true), so the header shows
                // only the spinner.
                holder.progressBarLoadMore.setVisibility(View.VISIBLE);
                holder.layoutRoot.setVisibility(View.GONE);
            } catch (Exception e){
                e.printStackTrace();
            }

        }

        return convertView;
    }

    /**
     * Fills a two-cell row. The left cell shows product 2r. The right cell shows product 2r+1,
     * except in row 5 where it becomes a see-all button. The footer appears only under a group's
     * last row when another group follows.
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The holder is stored in the view's tag, so a reused row skips the findViewById lookups.
        final ChildViewHolder_2 holder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_product_by_category_2, parent, false);
            holder = new ChildViewHolder_2(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder_2) convertView.getTag();
        }

        try {
            final ArrayList<ProductDbModel> model = getChild(groupPosition, childPosition);
            try {
                //an xem tat ca
                holder.viewSeeAll.setVisibility(View.GONE);
                // Reset on every bind, because a reused row may last have been row 5 with see-all
                // showing.
                holder.viewSeeAll.setEnabled(false);

                //hien thu first product
                if (model.size() > 0) {
                    // A row with no products (an empty getChild result) skips this block and keeps
                    // whatever cells the reused view showed before.
                    ProductDbModel childLeft = model.get(0);
                    if (childLeft != null) {
                        holder.productVH1.setData(childLeft);
                        holder.viewProduct1.setVisibility(View.VISIBLE);
                        holder.viewProduct1.setEnabled(true);
                    } else {
                        // INVISIBLE rather than GONE keeps the cell's space, so the other cell
                        // stays in its half of the row.
                        holder.viewProduct1.setVisibility(View.INVISIBLE);
                        holder.viewProduct1.setEnabled(false);
                    }

                    //neu co product thu hai
                    if (model.size() >= 2) {
                        ProductDbModel childRight = model.get(1);
                        if (childRight != null) {
                            //neu la phan tu cuoi cung thi hien xem tat ca
                            if (childPosition == 5) {
                                // Row 5 is the sixth row, which holds indexes 10 and 11. With 12
                                // products per page, index 11 is replaced by see-all and is not
                                // shown. A group with only 11 products has no index 11, so row 5
                                // shows no see-all.
                                holder.viewSeeAll.setVisibility(View.VISIBLE);
                                holder.viewSeeAll.setEnabled(true);
                                holder.viewSeeAll.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The group is fetched when clicked, not when bound, so
                                        // the listener gets whatever group is at that position at
                                        // that moment.
                                        if (mOnProductItemClickListener != null && getGroup(groupPosition) != null) {
                                            mOnProductItemClickListener.onSeeAllClicked(getGroup(groupPosition));
                                        }
                                    }
                                });

                                // GONE lets the see-all view take the right cell's place.
                                holder.viewProduct2.setVisibility(View.GONE);
                                holder.viewProduct2.setEnabled(false);
                            } else {
                                holder.productVH2.setData(childRight);
                                holder.viewProduct2.setVisibility(View.VISIBLE);
                                holder.viewProduct2.setEnabled(true);
                            }
                        } else {
                            holder.viewProduct2.setVisibility(View.INVISIBLE);
                            holder.viewProduct2.setEnabled(false);
                        }
                    } else {
                        // An odd product count leaves the last row with only a left product, so
                        // the right cell is hidden but keeps its space.
                        holder.viewProduct2.setVisibility(View.INVISIBLE);
                        holder.viewProduct2.setEnabled(false);
                    }
                }

                try {
                    //neu khong co group tiep theo can phai an view footer
                    //lay view cuoi cung thi check tiep
                    if (childPosition == getChildrenCount(groupPosition) - 1 && getGroup(groupPosition + 1) != null) {
                        // Footer shown. Example: group 0 with 5 products has 3 rows, so row 2 gets
                        // a footer only if getGroup(1) is not null. The loading placeholder counts
                        // as null, so the last real group has no footer while a page is loading.
                        holder.viewFooter.setVisibility(View.VISIBLE);
                    } else {
                        holder.viewFooter.setVisibility(View.GONE);
                    }
                } catch (Exception e){
                    e.printStackTrace();
                    // If the check fails, no footer is shown.
                    holder.viewFooter.setVisibility(View.GONE);
                }
            } catch (Exception e){
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        count++;

        return convertView;
    }

    /**
     * Null or empty map: returns without refreshing. Otherwise, each product whose id is a key
     * with a non-null value gets that quantity. Products not in the map keep their current
     * quantity; they are not cleared.
     */
    public void reloadByMap(HashMap<String, Double> mapQuantities) {
        //tim kiem tren cac product cua adapter roi set lai
        try {
            if (mapQuantities == null || mapQuantities.size() <= 0) {
                return;
            }

            try {
                //kiem tra trong danh sach san pham mac dinh
                int full_size = mProductGroupDbModels.size();
                // Null loading placeholders throw here, and that stops the rest of the scan.
                for (int i = 0; i < full_size; i++) {
                    ProductGroupDbModel group = mProductGroupDbModels.get(i);
                    int size = group.getProducts().size();
                    for (int j = 0; j < size; j++) {
                        ProductDbModel model = group.getProducts().get(j);

                        String productId = model.getProductId();
                        if (mapQuantities.containsKey(productId)) {
                            Double coutQuantity = mapQuantities.get(productId);
                            if (coutQuantity != null) {
                                model.setQuantityFromCart(coutQuantity);
                            }
                        }

                    }
                }
            } catch (Exception e){
                e.printStackTrace();
            }
        } catch (Exception e){
            e.printStackTrace();

        }
        // Runs even if the scan failed partway, so products updated before the failure are still
        // redrawn.
        notifyDataSetChanged();

    }

    /**
     * Sets every product's cart quantity to 0.0. Once redrawn, setData hides the quantity label,
     * because only values above 0.00001 are shown.
     */
    public void reloadClearAllQuantity() {
        if (mProductGroupDbModels == null) {
            return;
        }

        //remove hết cart, do count = 0
        try {
            int full_size = mProductGroupDbModels.size();
            for (int i = 0; i < full_size; i++) {
                ProductGroupDbModel group = mProductGroupDbModels.get(i);
                int size = group.getProducts().size();
                for (int j = 0; j < size; j++) {
                    ProductDbModel model = group.getProducts().get(j);
                    // Stops at the first failing group, such as a null placeholder; products after
                    // it keep their quantities.
                    model.setQuantityFromCart(0.0);
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        notifyDataSetChanged();

    }


    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    /**
     * Rows are not selectable in the list; clicks come only from the listeners that setData and
     * getGroupView attach to the inner views.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }



    /**
     * Holds one group header's views: its title, its content root, the category-menu button and
     * the load-more spinner.
     */
    class GroupViewHolder {
        TextView tvCategoryName;
        ViewGroup layoutRoot;
        FrameLayout flCategoryMenu;
        View progressBarLoadMore;

        public GroupViewHolder(View v) {
            tvCategoryName = (TextView) v.findViewById(R.id.tv_category_name);
            layoutRoot = (ViewGroup) v.findViewById(R.id.layout_root_product_group);
            flCategoryMenu = (FrameLayout) v.findViewById(R.id.fl_category_menu);
            progressBarLoadMore = v.findViewById(R.id.progress_bar);
        }
    }
    /**
     * Holds the root of the see-all cell; nothing else in the adapter reads it.
     */
    class SeeAllHolder{
        ViewGroup root;
        public SeeAllHolder(View v) {
            try {
                root = (ViewGroup) v.findViewById(R.id.layout_root_see_all_item);
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * One child row: two ProductViewHolder cells, the see-all cell and the footer under the
     * group's last row.
     */
    class ChildViewHolder_2 {
        ViewGroup root;
        ProductViewHolder productVH1;
        ProductViewHolder productVH2;
        SeeAllHolder seeAllHolder;

        View viewProduct1, viewProduct2, viewSeeAll, viewFooter;

        /**
         * If one lookup fails, the catch leaves the holders after it null, and later uses of them
         * fail inside getChildView's try blocks.
         */
        public ChildViewHolder_2(View v) {
            try {
                root = (ViewGroup) v.findViewById(R.id.layout_root_child);
                viewProduct1 = v.findViewById(R.id.view_product_left);
                viewProduct2 = v.findViewById(R.id.view_product_right);
                viewSeeAll = v.findViewById(R.id.view_product_right_see_all);
                viewFooter = v.findViewById(R.id.view_footer_of_each_group);
                productVH1 = new ProductViewHolder(viewProduct1);
                productVH2 = new ProductViewHolder(viewProduct2);
                seeAllHolder = new SeeAllHolder(viewSeeAll);
            } catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    /**
     * Views for one product cell; setData fills them from a ProductDbModel and attaches that
     * cell's click handler.
     */
    class ProductViewHolder {
        ImageView imgProduct;
        TextView tvProductName, tvBrand;
        TextView tvProductUnit;
        MoneyLayout moneyLayout;
        TextView tvQuantity;
        ViewGroup layoutRoot;
        TextView tvSoldOut;
        ViewGroup layoutClickEffect;
        TextView tvRetailPrice;
        TextView tvPerDiscount;
        ImageView imgPreorder;

        ImageView icCashback;

        public ProductViewHolder(View v) {
            try {
                imgProduct = (ImageView) v.findViewById(R.id.img_product);
                tvProductName = (TextView) v.findViewById(R.id.tv_product_name);
                tvBrand = (TextView) v.findViewById(R.id.tv_brand);
                moneyLayout = (MoneyLayout) v.findViewById(R.id.layout_product_price);
                tvProductUnit = (TextView) v.findViewById(R.id.tv_product_unit);
                tvQuantity = (TextView) v.findViewById(R.id.tv_quantity);
                layoutRoot = (ViewGroup) v.findViewById(R.id.layout_root_product_item);
                tvSoldOut = (TextView) v.findViewById(R.id.tv_store_status);
                layoutClickEffect = (ViewGroup) v.findViewById(R.id.layout_click_effect);
                tvRetailPrice = (TextView) v.findViewById(R.id.tv_retail_price);
                tvPerDiscount = (TextView) v.findViewById(R.id.tv_per_discount);
                imgPreorder = (ImageView) v.findViewById(R.id.img_preorder);
                icCashback = (ImageView) v.findViewById(R.id.ic_cashback);

            } catch (Exception e){
                e.printStackTrace();
            }
        }

        /**
         * Binds one product: image, name, prices, brand, packaging, preorder icon, cart quantity,
         * status badge, price color and cashback icon, then the click handler. The steps run in
         * order because some read what earlier steps set: the price color and the cashback check
         * both depend on steps before them. A null model leaves the cell unchanged.
         */
        public void setData(final ProductDbModel model) {
            if (model != null) {
                try {
                    String quickLink = model.getQuickLink();
                    // With no quick link, the URL of the first thumbnail is used, or an empty
                    // string if there are none.
                    if (TextUtils.isEmpty(quickLink)) {
                        try {
                            final ArrayList<PhotoModel> photos = MyImageUtils.getThumbnailFromProductObject(model);
                            if (photos != null && photos.size() > 0) {
                                quickLink = photos.get(0).getUrl();
                            } else {
                                quickLink = "";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Clears the old bitmap so a reused cell doesn't briefly show the previous
                    // product's image while Glide loads.
                    imgProduct.setImageBitmap(null);
                    GlideImageLoader.loadImage(mContext, imgProduct, quickLink);

                    // Saves the resolved URL on the model, so the next bind of this product skips
                    // the thumbnail lookup.
                    model.setQuickLink(quickLink);

                    //ten san pham
                    tvProductName.setText(model.getName());


                    //set gia goc
                    if(model.getRetailPrice() > 0 && model.getRetailPrice() > model.getPrice()){
                        // A strike-through retail price is shown only when it is positive and
                        // higher than the selling price. For products with a lower price, it is
                        // scaled by the display factor and rounded, matching the scaled selling
                        // price below.
                        double hasRetailDisplayPrice;
                        if(model.hasLowerPrice()){
                            hasRetailDisplayPrice = MyTextUtils.roundDoubleValueToDouble(model.getRetailPrice() * model.getDisplayFactor());
                        } else {
                            hasRetailDisplayPrice = model.getRetailPrice();
                        }
                        tvRetailPrice.setVisibility(View.VISIBLE);
                        tvPerDiscount.setVisibility(View.VISIBLE);
                        tvRetailPrice.setText(Html.fromHtml(Util.setValue(hasRetailDisplayPrice, mContext)));
                        // Adds the strike-through flag to the existing paint flags; this branch
                        // never removes it.
                        tvRetailPrice.setPaintFlags(tvRetailPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        // The percentage uses the unscaled retail and selling prices, so it does
                        // not change with the display factor.
                        tvPerDiscount.setText("-"+Util.getPercentDiscount(model.getRetailPrice(), model.getPrice()));

                    } else {
                        tvRetailPrice.setVisibility(View.GONE);
                        tvPerDiscount.setVisibility(View.GONE);
                    }

                    // Products with a lower price show price times display factor, rounded.
                    // Example: price 40000 and factor 0.5 show 20000. Other products show the
                    // price as-is.
                    if(model.hasLowerPrice()){
                        double hasLowerDisplayPrice = MyTextUtils.roundDoubleValueToDouble(model.getPrice() * model.getDisplayFactor());
                        moneyLayout.setValue(hasLowerDisplayPrice);

                    } else {
                        moneyLayout.setValue(model.getPrice());
                    }

                    // Falls back to the origin when there is no brand.
                    String brand = model.getBrand();
                    if (TextUtils.isEmpty(brand)) {
                        brand = model.getOrigin();
                    }
                    tvBrand.setText(Util.applyKerning(brand, 0.2F));
                    String packaging = model.getPackaging();
                    // The display unit always wins for products with a lower price. Otherwise the
                    // packaging text is used, or, if that is empty, the "per" string formatted
                    // with the product's unit.
                    if(model.hasLowerPrice()){
                        packaging = model.getDisplayUnit();
                    } else if (TextUtils.isEmpty(packaging)) {
                        packaging = String.format(mContext.getString(R.string.per), model.getUnit());
                    }
                    tvProductUnit.setText(Util.applyKerning(packaging, 0.2F));
                    // product can order truoc hay sau
                    String canOrderAfter = model.getCanOrderAfter();
                    // A non-empty can-order-after value always shows the preorder icon. Otherwise
                    // a can-order-at time shows it only until that time has passed. With neither
                    // value, the icon is hidden.
                    String canOrderAt = model.getCanOrderAt();
                    if (!canOrderAfter.equals("")) {
                        imgPreorder.setVisibility(View.VISIBLE);
                    } else if (!canOrderAt.equals("")) {
                        if (model.beforeCurrentTime(canOrderAt)) {
                            imgPreorder.setVisibility(View.GONE);
                        } else {
                            imgPreorder.setVisibility(View.VISIBLE);
                        }
                    } else {
                        //ko co preorder
                        imgPreorder.setVisibility(View.GONE);
                    }



                    // kiem tra trong cart de xem co hay khong
                    double currentQuantity = model.getQuantityFromCart();
                    // The threshold treats tiny leftover values as an empty cart, so 0.0 after
                    // reloadClearAllQuantity hides the label.
                    if (currentQuantity > 0.00001) {
                        String unit = model.getUnit();
                        String quantity = MyTextUtils.formatQuantityFloatValue(currentQuantity, mContext) + " ";
                        try {
                            //neu dung nom ngu thi check English plural class
                            if (LanguageSupport.getCurrentLanguageInt(mContext) == 2) {
                                // When the language code is 2 and the quantity is not 1 (within
                                // Constant.ZERO), the unit is made plural with English.plural, for
                                // example "box" becomes "boxes". A failure keeps the singular
                                // unit.
                                if (Math.abs(currentQuantity - 1) > Constant.ZERO) {
                                    unit = English.plural(unit);
                                }
                            }
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                        // The label text is the formatted quantity, a space, then the unit.
                        quantity+= unit;
                        tvQuantity.setText(quantity);
                        tvQuantity.setVisibility(View.VISIBLE);
                    } else {
                        tvQuantity.setVisibility(View.GONE);
                    }

                    // lay tinh trang cua hang
                    String storeStatus = model.getStockStability();
                    // Only "seasonal" and "limited" are turned into localized strings; any other
                    // non-empty value is shown as it is.
                    if (!TextUtils.isEmpty(storeStatus)) {
                        switch (storeStatus) {
                            case "seasonal":
                                storeStatus = mContext.getResources().getString(R.string.product_availability_seasonal);
                                break;
                            case "limited":
                                storeStatus = mContext.getResources().getString(R.string.product_availability_limited);
                                break;
                        }
                    }

                    //check san pham xuat ban hay chua
                    if (!model.isPublished()) {
                        //hien chua xuat ban
                        tvSoldOut.setText(mContext.getString(R.string.unpublished));
                        // The badge has a fixed priority. Unpublished comes first, then sold out
                        // (available quantity at or below Constant.ZERO), then the stock stability
                        // label, and otherwise the badge is hidden. Each case also sets the base
                        // price color.
                        tvSoldOut.setBackgroundColor(mContext.getResources().getColor(R.color.yellow));
                        tvSoldOut.setVisibility(View.VISIBLE);
                        moneyLayout.setTextValueColor(R.color.gray);
                    } else if (model.getAvailableQuantity() <= Constant.ZERO) {
                        //hien sold out
                        tvSoldOut.setText(mContext.getString(R.string.sold_out));
                        tvSoldOut.setBackgroundColor(mContext.getResources().getColor(R.color.yellow));
                        tvSoldOut.setVisibility(View.VISIBLE);
                        moneyLayout.setTextValueColor(R.color.gray);

                    } else {
                        // Gray is used only for products that can't be bought; a buyable product
                        // is green whether or not it has a stability label.
                        if (!TextUtils.isEmpty(storeStatus)) {
                            tvSoldOut.setText(storeStatus);
                            tvSoldOut.setBackgroundColor(mContext.getResources().getColor(R.color.line_light_gray));
                            tvSoldOut.setVisibility(View.VISIBLE);
                            moneyLayout.setTextValueColor(R.color.green);
                        }else{
                            tvSoldOut.setVisibility(View.GONE);
                            moneyLayout.setTextValueColor(R.color.green);
                        }
                    }

                    //check giam gia
                    if(model.getRetailPrice() > 0 && model.getRetailPrice() > model.getPrice()){
                        // Runs after the badge step and overrides its color, so a discounted
                        // product is orange even when sold out or unpublished.
                        moneyLayout.setTextValueColor(R.color.orange);
                    }

                    // Reads the value shown by the money layout, so it must run after the price
                    // was set. A cashback below 1 is a share of the price. Example: 0.1 × 100000 =
                    // 10000, which falls in 5000 to 20000 and uses the second icon.
                    double cashback = model.getCashback();
                    if(cashback != 0 && moneyLayout.getValue() != 0){

                        if(cashback < 1){
                            cashback = cashback * model.getPrice();
                        }
                        // Tiers: up to 5000 uses icon 1, above 5000 up to 20000 uses icon 2, above
                        // 20000 uses icon 3. A negative cashback also uses icon 1.
                        if(cashback > 5000 && cashback <= 20000){
                            icCashback.setImageResource(R.drawable.ic_cashback_2);
                        } else  if(cashback > 20000){
                            icCashback.setImageResource(R.drawable.ic_cashback_3);
                        } else {
                            icCashback.setImageResource(R.drawable.ic_cashback_1);
                        }

                        icCashback.setVisibility(View.VISIBLE);
                    } else {
                        icCashback.setVisibility(View.GONE);
                    }


                    try {
                        // The click handler is attached again on every bind, and it captures this
                        // model, so a reused cell reports the product it shows now.
                        layoutClickEffect.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mOnProductItemClickListener != null) {
                                    mOnProductItemClickListener.onProductClicked(model);
                                }

                            }
                        });
                    } catch (Exception e){
                        e.printStackTrace();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    //---------------------------- Load more
    public void setLoading(boolean isLoading) {
        // True appends one null placeholder group, but only when the last entry is a real group;
        // an empty list or an existing placeholder adds nothing. False removes every null entry.
        // Each method refreshes only if it changed the list.
        try {
            mIsLoadingMore = isLoading;
            if (this.mIsLoadingMore) {
                // On an empty list, size() - 1 is -1, and getGroup returns null there, so no
                // placeholder is added.
                if (getGroup(mProductGroupDbModels.size() - 1) != null) {
                    mProductGroupDbModels.add(null);
                    notifyDataSetChanged();
                }
            } else {
                try {
                    if (mProductGroupDbModels.contains(null)) {
                        // Collections.singleton(null) removes all null entries at once, including
                        // any duplicates.
                        mProductGroupDbModels.removeAll(Collections.singleton(null));
                        notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    //Dinh nghia su kien cho product adapter
    public interface OnGroupViewProductClickListener {
        /**
         * Callbacks for header, product, see-all and category-menu clicks; onChildClicked has no
         * caller among the listeners set in this adapter.
         */
        void onGroupClicked(ProductGroupDbModel model);
        void onProductClicked(ProductDbModel model);
        void onSeeAllClicked(ProductGroupDbModel model);
        void onCategoryMenuClicked();
        void onChildClicked(int groupPoint, int childPoint);
    }

    //----------------------- LoadMore
    public interface OnLoadMoreListener {
        /**
         * onLoadMore requests the next page. onScroll reports the first visible position while the
         * list is moving. The two scrolling callbacks give the previous and current top offset of
         * the first visible child.
         */
        void onLoadMore();

        void onScroll(int lastVisibleItemPosition);

        void onUpScrolling(int oldScrollValue, int newScrollValue);

        void onDownScrolling(int oldScrollValue, int newScrollValue);
    }


    /**
     * Increased on every child bind; nothing in the adapter reads it.
     */
    private int count = 0;


    //---------------------------- Load more
    private boolean mIsLoadingMore = false;

    /**
     * Replaces any scroll listener already on the view. The listener's fields keep the previous
     * first-visible position and top offset between callbacks. Null is ignored.
     */
    public void setScrollView(AbsListView view) {
        if (view != null) {
            try {
                view.setOnScrollListener(new AbsListView.OnScrollListener() {

                    // Starts idle, so scroll callbacks made before the user touches the list
                    // cannot start a load.
                    int mCurrentScrollState = SCROLL_STATE_IDLE;
                    private int oldFirstVisibleItem;
                    private int oldTop;
                    private boolean mIsScrollingUp;
                    private int mLastFirstVisibleItem = 0;


                    @Override
                    public void onScrollStateChanged(AbsListView view, int scrollState) {

                        // Records the state that onScroll uses to tell user scrolling from idle
                        // layout passes.
                        mCurrentScrollState = scrollState;
                        int currentFirstVisibleItem = view.getFirstVisiblePosition();
                        if (currentFirstVisibleItem > mLastFirstVisibleItem) {
                            mIsScrollingUp = false;
                        } else if (currentFirstVisibleItem < mLastFirstVisibleItem) {
                            mIsScrollingUp = true;
                        }
                        mLastFirstVisibleItem = currentFirstVisibleItem;

                    }

                    @Override
                    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                        // Direction callbacks are sent before the fits-on-screen check, so they
                        // still arrive when every item is visible.
                        if (mOnLoadMoreListener != null) {
                            onDetectedListScroll(view, firstVisibleItem);
                        }


                        // When every item fits on screen there is nothing to page. Any loading
                        // placeholder is removed, and the method returns before the load-more
                        // check.
                        if (visibleItemCount == totalItemCount) {
                            setLoading(false);
                            return;

                        }
                        if (mOnLoadMoreListener != null) {
                            // True once the last visible position reaches the end of the list.
                            // Example: first 10, visible 5, total 15 gives 15 >= 15.
                            boolean loadMore =
                                    firstVisibleItem + visibleItemCount >= totalItemCount;

                            // onScroll is reported only while the list is moving, not on layout
                            // passes while idle.
                            if (mCurrentScrollState != SCROLL_STATE_IDLE) {
                                mOnLoadMoreListener.onScroll(firstVisibleItem);
                            }


                            // A load starts only while scrolling, when no load is in progress and
                            // paging is enabled. Because setLoading(true) sets the flag first,
                            // later scroll events cannot request the same page again until
                            // setLoading(false) is called.
                            if (!mIsLoadingMore && loadMore && mCurrentScrollState != SCROLL_STATE_IDLE
                                    && isLoadMoreEnable) {
                                // The placeholder is added before the request, so the spinner row
                                // shows right away and the list's total count goes up by one.
                                setLoading(true);
                                onLoadMore();
                            }
                        }

                    }

                    private void onDetectedListScroll(AbsListView view, int firstVisibleItem) {
                        // Compares the first visible child's top offset with the one seen last
                        // time; with no child, 0 is used.
                        View child = view.getChildAt(0);
                        int newTop = child != null ? child.getTop() : 0;

                        // Within the same first item, a larger top offset means content moved
                        // down, which is reported as up-scrolling. A smaller offset is reported as
                        // down-scrolling. If the first item changed, the position alone decides
                        // the direction.
                        if (firstVisibleItem == oldFirstVisibleItem) {
                            if (newTop > oldTop) {
                                mOnLoadMoreListener.onUpScrolling(oldTop, newTop);
                            } else if (newTop < oldTop) {
                                mOnLoadMoreListener.onDownScrolling(oldTop, newTop);
                            }
                        } else {
                            if (firstVisibleItem < oldFirstVisibleItem) {
                                mOnLoadMoreListener.onUpScrolling(oldTop, newTop);
                            } else {
                                mOnLoadMoreListener.onDownScrolling(oldTop, newTop);
                            }
                        }
                        // Saved after every callback, so the next comparison uses this event as
                        // its baseline.
                        oldTop = newTop;
                        oldFirstVisibleItem = firstVisibleItem;
                    }

                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Also turns on the direction callbacks and paging in the scroll listener, which check this
     * field each time they run.
     */
    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.mOnLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Does nothing without a listener; the scroll listener calls it right after setLoading(true).
     */
    public void onLoadMore() {
        if (mOnLoadMoreListener != null) {
            mOnLoadMoreListener.onLoadMore();
        }
    }
}
