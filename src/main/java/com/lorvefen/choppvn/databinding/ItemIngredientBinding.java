/*
 * Binds the item_ingredient layout: a LinearLayout root holding a check icon, a product image and
 * three TVFontLato texts for name, unit and store status. bind exposes the root twice, as getRoot
 * and as itemRoot, and then resolves the five children by id. If any child is missing, bind throws
 * and no binding is created.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class ItemIngredientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final ImageView ivCheckProduct;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final TVFontLato tvProductName;

  @NonNull
  public final TVFontLato tvProductUnit;

  @NonNull
  public final TVFontLato tvStoreStatus;

  private ItemIngredientBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemRoot,
      @NonNull ImageView ivCheckProduct, @NonNull ImageView ivProduct,
      @NonNull TVFontLato tvProductName, @NonNull TVFontLato tvProductUnit,
      @NonNull TVFontLato tvStoreStatus) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.ivCheckProduct = ivCheckProduct;
    this.ivProduct = ivProduct;
    this.tvProductName = tvProductName;
    this.tvProductUnit = tvProductUnit;
    this.tvStoreStatus = tvStoreStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIngredientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIngredientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, as the single-argument overload passes, the returned root has
    // layout params from any given parent but no parent of its own. The caller must add it, for
    // example through a list adapter.
    View root = inflater.inflate(R.layout.item_ingredient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIngredientBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // itemRoot is the root itself, cast before any lookup. A non-LinearLayout root therefore
      // fails with ClassCastException before any missing id can be reported. itemRoot and getRoot
      // return the same object.
      LinearLayout itemRoot = (LinearLayout) rootView;

      // The order of checks is iv_check_product, iv_product, tv_product_name, tv_product_unit,
      // tv_store_status. The first null in that order ends the block with id still set to it.
      id = R.id.iv_check_product;
      ImageView ivCheckProduct = rootView.findViewById(id);
      if (ivCheckProduct == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = rootView.findViewById(id);
      if (ivProduct == null) {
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

      id = R.id.tv_store_status;
      TVFontLato tvStoreStatus = rootView.findViewById(id);
      if (tvStoreStatus == null) {
        break missingId;
      }

      return new ItemIngredientBinding((LinearLayout) rootView, itemRoot, ivCheckProduct, ivProduct,
          tvProductName, tvProductUnit, tvStoreStatus);
    }
    // Reached only through a break, so id always holds the id whose lookup returned null. Its
    // resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
