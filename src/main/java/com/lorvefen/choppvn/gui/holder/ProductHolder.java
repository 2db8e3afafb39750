/*
 * Fills one recycled list row with a product's name, brand, unit, cart quantity, prices, status
 * badge, pre-order mark and cashback label, and loads its image. bind is the main entry: it first
 * shows the product item and hides the see-all item, then works through each part in a fixed
 * order. Later steps override earlier ones, so the VIP price and colour replace the regular price
 * and colour set before them. The signed-in profile is read once, when the holder is created, and
 * decides the VIP branches of every later bind. setImage is a separate call that loads the picture
 * and records the chosen link on the model.
 */
package com.lorvefen.choppvn.gui.holder;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.database.UserProfileDao;
import com.lorvefen.choppvn.gui.customview.MoneyLayout;
import com.lorvefen.choppvn.model.ProductDbModel;
import com.lorvefen.choppvn.model.UserProfileModel;
import com.lorvefen.choppvn.utility.FontUtils;
import com.lorvefen.choppvn.utility.GlideImageLoader;
import com.lorvefen.choppvn.utility.LanguageSupport;
import com.lorvefen.choppvn.utility.MyTextUtils;
import com.lorvefen.choppvn.utility.Util;

import java.text.DecimalFormat;

import org.atteo.evo.inflector.English;
import com.lorvefen.choppvn.constant.Constant;

public class ProductHolder extends RecyclerView.ViewHolder {

    /**
     * Each view field is filled when ButterKnife.bind runs in the constructor through the matching
     * _ViewBinding class, so every one of these ids must exist in the row layout.
     */
    @BindView(R.id.item_product)
    public FrameLayout itemProduct;
    @BindView(R.id.item_see_all)
    public LinearLayout itemSeeAll;
    @BindView(R.id.load_more_progress_bar)
    public FrameLayout loadMoreProgressBar;
    @BindView(R.id.image_progress_bar)
    public ProgressBar progressBar;
    @BindView(R.id.layout_root_product_item)
    public FrameLayout layoutRoot;
    @BindView(R.id.img_product)
    public ImageView imgProduct;
    @BindView(R.id.tv_store_status)
    public TextView tvStoreStatus;
    @BindView(R.id.tv_per_discount)
    public TextView tvPerDiscount;
    @BindView(R.id.tv_retail_price)
    public TextView tvRetailPrice;
    @BindView(R.id.tv_brand)
    public TextView tvBrand;
    @BindView(R.id.tv_product_name)
    public TextView tvProductName;
    @BindView(R.id.layout_product_price)
    public MoneyLayout moneyLayout;
    @BindView(R.id.tv_product_unit)
    public TextView tvProductUnit;
    @BindView(R.id.tv_quantity)
    public TextView tvQuantity;
    @BindView(R.id.tvVIP)
    public TextView tvVIP;
    @BindView(R.id.layout_click_effect)
    public ViewGroup layoutClickEffect;
    @BindView(R.id.img_preorder)
    public ImageView imgPreOrder;
    @BindView(R.id.ic_cashback)
    public ImageView icCashback;
    @BindView(R.id.ll_cashback_label)
    public LinearLayout llCashbackLabel;
    @BindView(R.id.tv_cashback_amount)
    public MoneyLayout tvCashbackAmount;

    private DecimalFormat mDecimalFormat;

    /**
     * Captured only at construction, so a VIP change after that is not seen by this holder.
     */
    private UserProfileModel userProfile;

