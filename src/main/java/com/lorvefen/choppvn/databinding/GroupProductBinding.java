/*
 * Gives typed access to a LinearLayout-rooted layout holding a single RecyclerView for a product
 * list. Inflation always goes through bind, so a layout that drops the list's ID fails on the
 * first inflate, not later on first use.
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

public final class GroupProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvProductsList;

  private GroupProductBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvProductsList) {
    this.rootView = rootView;
    this.rvProductsList = rvProductsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and the caller must add it to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.group_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupProductBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.rv_products_list;
      // findViewById searches the root and its descendants, and the result is cast to RecyclerView
      // on assignment, so a view of another class under this ID throws ClassCastException instead
      // of reaching the null check.
      RecyclerView rvProductsList = rootView.findViewById(id);
      if (rvProductsList == null) {
        break missingId;
      }

      // The root is cast only after the child lookup succeeds, so a missing list is reported
      // before a wrong root type would be.
      return new GroupProductBinding((LinearLayout) rootView, rvProductsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
