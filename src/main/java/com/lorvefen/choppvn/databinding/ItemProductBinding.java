/*
 * Lets callers reach the views of the item_product layout through typed fields instead of repeated
 * lookups. A caller either uses one of the inflate overloads, which inflate the layout and pass
 * its root to bind, or calls bind directly on a view inflated elsewhere. bind looks up each
 * required ID in a fixed order and passes the results to the private constructor, so an instance
 * exists only when every view was found. Every field is final and set once, so a binding stays
 * tied to the views it was built from.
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

public final class ItemProductBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RatioLinearLayout activityMainRatioLayout;

  @NonNull
  public final LinearLayout fieldProductGridIcons;

  @NonNull
  public final ImageView icCashback;

  @NonNull
  public final ImageView imgPreorder;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final ProgressBar imgProgressBar;

  @NonNull
  public final ImageView imgSeeAll;

  /**
   * A FrameLayout with ID item_product found inside the root; it is a different view from the root
   * held in rootView and layoutRootProductItem.
   */
  @NonNull
  public final FrameLayout itemProduct;

  @NonNull
  public final LinearLayout itemSeeAll;

  @NonNull
  public final FrameLayout layoutClickEffect;

  /**
   * Not looked up by ID: bind fills it with the root view cast to FrameLayout, so it is always the
   * same object as getRoot().
   */
  @NonNull
  public final FrameLayout layoutRootProductItem;

  @NonNull
  public final LinearLayout llCashbackLabel;

  @NonNull
  public final FrameLayout loadMoreProgressBar;

  @NonNull
  public final MoneyLayout moneyLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TVFontLato tvBrand;

  /**
   * Held as a MoneyLayout, so bind assigns the tv_cashback_amount lookup to that type; a view of
   * any other class with this ID makes bind throw ClassCastException.
   */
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
   * Private, so instances come only from bind, after every argument has been checked for null; the
   * arguments are stored as given, in field order.
   */
  private ItemProductBinding(@NonNull FrameLayout rootView,
      @NonNull RatioLinearLayout activityMainRatioLayout,
      @NonNull LinearLayout fieldProductGridIcons, @NonNull ImageView icCashback,
      @NonNull ImageView imgPreorder, @NonNull ImageView imgProduct,
      @NonNull ProgressBar imgProgressBar, @NonNull ImageView imgSeeAll,
      @NonNull FrameLayout itemProduct, @NonNull LinearLayout itemSeeAll,
      @NonNull FrameLayout layoutClickEffect, @NonNull FrameLayout layoutRootProductItem,
      @NonNull LinearLayout llCashbackLabel, @NonNull FrameLayout loadMoreProgressBar,
      @NonNull MoneyLayout moneyLayout, @NonNull ProgressBar progressBar, @NonNull TVFontLato tvBrand,
      @NonNull MoneyLayout tvCashbackAmount, @NonNull TVFontLato tvPerDiscount,
      @NonNull TVFontLato tvProductName, @NonNull TVFontLato tvProductUnit,
      @NonNull TVFontLato tvQuantity, @NonNull TVFontLato tvRetailPrice,
      @NonNull TVFontLato tvSeeAll, @NonNull TVFontLato tvStoreStatus, @NonNull TextView tvVIP) {
    this.rootView = rootView;
    this.activityMainRatioLayout = activityMainRatioLayout;
    this.fieldProductGridIcons = fieldProductGridIcons;
    this.icCashback = icCashback;
    this.imgPreorder = imgPreorder;
    this.imgProduct = imgProduct;
    this.imgProgressBar = imgProgressBar;
    this.imgSeeAll = imgSeeAll;
    this.itemProduct = itemProduct;
    this.itemSeeAll = itemSeeAll;
    this.layoutClickEffect = layoutClickEffect;
    this.layoutRootProductItem = layoutRootProductItem;
    this.llCashbackLabel = llCashbackLabel;
    this.loadMoreProgressBar = loadMoreProgressBar;
    this.moneyLayout = moneyLayout;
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

  /**
   * Returns the root narrowed to FrameLayout, the type bind cast it to, so callers need no cast of
   * their own to use FrameLayout members.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; with a null parent, LayoutInflater does not
   * turn the root's layout_ attributes into layout params, so whoever adds the view supplies them.
   */
  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so LayoutInflater returns the layout root rather than the parent; a
    // non-null parent is still used to build the root's layout params from its layout_ attributes.
    View root = inflater.inflate(R.layout.item_product, parent, false);
    // Attaching is done here by hand; when attachToParent is true, parent must be non-null, or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the exception comes after the root
    // has already been added to the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the expected IDs, such as a row inflated by an adapter;
   * findViewById checks the view itself and then its descendants and returns the first match.
   */
  @NonNull
  public static ItemProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so after a break it holds the ID that came back null;
    // for example, if img_product is absent, the four lookups before it succeed, id equals
    // R.id.img_product and the exception names that ID.
    missingId: {
      id = R.id.activity_main_ratio_layout;
      // findViewById takes its return type from the variable, so a view with this ID but of
      // another class throws ClassCastException here instead of the missing-view exception.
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

      id = R.id.img_progress_bar;
      ProgressBar imgProgressBar = rootView.findViewById(id);
      if (imgProgressBar == null) {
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

      // The root is cast rather than looked up, and id is left unchanged; a root that is not a
      // FrameLayout throws ClassCastException, but only once the ten lookups above have succeeded,
      // since any missing one breaks out first.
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

      // Reached only when every lookup returned non-null; rootView is cast again for the first
      // argument, which yields the same object as layoutRootProductItem.
      return new ItemProductBinding((FrameLayout) rootView, activityMainRatioLayout,
          fieldProductGridIcons, icCashback, imgPreorder, imgProduct, imgProgressBar, imgSeeAll,
          itemProduct, itemSeeAll, layoutClickEffect, layoutRootProductItem, llCashbackLabel,
          loadMoreProgressBar, moneyLayout, progressBar, tvBrand, tvCashbackAmount, tvPerDiscount,
          tvProductName, tvProductUnit, tvQuantity, tvRetailPrice, tvSeeAll, tvStoreStatus, tvVIP);
    }
    // Turns the numeric ID into its package:type/name form for the message; getResourceName throws
    // Resources.NotFoundException if the ID has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull result of bind and the inflate
    // overloads: callers get either a complete binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
