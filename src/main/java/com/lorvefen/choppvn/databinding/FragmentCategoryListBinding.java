/*
 * Wraps the R.layout.fragment_category_list tree and exposes its FrameLayout root and the one
 * required RecyclerView with id recycle_lv_category. Both inflate overloads end in bind. bind
 * either returns an instance with that list view set or throws a NullPointerException naming the
 * missing id.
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

public final class FragmentCategoryListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recycleLvCategory;

  private FragmentCategoryListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recycleLvCategory) {
    this.rootView = rootView;
    this.recycleLvCategory = recycleLvCategory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout's root; parent only shapes
    // layout params until addView.
    View root = inflater.inflate(R.layout.fragment_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryListBinding bind(@NonNull View rootView) {
    // With a single lookup the failure is handled inline, and getResourceName turns the id into a
    // readable name for the message.
    int id = R.id.recycle_lv_category;
    RecyclerView recycleLvCategory = rootView.findViewById(id);
    if (recycleLvCategory == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must itself be a FrameLayout, or this cast throws ClassCastException.
    return new FragmentCategoryListBinding((FrameLayout) rootView, recycleLvCategory);
  }
}
