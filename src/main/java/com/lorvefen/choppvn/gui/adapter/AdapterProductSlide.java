/*
 * Shows a product group as RecyclerView cells with thumbnail, prices, brand, packaging, cart
 * quantity and stock status. The list is capped at limit cells, and the last cell is a See All
 * button. The constructor and setListProducts precompute thumbnail URLs in mImageUrls, indexed
 * like listProducts, and a cell uses them when its product has no quick link. Tapping See All
 * raises limit and page and calls requestMoreProducts. Its handler appends the fetched products
 * and their thumbnails and notifies the new rows, or rolls limit and page back when no payload
 * arrives. The profile read at construction decides whether VIP prices are shown.
 */
package com.lorvefen.choppvn.gui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.api.restful.RestfulController;
import com.lorvefen.choppvn.database.UserProfileDao;
import com.lorvefen.choppvn.gui.activity.ActBase;
import com.lorvefen.choppvn.gui.customview.MoneyLayout;
import com.lorvefen.choppvn.gui.customview.layout.adapter.AdapterRelatedProduct;
import com.lorvefen.choppvn.model.PhotoModel;
import com.lorvefen.choppvn.model.ProductDbModel;
import com.lorvefen.choppvn.model.UserProfileModel;
import com.lorvefen.choppvn.model.toparsejson.GroupExploreJsonModel;
import com.lorvefen.choppvn.model.toparsejson.ProductToParseJsonModel;
import com.lorvefen.choppvn.utility.FontUtils;
import com.lorvefen.choppvn.utility.GlideImageLoader;
import com.lorvefen.choppvn.utility.LanguageSupport;
import com.lorvefen.choppvn.utility.MyImageUtils;
import com.lorvefen.choppvn.utility.MyTextUtils;
import com.lorvefen.choppvn.utility.Util;

import java.util.ArrayList;
import java.util.List;

import org.atteo.evo.inflector.English;
import com.lorvefen.choppvn.constant.Constant;

public class AdapterProductSlide extends RecyclerView.Adapter<AdapterProductSlide.ProductCellSlide> {

    private LayoutInflater inflater;
    private Context context;
    private List<ProductDbModel> listProducts;
    /**
     * Thumbnail URLs kept index for index with listProducts, and extended by requestMoreProducts
     * together with the list.
     */
    private ArrayList<String> mImageUrls;
    private AdapterRelatedProduct.OnProductItemClickListener mOnProductItemClickListener;
    private UserProfileModel userProfile;
    /**
     * Sent with each load-more request and compared with idGroupExplore in the response.
     */
    private String groupId;
    /**
     * Number of the last requested batch; 1 is the list handed to the adapter.
     */
    private int page = 1;
    /**
     * Cell cap for long lists. Cell limit - 1 is See All, so a long list first shows 11 products
     * plus See All, and each See All tap adds 12.
     */
    private int limit = 12; // vì cell cuối là See All

    public AdapterProductSlide(Context context, List<ProductDbModel> listProducts, String groupId) {
        this.context = context;
        this.listProducts = listProducts;
        this.groupId = groupId;
        inflater = LayoutInflater.from(context);

        // Read once here and not re-read by setListProducts or dataSetChanged. It may be null, and
        // every VIP check tests for null first and treats null as non-VIP.
        userProfile = UserProfileDao.getUserProfile();
        parseImageUrl();
    }

