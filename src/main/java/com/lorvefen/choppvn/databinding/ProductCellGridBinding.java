/*
 * Binds a view tree inflated from the product_cell_grid layout and exposes each required child
 * view as a public final field, so callers do not repeat findViewById calls. A caller gets an
 * instance in one of two ways: inflate, which inflates the layout and hands the new root to bind,
 * or bind directly on a root it already holds. bind resolves every child up front and throws a
 * NullPointerException naming the first missing ID, so a returned binding never has a null field.
 * The instance holds no other state, and getRoot and layoutRootProductItem both return the same
 * FrameLayout root.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.MoneyLayout;
import com.lorvefen.choppvn.gui.customview.RatioLinearLayout;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class ProductCellGridBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RatioLinearLayout activityMainRatioLayout;

  @NonNull
  public final LinearLayout fieldProductGridIcons;

  @NonNull
  public final ImageView icCashback;

  @NonNull
  public final ProgressBar imageProgressBar;

  @NonNull
  public final ImageView imgPreorder;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final ImageView imgSeeAll;

  @NonNull
  public final FrameLayout itemProduct;

  @NonNull
  public final LinearLayout itemSeeAll;

  @NonNull
  public final FrameLayout layoutClickEffect;

  @NonNull
  public final MoneyLayout layoutProductPrice;

  /**
   * Holds the same object as rootView; bind fills it by casting the root itself rather than by
   * searching for a child ID.
   */
  @NonNull
  public final FrameLayout layoutRootProductItem;

  @NonNull
  public final LinearLayout llCashbackLabel;

  @NonNull
  public final FrameLayout loadMoreProgressBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TVFontLato tvBrand;

  @NonNull
  public final MoneyLayout tvCashbackAmount;

  @NonNull
  public final TVFontLato tvPerDiscount;

  @NonNull
  public final TVFontLato tvProductName;

  @NonNull
  public final TVFontLato tvProductUnit;

  @NonNull
  public final TVFontLato tvQuantity;

  @NonNull
  public final TVFontLato tvRetailPrice;

  @NonNull
  public final TVFontLato tvSeeAll;

  @NonNull
  public final TVFontLato tvStoreStatus;

  @NonNull
  public final TextView tvVIP;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor stores them without further checks.
   */
  private ProductCellGridBinding(@NonNull FrameLayout rootView,
      @NonNull RatioLinearLayout activityMainRatioLayout,
      @NonNull LinearLayout fieldProductGridIcons, @NonNull ImageView icCashback,
      @NonNull ProgressBar imageProgressBar, @NonNull ImageView imgPreorder,
      @NonNull ImageView imgProduct, @NonNull ImageView imgSeeAll,
      @NonNull FrameLayout itemProduct, @NonNull LinearLayout itemSeeAll,
      @NonNull FrameLayout layoutClickEffect, @NonNull MoneyLayout layoutProductPrice,
      @NonNull FrameLayout layoutRootProductItem, @NonNull LinearLayout llCashbackLabel,
      @NonNull FrameLayout loadMoreProgressBar, @NonNull ProgressBar progressBar,
      @NonNull TVFontLato tvBrand, @NonNull MoneyLayout tvCashbackAmount,
      @NonNull TVFontLato tvPerDiscount, @NonNull TVFontLato tvProductName,
      @NonNull TVFontLato tvProductUnit, @NonNull TVFontLato tvQuantity,
      @NonNull TVFontLato tvRetailPrice, @NonNull TVFontLato tvSeeAll,
      @NonNull TVFontLato tvStoreStatus, @NonNull TextView tvVIP) {
    this.rootView = rootView;
    this.activityMainRatioLayout = activityMainRatioLayout;
    this.fieldProductGridIcons = fieldProductGridIcons;
    this.icCashback = icCashback;
    this.imageProgressBar = imageProgressBar;
    this.imgPreorder = imgPreorder;
    this.imgProduct = imgProduct;
    this.imgSeeAll = imgSeeAll;
    this.itemProduct = itemProduct;
    this.itemSeeAll = itemSeeAll;
    this.layoutClickEffect = layoutClickEffect;
    this.layoutProductPrice = layoutProductPrice;
    this.layoutRootProductItem = layoutRootProductItem;
    this.llCashbackLabel = llCashbackLabel;
    this.loadMoreProgressBar = loadMoreProgressBar;
    this.progressBar = progressBar;
    this.tvBrand = tvBrand;
    this.tvCashbackAmount = tvCashbackAmount;
    this.tvPerDiscount = tvPerDiscount;
    this.tvProductName = tvProductName;
    this.tvProductUnit = tvProductUnit;
    this.tvQuantity = tvQuantity;
    this.tvRetailPrice = tvRetailPrice;
    this.tvSeeAll = tvSeeAll;
    this.tvStoreStatus = tvStoreStatus;
    this.tvVIP = tvVIP;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the outermost FrameLayout of the cell, which is the view a caller places into its
    // container.
    return rootView;
  }

  @NonNull
  public static ProductCellGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout parameters from a container until it
    // is added to one later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductCellGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below; the parent is still passed
    // so the inflater can build layout parameters that match the parent's type.
    View root = inflater.inflate(R.layout.product_cell_grid, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; parent must then be non-null, because calling
      // addView on a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductCellGridBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump to the single error path after it. id is
    // assigned before each lookup, so on break it still holds the ID that was not found. Lookups
    // run in this fixed order, so when several IDs are absent only the first one in this order is
    // reported.
    missingId: {
      id = R.id.activity_main_ratio_layout;
      // findViewById searches rootView and its descendants and casts the match to the declared
      // type. A view with this ID but a different class therefore throws ClassCastException here
      // instead of breaking out of the block.
      RatioLinearLayout activityMainRatioLayout = rootView.findViewById(id);
      if (activityMainRatioLayout == null) {
        break missingId;
      }

      id = R.id.field_product_grid_icons;
      LinearLayout fieldProductGridIcons = rootView.findViewById(id);
      if (fieldProductGridIcons == null) {
        break missingId;
      }

      id = R.id.ic_cashback;
      ImageView icCashback = rootView.findViewById(id);
      if (icCashback == null) {
        break missingId;
      }

      id = R.id.image_progress_bar;
      ProgressBar imageProgressBar = rootView.findViewById(id);
      if (imageProgressBar == null) {
        break missingId;
      }

      id = R.id.img_preorder;
      ImageView imgPreorder = rootView.findViewById(id);
      if (imgPreorder == null) {
        break missingId;
      }

      id = R.id.img_product;
      ImageView imgProduct = rootView.findViewById(id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.img_see_all;
      ImageView imgSeeAll = rootView.findViewById(id);
      if (imgSeeAll == null) {
        break missingId;
      }

      id = R.id.item_product;
      FrameLayout itemProduct = rootView.findViewById(id);
      if (itemProduct == null) {
        break missingId;
      }

      id = R.id.item_see_all;
      LinearLayout itemSeeAll = rootView.findViewById(id);
      if (itemSeeAll == null) {
        break missingId;
      }

      id = R.id.layout_click_effect;
      FrameLayout layoutClickEffect = rootView.findViewById(id);
      if (layoutClickEffect == null) {
        break missingId;
      }

      id = R.id.layout_product_price;
      MoneyLayout layoutProductPrice = rootView.findViewById(id);
      if (layoutProductPrice == null) {
        break missingId;
      }

      // No lookup here: the root itself fills this field. The cast throws ClassCastException if
      // the root is not a FrameLayout, and that happens only after the earlier lookups have
      // succeeded.
      FrameLayout layoutRootProductItem = (FrameLayout) rootView;

      id = R.id.ll_cashback_label;
      LinearLayout llCashbackLabel = rootView.findViewById(id);
      if (llCashbackLabel == null) {
        break missingId;
      }

      id = R.id.load_more_progress_bar;
      FrameLayout loadMoreProgressBar = rootView.findViewById(id);
      if (loadMoreProgressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_brand;
      TVFontLato tvBrand = rootView.findViewById(id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tv_cashback_amount;
      MoneyLayout tvCashbackAmount = rootView.findViewById(id);
      if (tvCashbackAmount == null) {
        break missingId;
      }

      id = R.id.tv_per_discount;
      TVFontLato tvPerDiscount = rootView.findViewById(id);
      if (tvPerDiscount == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TVFontLato tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_unit;
      TVFontLato tvProductUnit = rootView.findViewById(id);
      if (tvProductUnit == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TVFontLato tvQuantity = rootView.findViewById(id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_retail_price;
      TVFontLato tvRetailPrice = rootView.findViewById(id);
      if (tvRetailPrice == null) {
        break missingId;
      }

      id = R.id.tv_see_all;
      TVFontLato tvSeeAll = rootView.findViewById(id);
      if (tvSeeAll == null) {
        break missingId;
      }

      id = R.id.tv_store_status;
      TVFontLato tvStoreStatus = rootView.findViewById(id);
      if (tvStoreStatus == null) {
        break missingId;
      }

      id = R.id.tvVIP;
      TextView tvVIP = rootView.findViewById(id);
      if (tvVIP == null) {
        break missingId;
      }

      // Reached only when every lookup found a view, which is what makes all public fields
      // non-null.
      return new ProductCellGridBinding((FrameLayout) rootView, activityMainRatioLayout,
          fieldProductGridIcons, icCashback, imageProgressBar, imgPreorder, imgProduct, imgSeeAll,
          itemProduct, itemSeeAll, layoutClickEffect, layoutProductPrice, layoutRootProductItem,
          llCashbackLabel, loadMoreProgressBar, progressBar, tvBrand, tvCashbackAmount,
          tvPerDiscount, tvProductName, tvProductUnit, tvQuantity, tvRetailPrice, tvSeeAll,
          tvStoreStatus, tvVIP);
    }
    // Example: if the layout lacks tv_brand, every lookup before it succeeds and the break leaves
    // id equal to R.id.tv_brand. getResourceName then yields a name of the form
    // package:id/tv_brand, and the exception message is Missing required view with ID: followed by
    // that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
