/*
 * Binds the item_category_tab layout: a FrameLayout root holding a RatioLinearLayout, a TVFontLato
 * name and an ImageView thumbnail. Both inflate paths end in bind. bind looks up the three
 * children by ID, takes the root itself as itemCategoryLayoutRoot, and throws a
 * NullPointerException naming the first child that is absent.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.RatioLinearLayout;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class ItemCategoryTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RatioLinearLayout activityMainRatioLayout;

  @NonNull
  public final FrameLayout itemCategoryLayoutRoot;

  @NonNull
  public final TVFontLato itemCategoryName;

  @NonNull
  public final ImageView ivCategoryThumbnail;

  private ItemCategoryTabBinding(@NonNull FrameLayout rootView,
      @NonNull RatioLinearLayout activityMainRatioLayout,
      @NonNull FrameLayout itemCategoryLayoutRoot,
      @NonNull TVFontLato itemCategoryName, @NonNull ImageView ivCategoryThumbnail) {
    this.rootView = rootView;
    this.activityMainRatioLayout = activityMainRatioLayout;
    this.itemCategoryLayoutRoot = itemCategoryLayoutRoot;
    this.itemCategoryName = itemCategoryName;
    this.ivCategoryThumbnail = ivCategoryThumbnail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false, so parent only supplies layout params. Attaching happens
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_category_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryTabBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID set, for the error below.
    int id;
    missingId: {
      id = R.id.activity_main_ratio_layout;
      RatioLinearLayout activityMainRatioLayout = rootView.findViewById(id);
      if (activityMainRatioLayout == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup. A non-FrameLayout root throws
      // ClassCastException here only after activity_main_ratio_layout has been found, because that
      // lookup runs first.
      FrameLayout itemCategoryLayoutRoot = (FrameLayout) rootView;

      id = R.id.item_category_name;
      TVFontLato itemCategoryName = rootView.findViewById(id);
      if (itemCategoryName == null) {
        break missingId;
      }

      id = R.id.iv_category_thumbnail;
      ImageView ivCategoryThumbnail = rootView.findViewById(id);
      if (ivCategoryThumbnail == null) {
        break missingId;
      }

      // rootView and itemCategoryLayoutRoot hold the same object.
      return new ItemCategoryTabBinding((FrameLayout) rootView, activityMainRatioLayout,
          itemCategoryLayoutRoot, itemCategoryName, ivCategoryThumbnail);
    }
    // Resolves the ID of the first missing view to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