    @NonNull
    @Override
    public ProductCellSlide onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.product_cell_slide, parent, false);

        ProductCellSlide holder = new ProductCellSlide(view);
        // Taps on the whole cell open product detail only for product cells, because pos < limit -
        // 1 excludes See All. limit is read at tap time, so once it grows, the former See All
        // position opens its product.
        view.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION && pos < limit - 1)
                ((ActBase) context).openProductDetail(listProducts.get(pos), "recent");
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ProductCellSlide holder, int position) {
        bindProductViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        if (listProducts == null)
            return 0;
        // show at most limit items
        if (listProducts.size() >= limit)
            return limit;
        else
            return listProducts.size();
    }

    /**
     * Meant to line up with listProducts by index. An empty string stands for no thumbnail. A null
     * product or a thrown lookup also adds an empty string.
     */
    private void parseImageUrl() {
        try {
            // Rebuilt from scratch so URLs from an earlier list are dropped. If listProducts is
            // null, the loop throws, the outer catch handles it, and this list stays empty.
            mImageUrls = new ArrayList<>();
            for (ProductDbModel product : listProducts) {
                if (product != null) {
                    try {
                        ArrayList<PhotoModel> lst = MyImageUtils.getThumbnailFromProductObject(product);
                        if (lst.size() > 0) {
                            String url = lst.get(0).getUrl();
                            mImageUrls.add(url);
                        } else {
                            mImageUrls.add("");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        mImageUrls.add("");
                    }
                } else {
                    mImageUrls.add("");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindProductViewHolder(@NonNull ProductCellSlide holder, int position) {
        // Read before any check. getItemCount keeps position below the list size.
        ProductDbModel product = listProducts.get(position);

        // Three cases: a non-null product below limit - 1 gets a full product cell, position limit
        // - 1 gets See All, and anything else (a null product) hides the cell.
        if (product != null && position < limit - 1) {
            // Visibility is set on every bind because a recycled holder may have shown See All or
            // been hidden before.
            holder.itemProduct.setVisibility(View.VISIBLE);
            holder.itemSeeAll.setVisibility(View.GONE);
            holder.layoutRoot.setVisibility(View.VISIBLE);

            try {
                String quickLink = product.getQuickLink();
                if (TextUtils.isEmpty(quickLink)) {
                    try {
                        // Falls back to the precomputed thumbnail. An index past mImageUrls is
                        // caught, and quickLink keeps the product's own value.
                        quickLink = mImageUrls.get(position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Clears the recycled holder's previous image before the new load starts.
                holder.imgProduct.setImageBitmap(null);
                GlideImageLoader.loadImage(context, holder.imgProduct, quickLink);
                // Writes the chosen URL back to the product, so later binds find it as the quick
                // link and skip the fallback.
                product.setQuickLink(quickLink);

                // retail price
                double rPrice = 0;
                // For VIP users the struck-through price is the retail price if it is above the
                // VIP price, otherwise the regular price if that is above. Otherwise it stays 0
                // and is hidden. Example: retail 100, VIP 80 shows 100 struck with the percent
                // computed from 100 and 80. With hasLowerPrice the struck value is scaled like the
                // VIP price below.
                if (userProfile != null && userProfile.isVIP()) {
                    if (product.getRetailPrice() > 0 &&
                            product.getRetailPrice() > product.getPriceVIP())
                        rPrice = product.getRetailPrice();
                    else if (product.getPrice() > 0 &&
                            product.getPrice() > product.getPriceVIP())
                        rPrice = product.getPrice();
                    if (rPrice != 0) {
                        holder.tvRetailPrice.setVisibility(View.VISIBLE);
                        holder.tvPerDiscount.setVisibility(View.VISIBLE);
                        // Only the struck value is scaled by scaledForDisplay. The percent uses
                        // the unscaled rPrice and VIP price.
                        holder.tvRetailPrice.setText(Html.fromHtml(Util.setValue(product.scaledForDisplay(rPrice), context)));
                        holder.tvRetailPrice.setPaintFlags(
                                holder.tvRetailPrice.getPaintFlags()
                                        | Paint.STRIKE_THRU_TEXT_FLAG);
                        holder.tvPerDiscount.setText("-" + Util.getPercentDiscount(rPrice,
                                product.getPriceVIP()));
                    } else {
                        holder.tvRetailPrice.setVisibility(View.GONE);
                        holder.tvPerDiscount.setVisibility(View.GONE);
                    }
                } else if (product.getRetailPrice() > 0 && (product.getRetailPrice() > product.getPrice())) {
                    holder.tvRetailPrice.setVisibility(View.VISIBLE);
                    holder.tvPerDiscount.setVisibility(View.VISIBLE);

                    // Non-VIP branch: the struck value is the retail price, multiplied by the
                    // display factor and rounded when hasLowerPrice holds. The percent still
                    // compares the unscaled retail price and price, so retail 100 and price 80
                    // give a percent from 100 and 80.
                    double nbrHint = product.getRetailPrice();
                    if (product.hasLowerPrice()) {
                        nbrHint = product.getRetailPrice() * product.getDisplayFactor();
                        nbrHint = MyTextUtils.roundDoubleValueToDouble(nbrHint);
                    }
                    holder.tvRetailPrice.setText(Html.fromHtml(Util.setValue(nbrHint, context)));
                    holder.tvRetailPrice.setPaintFlags(holder.tvRetailPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.tvPerDiscount.setText("-" + Util.getPercentDiscount(product.getRetailPrice(), product.getPrice()));
                } else {
                    holder.tvRetailPrice.setVisibility(View.GONE);
                    holder.tvPerDiscount.setVisibility(View.GONE);
                }

                // name
                holder.tvProductName.setText(product.getName());

                // price
                if (product.hasLowerPrice()) {
                    // Same scaling as the struck price, so both prices are in the display unit.
                    // For VIP users, this value is replaced by the scaled VIP price further down.
                    double nbr = product.getPrice() * product.getDisplayFactor();

                    // round
                    nbr = MyTextUtils.roundDoubleValueToDouble(nbr);
                    holder.moneyLayout.setValue(nbr);
                } else {
                    holder.moneyLayout.setValue(product.getPrice());
                }
                String brand = product.getBrand();
                if (TextUtils.isEmpty(brand)) {
                    // Origin fills the brand line when no brand is set.
                    brand = product.getOrigin();
                }

                holder.tvBrand.setText(Util.applyKerning(brand, 0.2f));
                String sPackage = product.getPackaging();
                // When hasLowerPrice holds, the display unit replaces the packaging to match the
                // scaled prices. Otherwise an empty packaging becomes R.string.per formatted with
                // the unit.
                if (product.hasLowerPrice()) {
                    sPackage = product.getDisplayUnit();
                } else if (TextUtils.isEmpty(sPackage)) {
                    sPackage = String.format(context.getString(R.string.per),
                            product.getUnit());
                }

                holder.tvProductUnit.setText(Util.applyKerning(sPackage, 0.2f));

                // Quantity
                double qty = product.getQuantityFromCart();
                if (qty > Constant.ZERO) {              // quantity có thể bằng 0
                    // base-on language to display quantity correctly
                    String qtyText = product.getUnit();
                    // Builds the text as the formatted quantity, a space and the unit. In the
                    // language 2 branch, any quantity other than 1 pluralises the unit, for
                    // example box becomes boxes.
                    String s = MyTextUtils.formatQuantityFloatValue(
                            qty, context);
                    String nbrANDUnit = s + " ";

                    try {
                        int language = LanguageSupport.getCurrentLanguageInt(context);
                        if (language == 2) {        // english -> plural unless 1
                            double diff = Math.abs(qty - 1);
                            if (diff > Constant.ZERO)
                                qtyText = English.plural(qtyText);
                        }
                    } catch (Exception e) {
                        // A failed language lookup keeps the unit unchanged and still shows the
                        // quantity.
                        e.printStackTrace();
                    }

                    nbrANDUnit += qtyText;
                    holder.tvQuantity.setText(nbrANDUnit);
                    holder.tvQuantity.setVisibility(View.VISIBLE);
                } else {
                    holder.tvQuantity.setVisibility(View.GONE);
                }

                // check product mùa vụ hay có hạn
                String stabilityTxt = product.getStockStability();
                if (!TextUtils.isEmpty(stabilityTxt)) {
                    // Only these two keys are translated. Any other non-empty value goes into the
                    // status badge as it is.
                    switch (stabilityTxt) {
                        case "seasonal":    // dành cho hàng mùa vụ
                            stabilityTxt = context.getResources().getString(R.string.product_availability_seasonal);
                            break;
                        case "limited":
                            stabilityTxt = context.getResources().getString(R.string.product_availability_limited);
                            break;
                    }
                }

                // store status
                if (!product.isPublished()) {
                    // unpublished
                    holder.tvStoreStatus.setText(context.getString(R.string.unpublished));
                    holder.tvStoreStatus.setBackgroundColor(context.getResources().getColor(R.color.yellow));
                    holder.tvStoreStatus.setVisibility(View.VISIBLE);

                    // Order of checks: unpublished, then sold out, then stock stability. The first
                    // two grey the price and the others make it green, and the VIP or discount
                    // coloring below may override either.
                    holder.moneyLayout.setTextValueColor(R.color.gray);
                } else if (product.getAvailableQuantity() <= Constant.ZERO) {
                    // sold out
                    holder.tvStoreStatus.setText(context.getString(R.string.sold_out));
                    holder.tvStoreStatus.setBackgroundColor(context.getResources().getColor(R.color.yellow));
                    holder.tvStoreStatus.setVisibility(View.VISIBLE);
                    holder.moneyLayout.setTextValueColor(R.color.gray);
                } else {
                    if (!TextUtils.isEmpty(stabilityTxt)) {
                        holder.tvStoreStatus.setText(stabilityTxt);
                        holder.tvStoreStatus.setBackgroundColor(
                                context.getResources().getColor(R.color.line_light_gray));
                        holder.tvStoreStatus.setVisibility(View.VISIBLE);
                        holder.moneyLayout.setTextValueColor(R.color.green);
                    } else {
                        holder.tvStoreStatus.setVisibility(View.GONE);
                        holder.moneyLayout.setTextValueColor(R.color.green);
                    }
                }

                // handle VIP price
                if (userProfile != null) {
                    // For VIP users, orange and the scaled VIP price replace the color and value
                    // set above, including the grey of an unpublished or sold-out product.
                    if (userProfile.isVIP()) {
                        // money color
                        holder.moneyLayout.setTextValueColor(R.color.orange);

                        // price text
                        double priceVIP = product.getPriceVIP();
                        holder.moneyLayout.setValue(product.scaledForDisplay(priceVIP));
                    } else
                        hideVIP(holder, product);

                } else {
                    // With no profile, the cell is drawn as for a non-VIP user.
                    hideVIP(holder, product);
                }

                holder.moneyLayout.setStyleface(FontUtils.INSTANCE.getLatoBlack900());

                // THAO TAC
                try {
                    // click effect
                    holder.layoutClickEffect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A new listener is set on every bind, so it reports this bind's
                            // product and position. It is separate from the whole-cell tap set in
                            // onCreateViewHolder and does nothing while no listener is registered.
                            if (mOnProductItemClickListener != null)
                                mOnProductItemClickListener.onProductItemClick(product, position);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (position == limit - 1) {
            // The See All cell shows only the button part of the layout.
            holder.itemProduct.setVisibility(View.GONE);
            holder.itemSeeAll.setVisibility(View.VISIBLE);
            holder.layoutRoot.setVisibility(View.VISIBLE);
            try {
                // click xem thêm
                holder.itemSeeAll.setOnClickListener(v -> {
                    // The button stays hidden and the progress bar shows until the handler
                    // answers.
                    holder.itemSeeAll.setVisibility(View.GONE);
                    holder.loadMoreProgressBar.setVisibility(View.VISIBLE);
                    // limit grows before the request, so getItemCount already uses the new cap
                    // when the response arrives. Example: limit 12 becomes 24 and page 1 becomes
                    // 2.
                    limit += 12;
                    page++;
                    requestMoreProducts(holder.loadMoreProgressBar);

                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Reached only for a null product below limit - 1. The cell is hidden but still
            // counted.
            holder.layoutRoot.setVisibility(View.GONE);
        }
    }

    public void setOnProductItemClickListener(AdapterRelatedProduct.OnProductItemClickListener l) {
        mOnProductItemClickListener = l;
    }

    private void requestMoreProducts(FrameLayout progressBar) {
        // The Handler uses the Looper of the thread that calls this, which is the thread that ran
        // the See All click, so handleMessage runs there and can update views and notify.
        RestfulController.getMoreGroupExplore(context, "AdapterGroupSlide", "requestMoreProducts", groupId, page, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                if (msg != null && msg.obj != null){
                    GroupExploreJsonModel groupExplore = (GroupExploreJsonModel) msg.obj;
                    // A response for another group changes nothing here and returns false.
                    if (groupExplore.idGroupExplore.equals(groupId)){
                        int size = listProducts.size();
                        // The cell count before the tap, because limit already grew by 12. With 30
                        // products and limit now 24 it is min(30, 12) = 12, and with 5 products it
                        // is 5.
                        int oldCount = Math.min(size, limit - 12);
                        for (ProductToParseJsonModel pr: groupExplore.fields.products ) {
                            ProductDbModel product = new ProductDbModel(pr);
                            // Appends to the list object passed in, and to mImageUrls at the same
                            // time, so indexes keep matching.
                            listProducts.add(product);
                            try {
                                ArrayList<PhotoModel> lst = MyImageUtils.getThumbnailFromProductObject(product);
                                if (lst.size() > 0) {
                                    String url = lst.get(0).getUrl();
                                    mImageUrls.add(url);
                                } else {
                                    mImageUrls.add("");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                mImageUrls.add("");
                            }

                        }
                        progressBar.setVisibility(View.GONE);
                        // Rebinds the old See All cell, then announces the rows now shown.
                        // getItemCount is already capped by the grown limit.
                        notifyItemChanged(oldCount - 1);
                        // Example: 30 products plus 12 fetched with limit 24 make getItemCount 24,
                        // so 12 rows are announced starting at index 12.
                        notifyItemRangeInserted(oldCount, getItemCount() - oldCount);
                        return true;
                    }
                }
                else {
                    // A null message or payload undoes the tap's increments and rebinds the cell
                    // at the restored limit - 1 so See All shows again.
                    limit -= 12;
                    page--;
                    progressBar.setVisibility(View.GONE);
                    notifyItemChanged(limit - 1);
                }
                return false;
            }
        }));
    }

    private void hideVIP(ProductCellSlide holder, ProductDbModel product) {
        // nếu product có giá discount thì đổi màu
        boolean isDiscount = false;
        // For non-VIP users, orange marks a discount and overrides the green or grey set earlier.
        // Without a discount the earlier color stays.
        if (product.getRetailPrice() > 0 &&
                product.getRetailPrice() > product.getPrice()) {
            isDiscount = true;
        }

        if (isDiscount)      // if product discount
            holder.moneyLayout.setTextValueColor(R.color.orange);

        // hide VIP
        holder.tvVIP.setVisibility(View.GONE);
    }

    public void setListProducts(List<ProductDbModel> lst) {
        // Resets paging so the new list starts at 11 products plus See All, then rebuilds
        // thumbnails to match it.
        page = 1;
        limit = 12;
        listProducts = lst;
        parseImageUrl();
        notifyDataSetChanged();
    }

    public void dataSetChanged() {
        // Resets paging but keeps mImageUrls as it is, so the URLs must still line up with
        // listProducts.
        page = 1;
        limit = 12;
        notifyDataSetChanged();
    }

    /**
     * bindProductViewHolder switches this holder between its product part and its See All part.
     */
    public class ProductCellSlide extends RecyclerView.ViewHolder {

        @BindView(R.id.item_product)
        public FrameLayout itemProduct;
        @BindView(R.id.item_see_all)
        public LinearLayout itemSeeAll;
        @BindView(R.id.load_more_progress_bar)
        public FrameLayout loadMoreProgressBar;
        @BindView(R.id.layout_root_product_item)
        public FrameLayout layoutRoot;
        // product thumbnail
        @BindView(R.id.img_product)
        public ImageView imgProduct;
        // store status
        @BindView(R.id.tv_store_status)
        public TextView tvStoreStatus;
        // discount percent
        @BindView(R.id.tv_per_discount)
        public TextView tvPerDiscount;
        // giá cũ
        @BindView(R.id.tv_retail_price)
        public TextView tvRetailPrice;
        // brand
        @BindView(R.id.tv_brand)
        public TextView tvBrand;
        // product name
        @BindView(R.id.tv_product_name)
        public TextView tvProductName;
        // price
        @BindView(R.id.layout_product_price)
        public MoneyLayout moneyLayout;
        // đơn vị gói
        @BindView(R.id.tv_product_unit)
        public TextView tvProductUnit;
        // quantity in cart
        @BindView(R.id.tv_quantity)
        public TextView tvQuantity;
        // VIP logo
        @BindView(R.id.tvVIP)
        public TextView tvVIP;
        @BindView(R.id.layout_click_effect)
        public ViewGroup layoutClickEffect;
        @BindView(R.id.img_preorder)
        public ImageView imgPreOrder;
        @BindView(R.id.ic_cashback)
        public ImageView icCashback;

        public ProductCellSlide(@NonNull View itemView) {
            super(itemView);
            // Runs the generated binding, so a layout missing any bound id fails here when the
            // holder is created.
            ButterKnife.bind(this, itemView);
        }
    }
}
