/*
 * Binds the list_product layout, a LinearLayout root holding one RecyclerView, so callers reach
 * the list through a typed field after inflate or bind.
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

public final class ListProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewListProduct;

  private ListProductBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewListProduct) {
    this.rootView = rootView;
    this.recyclerViewListProduct = recyclerViewListProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that the layout's root, not parent, is returned for
    // bind. The addView call below therefore needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListProductBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // There is only one lookup, so the break path always reports recycler_view_list_product.
    missingId: {
      id = R.id.recycler_view_list_product;
      RecyclerView recyclerViewListProduct = rootView.findViewById(id);
      if (recyclerViewListProduct == null) {
        break missingId;
      }

      // This cast runs after the lookup and throws ClassCastException if the root is not a
      // LinearLayout.
      return new ListProductBinding((LinearLayout) rootView, recyclerViewListProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
