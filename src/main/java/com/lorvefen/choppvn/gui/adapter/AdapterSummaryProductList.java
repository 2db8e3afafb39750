/*
 * Shows the products of a cart summary as rows with thumbnail, name, quantity, packaging, a
 * price-change icon and a line total. Each ProductVH.bind call fills its views through private
 * helpers, all reading the adapter's context and the user profile loaded once in the constructor.
 * The line total uses VIP prices when that profile is VIP. Free or gift items show a free label in
 * place of the total.
 */
package com.lorvefen.choppvn.gui.adapter;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.database.UserProfileDao;
import com.lorvefen.choppvn.gui.customview.MoneyLayout;
import com.lorvefen.choppvn.model.CartItemModel;
import com.lorvefen.choppvn.model.CompanyDbModel;
import com.lorvefen.choppvn.model.UserProfileModel;
import com.lorvefen.choppvn.utility.GlideImageLoader;
import com.lorvefen.choppvn.utility.MyTextUtils;
import com.lorvefen.choppvn.utility.ReuseCodeUtils;
import com.lorvefen.choppvn.utility.Util;

import java.util.ArrayList;
import java.util.List;

public class AdapterSummaryProductList extends RecyclerView.Adapter<AdapterSummaryProductList.ProductVH> {
    /**
     * Letter spacing passed to Util.applyKerning for the packaging text.
     */
    private final float letterSpacing = 0.2F;
    private List<CartItemModel> productList;
    private Context context;

    private UserProfileModel userProfile;

    public AdapterSummaryProductList(Context context, List<CartItemModel> productList) {
        this.context = context;
        this.productList = productList;
        // The profile is read once here, so a VIP change made after the adapter is built shows
        // only in a new adapter.
        this.userProfile = UserProfileDao.getUserProfile();
    }

