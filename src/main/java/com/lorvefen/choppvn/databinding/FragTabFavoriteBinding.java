/*
 * Inflates or wraps the R.layout.frag_tab_favorite view tree and keeps its eight required child
 * views, plus the LinearLayout root, in final fields. Both inflate overloads end in bind. bind
 * looks up each id under the given root in a fixed order and builds an instance only once all
 * eight are found. If any lookup fails, it throws with the first missing id's resource name. The
 * private constructor and final fields mean an instance always reflects the one tree it was bound
 * from.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.layout.ObservableScrollView;

public final class FragTabFavoriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutFavoriteProducts;

  @NonNull
  public final FrameLayout layoutNoProducts;

  @NonNull
  public final LinearLayout layoutRecentProducts;

  @NonNull
  public final RecyclerView rvFavoriteProducts;

  @NonNull
  public final RecyclerView rvHorizontalBar;

  @NonNull
  public final RecyclerView rvRecentProducts;

  @NonNull
  public final SwipeRefreshLayout srlProfileProducts;

  @NonNull
  public final ObservableScrollView svProductTab;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found in the tree.
   */
  private FragTabFavoriteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutFavoriteProducts, @NonNull FrameLayout layoutNoProducts,
      @NonNull LinearLayout layoutRecentProducts, @NonNull RecyclerView rvFavoriteProducts,
      @NonNull RecyclerView rvHorizontalBar, @NonNull RecyclerView rvRecentProducts,
      @NonNull SwipeRefreshLayout srlProfileProducts, @NonNull ObservableScrollView svProductTab) {
    this.rootView = rootView;
    this.layoutFavoriteProducts = layoutFavoriteProducts;
    this.layoutNoProducts = layoutNoProducts;
    this.layoutRecentProducts = layoutRecentProducts;
    this.rvFavoriteProducts = rvFavoriteProducts;
    this.rvHorizontalBar = rvHorizontalBar;
    this.rvRecentProducts = rvRecentProducts;
    this.srlProfileProducts = srlProfileProducts;
    this.svProductTab = svProductTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragTabFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout attributes are dropped and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragTabFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's root rather than the
    // parent. The parent still supplies layout params, and attaching, when asked for, happens on
    // the next line.
    View root = inflater.inflate(R.layout.frag_tab_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragTabFavoriteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The order of lookups decides which id is reported. For example, if both layout_no_products
    // and rv_recent_products are absent, id still holds layout_no_products when the break fires.
    missingId: {
      id = R.id.layout_favorite_products;
      LinearLayout layoutFavoriteProducts = rootView.findViewById(id);
      if (layoutFavoriteProducts == null) {
        break missingId;
      }

      id = R.id.layout_no_products;
      FrameLayout layoutNoProducts = rootView.findViewById(id);
      if (layoutNoProducts == null) {
        break missingId;
      }

      id = R.id.layout_recent_products;
      LinearLayout layoutRecentProducts = rootView.findViewById(id);
      if (layoutRecentProducts == null) {
        break missingId;
      }

      id = R.id.rv_favorite_products;
      RecyclerView rvFavoriteProducts = rootView.findViewById(id);
      if (rvFavoriteProducts == null) {
        break missingId;
      }

      id = R.id.rv_horizontal_bar;
      RecyclerView rvHorizontalBar = rootView.findViewById(id);
      if (rvHorizontalBar == null) {
        break missingId;
      }

      id = R.id.rv_recent_products;
      RecyclerView rvRecentProducts = rootView.findViewById(id);
      if (rvRecentProducts == null) {
        break missingId;
      }

      id = R.id.srl_profile_products;
      SwipeRefreshLayout srlProfileProducts = rootView.findViewById(id);
      if (srlProfileProducts == null) {
        break missingId;
      }

      id = R.id.sv_product_tab;
      ObservableScrollView svProductTab = rootView.findViewById(id);
      if (svProductTab == null) {
        break missingId;
      }

      // The cast requires the bound root itself to be a LinearLayout. Any other root type throws
      // ClassCastException even when all eight child ids were found.
      return new FragTabFavoriteBinding((LinearLayout) rootView, layoutFavoriteProducts,
          layoutNoProducts, layoutRecentProducts, rvFavoriteProducts, rvHorizontalBar,
          rvRecentProducts, srlProfileProducts, svProductTab);
    }
    // Reached only through a break. getResourceName turns the id left by the failed lookup into
    // its qualified name, so the message names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
