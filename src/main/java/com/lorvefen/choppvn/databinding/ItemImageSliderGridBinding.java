/*
 * Binds the item_image_slider_grid layout, a LinearLayout root that holds a RatioLinearLayout plus
 * the image, play icon, progress bar and TVFontLato text. The static inflate overloads inflate the
 * layout and pass it to bind, which looks up all five children. bind either returns a fully
 * populated binding or throws naming the first child it could not find.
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

public final class ItemImageSliderGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatioLinearLayout activityMainRatioLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TVFontLato tvText;

  private ItemImageSliderGridBinding(@NonNull LinearLayout rootView,
      @NonNull RatioLinearLayout activityMainRatioLayout, @NonNull ImageView image,
      @NonNull ImageView ivPlay, @NonNull ProgressBar progressBar, @NonNull TVFontLato tvText) {
    this.rootView = rootView;
    this.activityMainRatioLayout = activityMainRatioLayout;
    this.image = image;
    this.ivPlay = ivPlay;
    this.progressBar = progressBar;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageSliderGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageSliderGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is left to addView below, which is
    // reached only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_image_slider_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageSliderGridBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, starting with activity_main_ratio_layout, and stop at the
    // first miss. With no matching children at all, the exception therefore names
    // activity_main_ratio_layout, not image.
    missingId: {
      id = R.id.activity_main_ratio_layout;
      // findViewById checks rootView itself as well as its descendants, so this id may sit on any
      // view in the inflated tree.
      RatioLinearLayout activityMainRatioLayout = rootView.findViewById(id);
      if (activityMainRatioLayout == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TVFontLato tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found. A root of another type
      // is therefore reported as a ClassCastException only when all ids are present.
      return new ItemImageSliderGridBinding((LinearLayout) rootView, activityMainRatioLayout, image,
          ivPlay, progressBar, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
