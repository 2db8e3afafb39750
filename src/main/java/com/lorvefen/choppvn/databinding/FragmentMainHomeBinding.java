/*
 * Holds typed references to a RecyclerView and a ProgressBar inside the LinearLayout root of the
 * fragment_main_home layout. bind looks them up by ID in that order and builds the object only if
 * both exist.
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

public final class FragmentMainHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView groupLvProduct;

  @NonNull
  public final ProgressBar progressbar;

  private FragmentMainHomeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView groupLvProduct, @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.groupLvProduct = groupLvProduct;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate never attaches, so it returns the new root. attachToParent then decides whether
   * addView is called, which requires a non-null parent.
   */
  @NonNull
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainHomeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup records its ID and breaks to the error path. When group_lv_product is
    // missing, progressbar is never searched for.
    missingId: {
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

      return new FragmentMainHomeBinding((LinearLayout) rootView, groupLvProduct, progressbar);
    }
    // getResourceName makes the message name the missing view, for example ending in
    // id/progressbar when only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
