/*
 * Binds the product_cell_slide layout, whose root is a SquareFrameLayout, and exposes each
 * required child as a public final field, so callers read views without searching for them again.
 * inflate builds the tree and passes its root to bind, while bind can also be called on a root
 * that already exists. bind resolves every child in a fixed order and throws a
 * NullPointerException naming the first missing ID, so a returned binding never has a null field.
 * getRoot and layoutRootProductItem return the same root object, and the binding holds no other
 * state.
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
import com.lorvefen.choppvn.gui.customview.SquareFrameLayout;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class ProductCellSlideBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final LinearLayout fieldProductGridIcons;

  @NonNull
  public final ImageView icCashback;

  @NonNull
  public final ImageView imgOrigin;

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
   * Same object as rootView; bind sets it by casting the root rather than by looking up a child
   * ID.
   */
  @NonNull
  public final SquareFrameLayout layoutRootProductItem;

  @NonNull
  public final FrameLayout loadMoreProgressBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TVFontLato tvBrand;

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
   * Private, so the only way to build an instance is through bind, after every argument has been
   * checked for null.
   */
  private ProductCellSlideBinding(@NonNull SquareFrameLayout rootView,
      @NonNull LinearLayout fieldProductGridIcons, @NonNull ImageView icCashback,
      @NonNull ImageView imgOrigin, @NonNull ImageView imgPreorder, @NonNull ImageView imgProduct,
      @NonNull ImageView imgSeeAll, @NonNull FrameLayout itemProduct,
      @NonNull LinearLayout itemSeeAll, @NonNull FrameLayout layoutClickEffect,
      @NonNull MoneyLayout layoutProductPrice, @NonNull SquareFrameLayout layoutRootProductItem,
      @NonNull FrameLayout loadMoreProgressBar, @NonNull ProgressBar progressBar,
      @NonNull TVFontLato tvBrand, @NonNull TVFontLato tvPerDiscount,
      @NonNull TVFontLato tvProductName, @NonNull TVFontLato tvProductUnit,
      @NonNull TVFontLato tvQuantity, @NonNull TVFontLato tvRetailPrice,
      @NonNull TVFontLato tvSeeAll, @NonNull TVFontLato tvStoreStatus, @NonNull TextView tvVIP) {
    this.rootView = rootView;
    this.fieldProductGridIcons = fieldProductGridIcons;
    this.icCashback = icCashback;
    this.imgOrigin = imgOrigin;
    this.imgPreorder = imgPreorder;
    this.imgProduct = imgProduct;
    this.imgSeeAll = imgSeeAll;
    this.itemProduct = itemProduct;
    this.itemSeeAll = itemSeeAll;
    this.layoutClickEffect = layoutClickEffect;
    this.layoutProductPrice = layoutProductPrice;
    this.layoutRootProductItem = layoutRootProductItem;
    this.loadMoreProgressBar = loadMoreProgressBar;
    this.progressBar = progressBar;
    this.tvBrand = tvBrand;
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
  public SquareFrameLayout getRoot() {
    // Returns the SquareFrameLayout at the top of the cell, which a caller adds to its container.
    return rootView;
  }

  @NonNull
  public static ProductCellSlideBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root carries no container layout parameters until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductCellSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater, but still passes the parent so its layout parameter type can
    // be applied to the new root; attaching is done by hand below.
    View root = inflater.inflate(R.layout.product_cell_slide, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true; a null parent here throws NullPointerException from
      // addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductCellSlideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break out of this labeled block leaves id naming the view
    // that was absent, and the code after the block can report it. When several views are missing,
    // the earliest one in this order is the one reported.
    missingId: {
      id = R.id.field_product_grid_icons;
      // findViewById casts its match to the declared type, so a view with the right ID but a
      // different class fails with ClassCastException rather than taking the break.
      LinearLayout fieldProductGridIcons = rootView.findViewById(id);
      if (fieldProductGridIcons == null) {
        break missingId;
      }

      id = R.id.ic_cashback;
      ImageView icCashback = rootView.findViewById(id);
      if (icCashback == null) {
        break missingId;
      }

      id = R.id.img_origin;
      ImageView imgOrigin = rootView.findViewById(id);
      if (imgOrigin == null) {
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

      // The root fills this field without a lookup. The cast throws ClassCastException if the view
      // passed to bind is not a SquareFrameLayout, after the lookups above have already run.
      SquareFrameLayout layoutRootProductItem = (SquareFrameLayout) rootView;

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

      // Only reached when no lookup returned null, so all public fields of the new binding are
      // non-null.
      return new ProductCellSlideBinding((SquareFrameLayout) rootView, fieldProductGridIcons,
          icCashback, imgOrigin, imgPreorder, imgProduct, imgSeeAll, itemProduct, itemSeeAll,
          layoutClickEffect, layoutProductPrice, layoutRootProductItem, loadMoreProgressBar,
          progressBar, tvBrand, tvPerDiscount, tvProductName, tvProductUnit, tvQuantity,
          tvRetailPrice, tvSeeAll, tvStoreStatus, tvVIP);
    }
    // Example: if img_origin is missing, the first lookups succeed, id is left at R.id.img_origin,
    // getResourceName returns a name ending in id/img_origin, and the exception message is Missing
    // required view with ID: followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
