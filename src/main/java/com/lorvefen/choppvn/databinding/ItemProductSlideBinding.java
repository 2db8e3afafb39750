/*
 * Wraps the item_product_slide layout in typed fields. inflate builds the view tree and passes its
 * root to bind, which finds each child view by id and stores it in a public final field through
 * the private constructor. bind checks the ids in a fixed order and throws a NullPointerException
 * naming the first one it cannot find, so an instance exists only when every looked-up view was
 * found. The root must be a SquareFrameLayout, and the same object is returned by getRoot() and
 * held in layoutRootProductItem.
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

public final class ItemProductSlideBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed as SquareFrameLayout because bind casts the view it receives
   * to that class.
   */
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

  /**
   * Refers to the same object as rootView: bind fills it by casting the root, not by an id lookup,
   * so it has no missing-view check of its own.
   */
  @NonNull
  public final SquareFrameLayout layoutRootProductItem;

  @NonNull
  public final FrameLayout loadMoreProgressBar;

  @NonNull
  public final MoneyLayout moneyLayout;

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
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * succeeded. Arguments are positional and many share a type, so the order in bind's call must
   * match this parameter list exactly; a swap would still compile.
   */
  private ItemProductSlideBinding(@NonNull SquareFrameLayout rootView,
      @NonNull LinearLayout fieldProductGridIcons, @NonNull ImageView icCashback,
      @NonNull ImageView imgOrigin, @NonNull ImageView imgPreorder, @NonNull ImageView imgProduct,
      @NonNull ImageView imgSeeAll, @NonNull FrameLayout itemProduct,
      @NonNull LinearLayout itemSeeAll, @NonNull FrameLayout layoutClickEffect,
      @NonNull SquareFrameLayout layoutRootProductItem, @NonNull FrameLayout loadMoreProgressBar,
      @NonNull MoneyLayout moneyLayout, @NonNull ProgressBar progressBar,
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
    this.layoutRootProductItem = layoutRootProductItem;
    this.loadMoreProgressBar = loadMoreProgressBar;
    this.moneyLayout = moneyLayout;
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
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no container to build LayoutParams from the root's
   * layout attributes, and the view is not attached anywhere.
   */
  @NonNull
  public static ItemProductSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so the inflater can take layout params from parent
   * while still returning the new root, then adds the root by hand when attachToParent is true. In
   * that case parent must not be null, because addView is called on it directly.
   */
  @NonNull
  public static ItemProductSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the ids in the order written and stops at the first absent one. For example, if the
   * layout lacks ic_cashback, the field_product_grid_icons lookup succeeds, id becomes
   * R.id.ic_cashback, findViewById returns null, and control jumps to the throw below; img_origin
   * and every later id are never searched.
   */
  @NonNull
  public static ItemProductSlideBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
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

      // This cast runs only after the first nine lookups succeed. A root of another type therefore
      // fails with ClassCastException rather than the missing-view error, unless one of those
      // earlier ids is already missing.
      SquareFrameLayout layoutRootProductItem = (SquareFrameLayout) rootView;

      id = R.id.load_more_progress_bar;
      FrameLayout loadMoreProgressBar = rootView.findViewById(id);
      if (loadMoreProgressBar == null) {
        break missingId;
      }

      id = R.id.money_layout;
      MoneyLayout moneyLayout = rootView.findViewById(id);
      if (moneyLayout == null) {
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

      // Unlike the other text fields, this lookup only needs a TextView, so any TextView subclass
      // under this id passes.
      id = R.id.tvVIP;
      TextView tvVIP = rootView.findViewById(id);
      if (tvVIP == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root is cast again here for the
      // rootView parameter.
      return new ItemProductSlideBinding((SquareFrameLayout) rootView, fieldProductGridIcons,
          icCashback, imgOrigin, imgPreorder, imgProduct, imgSeeAll, itemProduct, itemSeeAll,
          layoutClickEffect, layoutRootProductItem, loadMoreProgressBar, moneyLayout, progressBar,
          tvBrand, tvPerDiscount, tvProductName, tvProductUnit, tvQuantity, tvRetailPrice, tvSeeAll,
          tvStoreStatus, tvVIP);
    }
    // id still holds the value of the lookup that failed. getResourceName turns it into the
    // package:type/entry form, so the message names the view the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