    @Override
    public ProductVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart_item, parent, false);
        return new ProductVH(view);
    }

    @Override
    public void onBindViewHolder(ProductVH holder, int position) {
        holder.bind(productList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return productList == null ? 0 : productList.size();
    }

    public class ProductVH extends RecyclerView.ViewHolder {
        ImageView imgCartTheme;
        TextView tvBrand, tvProductName, tvQuantity;
        MoneyLayout productTotalLayout;
        ViewGroup root;
        ImageView imgIconUpDown;
        TextView tvTotalFree;
        TextView tvDelivery;
        ImageView imgPreorder;
        RelativeLayout rlDeliveryDetail;
        TextView tvPackaging;
        TextView tvVIP;

        public ProductVH(View itemView) {
            super(itemView);
            initChildViewHolder(itemView);
        }

        public void bind(CartItemModel cartItem) {
            // A null item leaves every view of the recycled row as it was last bound.
            if (cartItem != null) {
                // The delivery detail block is hidden on each bind, so a recycled row never shows
                // it.
                rlDeliveryDetail.setVisibility(View.GONE);
                tvProductName.setText(cartItem.getName());
                loadChildViewImage(cartItem);
                // loadChildViewPrice can make tvQuantity visible but never hides it; the quantity
                // text itself is set last.
                loadChildViewPrice(cartItem);
                loadChildViewPriceStatus(cartItem);
                loadChildViewPackaging(cartItem);

                tvQuantity.setText(MyTextUtils.formatQuantityFloatValue(cartItem.getQuantity(), context));
            }
        }

        private void initChildViewHolder(View view) {
            imgCartTheme = view.findViewById(R.id.img_product_theme);
            tvBrand = view.findViewById(R.id.tv_brand);
            tvProductName = view.findViewById(R.id.tv_product_name);
            tvQuantity = view.findViewById(R.id.tv_quantity);
            productTotalLayout = view.findViewById(R.id.layout_product_total);
            root = view.findViewById(R.id.layout_root);
            imgIconUpDown = view.findViewById(R.id.icon_up_down);
            tvTotalFree = view.findViewById(R.id.tv_total_free_oos);
            tvDelivery = view.findViewById(R.id.tv_cart_delivery);
            tvPackaging = view.findViewById(R.id.tv_packaging);
            imgPreorder = view.findViewById(R.id.cart_ic_preorder);
            rlDeliveryDetail = view.findViewById(R.id.cart_delivery_detail);
            tvVIP = view.findViewById(R.id.tvVIP);
        }

        private void loadChildViewImage(CartItemModel cartItem) {
            String photoUrl = cartItem.getThumbnail();
            GlideImageLoader.loadImage(context, imgCartTheme, photoUrl);
        }

        /**
         * Any status other than 1 or 2 hides the icon.
         */
        private void loadChildViewPriceStatus(CartItemModel cartItem) {
            // 1: price went down, 2: price went up
            switch (cartItem.getStatusPrice()) {
                case 1:
                    imgIconUpDown.setVisibility(View.VISIBLE);
                    // Resources.getDrawable with a theme exists from Lollipop on, and older
                    // devices use the single-argument form. The theme taken is the application
                    // context's, not the row's.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                        imgIconUpDown.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_price_down, context.getApplicationContext().getTheme()));
                    } else {
                        imgIconUpDown.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_price_down));
                    }

                    break;
                case 2:
                    imgIconUpDown.setVisibility(View.VISIBLE);
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                        imgIconUpDown.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_price_up, context.getApplicationContext().getTheme()));
                    } else {
                        imgIconUpDown.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_price_up));
                    }

                    break;
                default:
                    imgIconUpDown.setVisibility(View.GONE);
                    break;
            }
        }

        private void loadChildViewPackaging(CartItemModel cartItem) {
            // The text always starts with a space. The secondary unit wins, then the weight in
            // parentheses, then the unit: weight "500g" gives " (500g)", an empty weight with unit
            // "kg" gives " kg", and both empty leave just " ".
            String packaging = " ";
            if (cartItem.isUsingSecondaryUnit()) {
                packaging += cartItem.getSecondaryUnit();
            } else {
                String unit = cartItem.getUnit();
                String weight = cartItem.getPackaging();
                if (!TextUtils.isEmpty(weight)) {
                    packaging += "(" + weight + ")";
                } else if (!TextUtils.isEmpty(unit)) {
                    packaging += unit;
                }
            }
            tvPackaging.setText(Util.applyKerning(packaging, letterSpacing));
        }

        private void loadChildViewDeliveryTime(CartItemModel cartItem) {
            // The flag starts as one-hour delivery and is switched off by each failing check in
            // turn: a non-empty canOrderAfter, a canOrderAt not before the current time, being
            // over working time, or a non-empty close-store text for the item's store.
            boolean isOneHourDelivery = true;
            try {
                isOneHourDelivery = TextUtils.isEmpty(cartItem.getCanOrderAfter());
                if (isOneHourDelivery && !TextUtils.isEmpty(cartItem.getCanOrderAt())) {
                    boolean beforeCurrentTime = cartItem.beforeCurrentTime(cartItem.getCanOrderAt());
                    isOneHourDelivery = beforeCurrentTime;
                }

                if (isOneHourDelivery && ReuseCodeUtils.isOverWorkingTime())
                    isOneHourDelivery = false;
                if (isOneHourDelivery) {
                    String closeStoreText = Util.showCloseStoreText(context, getStoreModel(cartItem.getStoreId()));
                    if (!TextUtils.isEmpty(closeStoreText)) {
                        isOneHourDelivery = false;
                    }
                }

            } catch (NullPointerException e) {
                e.printStackTrace();
            }

            if (isOneHourDelivery) {
                tvDelivery.setText(context.getResources().getString(R.string.delivery_one_hour).toUpperCase());
                tvDelivery.setTextColor(context.getResources().getColor(R.color.green));
                imgPreorder.setVisibility(View.GONE);
            } else {
                imgPreorder.setVisibility(View.VISIBLE);

                // An empty delivery string clears the previous text of the recycled view.
                if (!TextUtils.isEmpty(cartItem.getDelivery()))
                    tvDelivery.setText(cartItem.getDelivery().toUpperCase());
                else
                    tvDelivery.setText("");

                // Both branches set the color filter and the text color, so a recycled row does
                // not keep the other state's colors.
                if (cartItem.isLatest()) {
                    imgPreorder.setColorFilter(context.getResources().getColor(R.color.orange));
                    tvDelivery.setTextColor(context.getResources().getColor(R.color.orange));
                } else {
                    imgPreorder.setColorFilter(null);
                    tvDelivery.setTextColor(context.getResources().getColor(R.color.gray));
                }
            }
        }

        private void loadChildViewPrice(CartItemModel item) {
            double amount;
            // With no profile or a non-VIP one, the regular price is used. Example: price 20000
            // and quantity 1.5 give a total of 30000 in green, while a VIP with priceVIP 18000
            // sees 27000 in orange.
            if (userProfile != null && userProfile.isVIP()) {
                amount = item.getPriceVIP() * item.getQuantity();
                productTotalLayout.setTextValueColor(R.color.orange);
            } else {
                amount = item.getPrice() * item.getQuantity();
                productTotalLayout.setTextValueColor(R.color.green);
            }

            // A total at or below 0.000001 hides the total and shows the free label instead; this
            // covers zero and negative results. Any gift product is treated the same way.
            if (amount <= 1.E-6 || item.isGiftProduct()) {
                tvQuantity.setVisibility(View.VISIBLE);
                productTotalLayout.setVisibility(View.GONE);
                tvTotalFree.setVisibility(View.VISIBLE);
            } else {
                productTotalLayout.setValue(amount);
                productTotalLayout.setVisibility(View.VISIBLE);
                tvTotalFree.setVisibility(View.GONE);
            }
        }

        /**
         * Scans MyGlobal's company list in order, matching storeCode against the first entry of
         * each company's stores. It returns null when nothing matches or the list is missing or
         * empty.
         */
        private CompanyDbModel getStoreModel(String storeCode) {
            try {
                ArrayList<CompanyDbModel> listCompany = MyGlobal.getInstance().getListCompany();
                if (listCompany != null && listCompany.size() > 0) {
                    for (int i = 0, length = listCompany.size(); i < length; i++) {
                        CompanyDbModel storeModel = listCompany.get(i);
                        if (null != storeModel) {
                            // A failure on one company, such as a null stores list or a null
                            // storeCode, is logged and the scan moves on, so a null storeCode ends
                            // with null.
                            try {
                                if (storeModel.getStores().size() > 0 && storeCode.equals(storeModel.getStores().get(0))) {
                                    return storeModel;
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }
    }

}
