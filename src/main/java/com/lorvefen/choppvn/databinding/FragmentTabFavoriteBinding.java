/*
 * Binds the fragment_tab_favorite layout. bind looks up four required descendants of a
 * LinearLayout root: a FrameLayout, a RecyclerView, a SwipeRefreshLayout and a title text view. It
 * keeps them in final fields so callers reuse them without searching again. Lookups run in a fixed
 * order, and the first one that returns null ends the labeled block, so the exception names that
 * view and the later ones are never searched.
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
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class FragmentTabFavoriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flNoProducts;

  @NonNull
  public final RecyclerView rvFavoriteProducts;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TVFontLato tvFavoriteTitle;

  private FragmentTabFavoriteBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flNoProducts, @NonNull RecyclerView rvFavoriteProducts,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TVFontLato tvFavoriteTitle) {
    this.rootView = rootView;
    this.flNoProducts = flNoProducts;
    this.rvFavoriteProducts = rvFavoriteProducts;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvFavoriteTitle = tvFavoriteTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the parent only sets layout parameters. When attachToParent is
    // true the root is added here, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_tab_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabFavoriteBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the throw after the block reports the id whose search failed.
    int id;
    missingId: {
      id = R.id.fl_no_products;
      FrameLayout flNoProducts = rootView.findViewById(id);
      if (flNoProducts == null) {
        break missingId;
      }

      id = R.id.rv_favorite_products;
      RecyclerView rvFavoriteProducts = rootView.findViewById(id);
      if (rvFavoriteProducts == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_favorite_title;
      TVFontLato tvFavoriteTitle = rootView.findViewById(id);
      if (tvFavoriteTitle == null) {
        break missingId;
      }

      // All four lookups succeeded here. The cast throws ClassCastException if the layout's root
      // is not a LinearLayout.
      return new FragmentTabFavoriteBinding((LinearLayout) rootView, flNoProducts,
          rvFavoriteProducts, swipeRefreshLayout, tvFavoriteTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
