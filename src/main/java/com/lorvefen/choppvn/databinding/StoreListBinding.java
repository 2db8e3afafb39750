/*
 * Binds the store_list layout to typed fields. Either inflate method builds the layout and passes
 * its root to bind. bind looks up the progress bar and both recycler views by ID and builds the
 * binding only when all three exist. The root must be a LinearLayout, and the fields are final, so
 * each binding stays tied to the one view tree it was built from.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;

public final class StoreListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView rvGroupStoreList;

  @NonNull
  public final RecyclerView rvHorizontalBar;

  private StoreListBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressbar,
      @NonNull RecyclerView rvGroupStoreList, @NonNull RecyclerView rvHorizontalBar) {
    this.rootView = rootView;
    this.progressbar = progressbar;
    this.rvGroupStoreList = rvGroupStoreList;
    this.rvHorizontalBar = rvHorizontalBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent while still returning the layout's own root, which is what bind needs; with attach
    // true the inflater would return parent instead. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.store_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.rv_group_store_list;
      RecyclerView rvGroupStoreList = rootView.findViewById(id);
      if (rvGroupStoreList == null) {
        break missingId;
      }

      id = R.id.rv_horizontal_bar;
      RecyclerView rvHorizontalBar = rootView.findViewById(id);
      if (rvHorizontalBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout, even when all
      // three children were found.
      return new StoreListBinding((LinearLayout) rootView, progressbar, rvGroupStoreList,
          rvHorizontalBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
