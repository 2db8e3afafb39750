/*
 * Collects the R.layout.layout_trending_products hierarchy into typed, non-null fields on a
 * LinearLayout root. inflate hands the inflated root to bind. bind takes layoutTrendingProduct
 * from the root itself, then finds the list and the title by id. It throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class LayoutTrendingProductsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Is the root view, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout layoutTrendingProduct;

  @NonNull
  public final RecyclerView recycleLvTrendingProduct;

  @NonNull
  public final TVFontLato tvTrendingTitle;

  private LayoutTrendingProductsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutTrendingProduct,
      @NonNull RecyclerView recycleLvTrendingProduct, @NonNull TVFontLato tvTrendingTitle) {
    this.rootView = rootView;
    this.layoutTrendingProduct = layoutTrendingProduct;
    this.recycleLvTrendingProduct = recycleLvTrendingProduct;
    this.tvTrendingTitle = tvTrendingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrendingProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrendingProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the layout's root. It is added to parent
    // afterwards only on request.
    View root = inflater.inflate(R.layout.layout_trending_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrendingProductsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // The root is cast before any lookup and is not null-checked. A root that is not a
      // LinearLayout fails here with ClassCastException before any id is searched.
      LinearLayout layoutTrendingProduct = (LinearLayout) rootView;

      // id is assigned before each search, so a break leaves the id of the missing view.
      id = R.id.recycle_lv_trending_product;
      RecyclerView recycleLvTrendingProduct = (RecyclerView) rootView.findViewById(id);
      if (recycleLvTrendingProduct == null) {
        break missingId;
      }

      id = R.id.tv_trending_title;
      TVFontLato tvTrendingTitle = (TVFontLato) rootView.findViewById(id);
      if (tvTrendingTitle == null) {
        break missingId;
      }

      return new LayoutTrendingProductsBinding((LinearLayout) rootView, layoutTrendingProduct,
          recycleLvTrendingProduct, tvTrendingTitle);
    }
    // Reached only through a break. The message carries the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
