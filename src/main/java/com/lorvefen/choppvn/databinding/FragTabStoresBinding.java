/*
 * Wraps the R.layout.frag_tab_stores tree and exposes its FrameLayout root and one required
 * FrameLayout child with id frag_favorite_products. Both inflate overloads hand the inflated root
 * to bind, which either returns a fully populated instance or throws naming the missing id.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;

public final class FragTabStoresBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragFavoriteProducts;

  private FragTabStoresBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragFavoriteProducts) {
    this.rootView = rootView;
    this.fragFavoriteProducts = fragFavoriteProducts;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragTabStoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragTabStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's root, which bind needs. parent is used only
    // for layout params until the explicit addView.
    View root = inflater.inflate(R.layout.frag_tab_stores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragTabStoresBinding bind(@NonNull View rootView) {
    // Only one id is checked, so the failure path is inline rather than a labeled break.
    int id = R.id.frag_favorite_products;
    FrameLayout fragFavoriteProducts = rootView.findViewById(id);
    if (fragFavoriteProducts == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException unless the root view is a FrameLayout.
    return new FragTabStoresBinding((FrameLayout) rootView, fragFavoriteProducts);
  }
}
