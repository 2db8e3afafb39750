/*
 * Holds typed references to two recycler views and a progress bar inside the LinearLayout root of
 * the fragment_in_store layout. The inflate methods build the tree and hand it to bind. bind
 * checks group_lv_product, progressbar and rv_name_group in that order and throws for the first
 * one not found.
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

public final class FragmentInStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView groupLvProduct;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView rvNameGroup;

  private FragmentInStoreBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView groupLvProduct, @NonNull ProgressBar progressbar,
      @NonNull RecyclerView rvNameGroup) {
    this.rootView = rootView;
    this.groupLvProduct = groupLvProduct;
    this.progressbar = progressbar;
    this.rvNameGroup = rvNameGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the root itself is returned, then adds it to parent only on
   * request. A null parent with attachToParent true throws NullPointerException.
   */
  @NonNull
  public static FragmentInStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_in_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInStoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById is generic, so the assignment casts the result. A view of another type under
      // group_lv_product throws ClassCastException here rather than producing null.
      RecyclerView groupLvProduct = rootView.findViewById(R.id.group_lv_product);
      if (groupLvProduct == null) {
        id = R.id.group_lv_product;
        break missingId;
      }

      ProgressBar progressbar = rootView.findViewById(R.id.progressbar);
      if (progressbar == null) {
        id = R.id.progressbar;
        break missingId;
      }

      RecyclerView rvNameGroup = rootView.findViewById(R.id.rv_name_group);
      if (rvNameGroup == null) {
        id = R.id.rv_name_group;
        break missingId;
      }

      // The root cast comes last, so missing children are reported before a wrong root type is.
      return new FragmentInStoreBinding((LinearLayout) rootView, groupLvProduct, progressbar,
          rvNameGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