    public ProductHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mDecimalFormat = new DecimalFormat("0.00");
        userProfile = UserProfileDao.getUserProfile();
    }

    /**
     * Any exception thrown in a step is printed and ends the bind. The views after that step then
     * keep whatever an earlier bind on this recycled holder set.
     */
    public void bind(ProductDbModel productModel, Context context) {
        // A recycled holder may last have shown the see-all item or been hidden by the empty-item
        // check below, so all three containers are reset first.
        itemProduct.setVisibility(View.VISIBLE);
        itemSeeAll.setVisibility(View.GONE);
        layoutRoot.setVisibility(View.VISIBLE);

        try {
            // For VIP users the struck-through price is the retail price when it is above the VIP
            // price, otherwise the regular price when that is above it. Example: retail 0, price
            // 120, VIP 100 strikes through 120. If neither is above the VIP price, both labels are
            // hidden. With hasLowerPrice the struck value is scaled like the VIP price further down.
            if (userProfile != null && userProfile.isVIP()) {
                double priceRetail = 0;
                if (productModel.getRetailPrice() > 0
                        && productModel.getRetailPrice()
                        > productModel.getPriceVIP()) {
                    priceRetail = productModel.getRetailPrice();
                } else if (productModel.getPrice() > 0
                        && productModel.getPrice()
                        > productModel.getPriceVIP()) {
                    priceRetail = productModel.getPrice();
                }
                if (priceRetail != 0) {
                    tvRetailPrice.setVisibility(View.VISIBLE);
                    tvPerDiscount.setVisibility(View.VISIBLE);
                    tvRetailPrice.setText(Html.fromHtml(Util.setValue(productModel.scaledForDisplay(priceRetail), context)));
                    tvRetailPrice.setPaintFlags(tvRetailPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                    // The percentage compares the unscaled struck price with the VIP price.
                    tvPerDiscount.setText("-" + Util.getPercentDiscount(priceRetail, productModel.getPriceVIP()));
                } else {
                    tvRetailPrice.setVisibility(View.GONE);
                    tvPerDiscount.setVisibility(View.GONE);
                }
            } else {
                // Non-VIP users get a struck-through retail price only for published items whose
                // retail price is above the current price. For example, retail 150 and price 120
                // shows 150 struck, with the discount of 120 against 150.
                if (productModel.isPublished() && productModel.getRetailPrice() > 0 && productModel.getRetailPrice() > productModel.getPrice()) {
                    tvRetailPrice.setVisibility(View.VISIBLE);
                    tvPerDiscount.setVisibility(View.VISIBLE);
                    double pricePromotion = productModel.getRetailPrice();
                    // With hasLowerPrice the struck price is multiplied by the display factor so
                    // it matches the scaled price shown below, while the percentage still uses the
                    // unscaled prices.
                    if (productModel.hasLowerPrice()) {
                        pricePromotion = MyTextUtils.roundDoubleValueToDouble(productModel.getRetailPrice() * productModel.getDisplayFactor());
                    } else {
                        pricePromotion = MyTextUtils.roundDoubleValueToDouble(pricePromotion);
                    }
                    tvRetailPrice.setText(Html.fromHtml(Util.setValue(pricePromotion, context)));
                    tvRetailPrice.setPaintFlags(tvRetailPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                    tvPerDiscount.setText("-" + Util.getPercentDiscount(productModel.getRetailPrice(), productModel.getPrice()));
                } else {
                    tvRetailPrice.setVisibility(View.GONE);
                    tvPerDiscount.setVisibility(View.GONE);
                }
            }

            tvProductName.setText(productModel.getName());

            // This is the base price. For VIP users it is replaced by the VIP price further down,
            // and the cashback step reads whichever value is left on the layout.
            if (productModel.hasLowerPrice()) {
                moneyLayout.setValue(productModel.getPrice() * productModel.getDisplayFactor());
            } else {
                moneyLayout.setValue(productModel.getPrice());
            }
            // An empty brand falls back to the origin.
            String originBrand = productModel.getBrand();
            if (TextUtils.isEmpty(originBrand)) {
                originBrand = productModel.getOrigin();
            }
            tvBrand.setText(Util.applyKerning(originBrand, 0.2f));

            // The unit label is the display unit for hasLowerPrice items, otherwise the packaging,
            // otherwise the per-unit string built from the plain unit.
            String unit = productModel.getPackaging();
            if (productModel.hasLowerPrice()) {
                unit = productModel.getDisplayUnit();
            } else if (TextUtils.isEmpty(unit)) {
                unit = String.format(context.getString(R.string.per), productModel.getUnit());
            }
            tvProductUnit.setText(Util.applyKerning(unit, 0.2f));

            // The cart quantity label is shown only above Constant.ZERO, as the formatted amount,
            // a space and the unit.
            double amount = productModel.getQuantityFromCart();
            if (amount > Constant.ZERO) {
                String unitProduct = productModel.getUnit();
                String quantityStr = MyTextUtils.formatQuantityFloatValue(amount, context);
                String value = quantityStr + " ";

                try {
                    // The unit is pluralised only when the language code is 2 and the amount
                    // differs from 1 by more than Constant.ZERO, so 3 with unit "bag" gives "bags"
                    // while 1 keeps "bag". A failure here is caught on its own, so the singular
                    // unit is still shown.
                    if (LanguageSupport.getCurrentLanguageInt(context) == 2
                            && Math.abs(amount - 1d) > Constant.ZERO) {
                        unitProduct = English.plural(unitProduct);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                value += unitProduct;
                tvQuantity.setText(value);
                tvQuantity.setVisibility(View.VISIBLE);
            } else {
                tvQuantity.setVisibility(View.GONE);
            }

            // Only "seasonal" and "limited" map to localized strings; any other non-empty value is
            // shown as it is in the badge.
            String text = productModel.getStockStability();
            if (!TextUtils.isEmpty(text)) {
                switch (text) {
                    case "seasonal":
                        text = context.getResources().getString(R.string.product_availability_seasonal);
                        break;
                    case "limited":
                        text = context.getResources().getString(R.string.product_availability_limited);
                        break;
                }
            }

            // Badge priority is unpublished first, then sold out when the available quantity is at
            // or below Constant.ZERO, then the stability text, otherwise no badge.
            if (!productModel.isPublished()) {
                tvStoreStatus.setText(context.getString(R.string.unpublished));
                tvStoreStatus.setBackgroundColor(context.getResources().getColor(R.color.yellow));
                tvStoreStatus.setVisibility(View.VISIBLE);
                // Colours set in this block can be replaced by the VIP step below, which applies
                // orange for VIP users and for hot deals.
                moneyLayout.setTextValueColor(R.color.gray);
            } else {
                if (productModel.getAvailableQuantity() <= Constant.ZERO) {
                    tvStoreStatus.setText(context.getString(R.string.sold_out));
                    tvStoreStatus.setBackgroundColor(context.getResources().getColor(R.color.yellow));
                    tvStoreStatus.setVisibility(View.VISIBLE);
                    moneyLayout.setTextValueColor(R.color.green);
                } else {
                    if (!TextUtils.isEmpty(text)) {
                        tvStoreStatus.setText(text);
                        tvStoreStatus.setBackgroundColor(context.getResources().getColor(R.color.line_light_gray));
                        tvStoreStatus.setVisibility(View.VISIBLE);
                        moneyLayout.setTextValueColor(R.color.green);
                    } else {
                        tvStoreStatus.setVisibility(View.GONE);
                        moneyLayout.setTextValueColor(R.color.green);
                    }
                }
            }

            moneyLayout.setStyleface(FontUtils.INSTANCE.getLatoBlack900());

            // This runs after the badge, so its orange wins. VIP users also get the VIP price,
            // passed through scaledForDisplay, in place of the base price.
            if (userProfile != null) {
                if (userProfile.isVIP()) {
                    moneyLayout.setTextValueColor(R.color.orange);
                    moneyLayout.setValue(productModel.scaledForDisplay(productModel.getPriceVIP()));
                } else {
                    hideVIP(moneyLayout, productModel);
                }
            } else {
                hideVIP(moneyLayout, productModel);
            }

            // A non-empty canOrderAfter always shows the pre-order mark. Otherwise a non-empty
            // canOrderAt shows it until beforeCurrentTime reports that time as passed. equals is
            // called on the returned string, so a null value throws and the outer catch ends the
            // bind.
            String canOrderAfter = productModel.getCanOrderAfter();
            if (!canOrderAfter.equals("")) {
                imgPreOrder.setVisibility(View.VISIBLE);
            } else {
                String canOrderAt = productModel.getCanOrderAt();
                if (!canOrderAt.equals("")) {
                    if (productModel.beforeCurrentTime(canOrderAt)) {
                        imgPreOrder.setVisibility(View.GONE);
                    } else {
                        imgPreOrder.setVisibility(View.VISIBLE);
                    }
                } else {
                    imgPreOrder.setVisibility(View.GONE);
                }
            }

            // A cashback below 1 is a fraction of the base price, or of the display-scaled price,
            // not of the VIP price; a value at or above 1 is used as an amount. For example, 0.05
            // with price 200 and no lower price gives 10. The label is hidden when the cashback is
            // zero or the money layout holds zero.
            double cashback = productModel.getCashback();
            if (cashback != 0 && moneyLayout.getValue() != 0) {
                if (cashback < 1) {
                    cashback = cashback * (productModel.hasLowerPrice() ?
                            productModel.getPrice() * productModel.getDisplayFactor() :
                            productModel.getPrice());
                }
                tvCashbackAmount.setValue(cashback);
                llCashbackLabel.setVisibility(View.VISIBLE);
            } else {
                llCashbackLabel.setVisibility(View.GONE);
            }

            // Hide unpublished items that have neither a name nor a thumbnail
            try {
                if (!productModel.isPublished()
                        && productModel.getName().isEmpty()
                        && productModel.getThumbnail2x().isEmpty()) {

                    layoutRoot.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // This is reached when an unpublished item has a null name or thumbnail, so those
                // rows are hidden as well.
                e.printStackTrace();
                layoutRoot.setVisibility(View.GONE);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This is the non-VIP path. It hides the VIP tag and turns the price orange whenever the
     * retail price is above the price, whatever the published flag, so it overrides the gray set
     * for unpublished items.
     */
    private void hideVIP(MoneyLayout moneyLayout, ProductDbModel productModel) {
        tvVIP.setVisibility(View.GONE);
        boolean isHotDeal =
                (productModel.getRetailPrice() > 0 && productModel.getRetailPrice() > productModel.getPrice());
        if (isHotDeal) {
            moneyLayout.setTextValueColor(R.color.orange);
        }
    }

    /**
     * A non-empty quickLink argument wins over the model's stored link. The chosen link is written
     * back, so a later call with an empty argument reuses it.
     */
    public void setImage(ProductDbModel productModel, Context context, String quickLink) {
        String linkAvatar2x = productModel.getQuickLink();

        if (TextUtils.isEmpty(quickLink)) {
            quickLink = linkAvatar2x;
        }

        // Clearing the old bitmap first keeps a recycled row from showing the previous product
        // while the new image loads.
        imgProduct.setImageBitmap(null);
        GlideImageLoader.loadImage(context, imgProduct, quickLink);
        productModel.setQuickLink(quickLink);
    }
}
