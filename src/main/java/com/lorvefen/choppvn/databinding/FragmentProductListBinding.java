/*
 * Binds the fragment_product_list layout to typed references: a FrameLayout root that is reused as
 * layoutRootFrag, a RecyclerView for the product list and an AndroidX SwipeRefreshLayout. The
 * one-argument inflate delegates to the three-argument one, which inflates detached, attaches only
 * when asked, then calls bind. bind alone walks the tree and turns a missing child into a
 * NullPointerException naming its ID.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;

public final class FragmentProductListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Alias for the root view, so rootView and layoutRootFrag always refer to the same FrameLayout.
   */
  @NonNull
  public final FrameLayout layoutRootFrag;

  @NonNull
  public final RecyclerView recyclerViewListProduct;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentProductListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutRootFrag, @NonNull RecyclerView recyclerViewListProduct,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.layoutRootFrag = layoutRootFrag;
    this.recyclerViewListProduct = recyclerViewListProduct;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root takes no layout parameters from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductListBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      FrameLayout layoutRootFrag = (FrameLayout) rootView;

      // id is set before each lookup so that, on a break, the failure path reports the child that
      // was actually missing rather than an earlier one.
      id = R.id.recycler_view_list_product;
      RecyclerView recyclerViewListProduct = rootView.findViewById(id);
      if (recyclerViewListProduct == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new FragmentProductListBinding((FrameLayout) rootView, layoutRootFrag,
          recyclerViewListProduct, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
