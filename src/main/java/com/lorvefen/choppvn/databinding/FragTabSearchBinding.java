/*
 * Wraps the R.layout.frag_tab_search tree and exposes its FrameLayout root and one required child,
 * the FrameLayout with id frag_favorite_products. Both inflate overloads route through bind, which
 * throws a NullPointerException naming that id when the child is absent.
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

public final class FragTabSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragFavoriteProducts;

  private FragTabSearchBinding(@NonNull FrameLayout rootView,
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
  public static FragTabSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragTabSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the new root for bind. The optional
    // addView below does the attaching instead.
    View root = inflater.inflate(R.layout.frag_tab_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragTabSearchBinding bind(@NonNull View rootView) {
    // With a single lookup no labeled block is needed: a null result goes straight to the
    // exception.
    int id = R.id.frag_favorite_products;
    FrameLayout fragFavoriteProducts = rootView.findViewById(id);
    if (fragFavoriteProducts == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root passed to bind must itself be a FrameLayout, or this cast throws
    // ClassCastException.
    return new FragTabSearchBinding((FrameLayout) rootView, fragFavoriteProducts);
  }
}
