/*
 * Binds the fragment_product_list_search layout to typed fields for a product list container, a
 * main progress bar and a product RecyclerView, with the FrameLayout root also kept as
 * layoutRootFrag. Inflation goes through the three-argument inflate, which inflates detached,
 * attaches only on request and then hands the tree to bind. bind checks the children in field
 * order and throws at the first absent one, naming its resource.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;

public final class FragmentProductListSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutProductList;

  /**
   * Refers to the same FrameLayout as rootView; bind sets it from the root instead of by ID.
   */
  @NonNull
  public final FrameLayout layoutRootFrag;

  @NonNull
  public final ProgressBar progressBarMain;

  @NonNull
  public final RecyclerView recyclerViewListProduct;

  private FragmentProductListSearchBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout layoutProductList, @NonNull FrameLayout layoutRootFrag,
      @NonNull ProgressBar progressBarMain, @NonNull RecyclerView recyclerViewListProduct) {
    this.rootView = rootView;
    this.layoutProductList = layoutProductList;
    this.layoutRootFrag = layoutRootFrag;
    this.progressBarMain = progressBarMain;
    this.recyclerViewListProduct = recyclerViewListProduct;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductListSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product_list_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductListSearchBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.layout_product_list;
      LinearLayout layoutProductList = rootView.findViewById(id);
      if (layoutProductList == null) {
        break missingId;
      }

      // Taken from the root only after the first lookup has passed, so a root that is not a
      // FrameLayout throws ClassCastException only once layout_product_list has been found.
      FrameLayout layoutRootFrag = (FrameLayout) rootView;

      id = R.id.progress_bar_main;
      ProgressBar progressBarMain = rootView.findViewById(id);
      if (progressBarMain == null) {
        break missingId;
      }

      id = R.id.recycler_view_list_product;
      RecyclerView recyclerViewListProduct = rootView.findViewById(id);
      if (recyclerViewListProduct == null) {
        break missingId;
      }

      return new FragmentProductListSearchBinding((FrameLayout) rootView, layoutProductList,
          layoutRootFrag, progressBarMain, recyclerViewListProduct);
    }
    // id still holds the last ID tried. For example, a tree lacking progress_bar_main reports that
    // ID, even though layout_product_list was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
