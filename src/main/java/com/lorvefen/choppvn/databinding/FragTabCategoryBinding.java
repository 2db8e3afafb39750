/*
 * Binds the frag_tab_category layout, rooted at a FrameLayout, to a holder with one FrameLayout
 * child found by the ID frag_favorite_products. inflate builds the tree and passes it to bind,
 * which throws if that child is absent.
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

public final class FragTabCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up by ID under the root rather than taken from it, so a layout lacking
   * frag_favorite_products fails in bind.
   */
  @NonNull
  public final FrameLayout fragFavoriteProducts;

  private FragTabCategoryBinding(@NonNull FrameLayout rootView,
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
  public static FragTabCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragTabCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params; the addView below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.frag_tab_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragTabCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before the lookup so the throw below can name it.
    missingId: {
      id = R.id.frag_favorite_products;
      FrameLayout fragFavoriteProducts = rootView.findViewById(id);
      if (fragFavoriteProducts == null) {
        break missingId;
      }

      // The FrameLayout cast happens after the lookup; a root of another type throws
      // ClassCastException.
      return new FragTabCategoryBinding((FrameLayout) rootView, fragFavoriteProducts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
