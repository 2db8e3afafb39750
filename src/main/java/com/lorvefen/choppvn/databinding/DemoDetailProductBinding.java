/*
 * Wraps the demo_detail_product layout, a LinearLayout root holding a RecyclerView, in an object
 * with typed references to those views. inflate builds the tree and calls bind. bind finds the
 * list by ID and throws a NullPointerException naming rv_related_product when that view is absent.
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

public final class DemoDetailProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView, because bind passes the one cast root for both
   * parameters.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView rvRelatedProduct;

  private DemoDetailProductBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull RecyclerView rvRelatedProduct) {
    this.rootView = rootView;
    this.root = root;
    this.rvRelatedProduct = rvRelatedProduct;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemoDetailProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemoDetailProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, and the parent, if given, only
    // supplies layout parameters; attachToParent true relies on parent being non-null for addView.
    View root = inflater.inflate(R.layout.demo_detail_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemoDetailProductBinding bind(@NonNull View rootView) {
    // Cast before the lookup, so a root of another type throws ClassCastException before any ID is
    // checked.
    LinearLayout __root = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.rv_related_product;
      RecyclerView rvRelatedProduct = rootView.findViewById(id);
      if (rvRelatedProduct == null) {
        break missingId;
      }

      return new DemoDetailProductBinding((LinearLayout) rootView, __root, rvRelatedProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
