/*
 * Binds the frag_group_product_list layout to a holder with a RecyclerView, a FrameLayout and the
 * root LinearLayout, which is also exposed as layoutRoot. inflate creates the tree and passes it
 * to bind. bind checks the two child IDs in order and throws naming the first absent one, so all
 * fields are final and non-null after construction.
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
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;

public final class FragGroupProductListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView groupLvProduct;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final FrameLayout lstProduct;

  private FragGroupProductListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView groupLvProduct, @NonNull LinearLayout layoutRoot,
      @NonNull FrameLayout lstProduct) {
    this.rootView = rootView;
    this.groupLvProduct = groupLvProduct;
    this.layoutRoot = layoutRoot;
    this.lstProduct = lstProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragGroupProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragGroupProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching is done below and then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.frag_group_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragGroupProductListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The search order is group_lv_product, then lst_product, so if both are missing the message
    // names group_lv_product.
    missingId: {
      id = R.id.group_lv_product;
      RecyclerView groupLvProduct = rootView.findViewById(id);
      if (groupLvProduct == null) {
        break missingId;
      }

      // This field is taken from the root between the two lookups, so the LinearLayout cast runs
      // only after group_lv_product is found. A different root type then throws ClassCastException
      // instead of the missing-view error.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.lst_product;
      FrameLayout lstProduct = rootView.findViewById(id);
      if (lstProduct == null) {
        break missingId;
      }

      return new FragGroupProductListBinding((LinearLayout) rootView, groupLvProduct, layoutRoot,
          lstProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, with id holding the ID whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
