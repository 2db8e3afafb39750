/*
 * Gives typed access to the views of one item_grid layout: a LinearLayout root holding a
 * RatioLinearLayout, two ImageViews, a ProgressBar and a TVFontLato. The inflate overloads build
 * the tree and pass it to bind, and bind can also be called on an existing tree. bind checks five
 * IDs in a fixed order and stops at the first one it cannot find.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.RatioLinearLayout;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class ItemGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatioLinearLayout activityMainRatioLayout;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivSlide;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TVFontLato tvName;

  private ItemGridBinding(@NonNull LinearLayout rootView,
      @NonNull RatioLinearLayout activityMainRatioLayout, @NonNull ImageView ivPlay,
      @NonNull ImageView ivSlide, @NonNull ProgressBar progressBar, @NonNull TVFontLato tvName) {
    this.rootView = rootView;
    this.activityMainRatioLayout = activityMainRatioLayout;
    this.ivPlay = ivPlay;
    this.ivSlide = ivSlide;
    this.progressBar = progressBar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the returned view is always the layout
    // root that bind expects.
    View root = inflater.inflate(R.layout.item_grid, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the shared error path, with id recording
    // which ID was being searched.
    missingId: {
      // findViewById searches the root and all of its descendants, so these views need not be
      // direct children.
      id = R.id.activity_main_ratio_layout;
      RatioLinearLayout activityMainRatioLayout = rootView.findViewById(id);
      if (activityMainRatioLayout == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_slide;
      ImageView ivSlide = rootView.findViewById(id);
      if (ivSlide == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TVFontLato tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though every
      // child was found.
      return new ItemGridBinding((LinearLayout) rootView, activityMainRatioLayout, ivPlay, ivSlide,
          progressBar, tvName);
    }
    // For example, when iv_slide is missing, the views found before it are discarded and the
    // exception names R.id.iv_slide. progress_bar and tv_name are not examined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
