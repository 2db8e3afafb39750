/*
 * Wraps the R.layout.fragment_4_products tree and exposes its FrameLayout root and the one
 * required RecyclerView with id lv_product. Each inflate overload ends in bind, so every instance
 * holds a non-null list view found under that root, or construction fails with the missing id's
 * name.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;

public final class Fragment4ProductsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView lvProduct;

  private Fragment4ProductsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView lvProduct) {
    this.rootView = rootView;
    this.lvProduct = lvProduct;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Fragment4ProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is detached and its layout attributes are not
    // turned into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Fragment4ProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the new root; attaching is left to the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_4_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Fragment4ProductsBinding bind(@NonNull View rootView) {
    // A single lookup, so a null result throws at once instead of breaking out of a labeled block.
    int id = R.id.lv_product;
    RecyclerView lvProduct = rootView.findViewById(id);
    if (lvProduct == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root itself must be a FrameLayout, or this cast throws ClassCastException.
    return new Fragment4ProductsBinding((FrameLayout) rootView, lvProduct);
  }
}
