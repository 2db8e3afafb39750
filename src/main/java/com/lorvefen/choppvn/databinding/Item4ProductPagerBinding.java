/*
 * Binds the item_4_product_pager layout, a FrameLayout root holding one RecyclerView, so callers
 * reach the list through a typed field instead of a lookup. Both inflate methods end in bind,
 * which throws a NullPointerException naming recyclerView_list_product if that view is absent.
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

public final class Item4ProductPagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewListProduct;

  private Item4ProductPagerBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerViewListProduct) {
    this.rootView = rootView;
    this.recyclerViewListProduct = recyclerViewListProduct;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Item4ProductPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item4ProductPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false, so parent only supplies layout params for the root. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.item_4_product_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item4ProductPagerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID set, for the error below.
    int id;
    missingId: {
      id = R.id.recyclerView_list_product;
      RecyclerView recyclerViewListProduct = rootView.findViewById(id);
      if (recyclerViewListProduct == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after the RecyclerView has been found. A root of another
      // type throws ClassCastException here.
      return new Item4ProductPagerBinding((FrameLayout) rootView, recyclerViewListProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
