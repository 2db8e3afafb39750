/*
 * Binds the item_image_slider_fit layout, a FrameLayout holding an image, a play icon, a progress
 * bar and a TVFontLato text view. Callers get an instance from inflate or bind and then read the
 * public fields directly. Construction only happens once every child has been found, so code that
 * holds a binding never has to check those fields for null.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class ItemImageSliderFitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TVFontLato tvText;

  private ItemImageSliderFitBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull ImageView ivPlay, @NonNull ProgressBar progressBar, @NonNull TVFontLato tvText) {
    this.rootView = rootView;
    this.image = image;
    this.ivPlay = ivPlay;
    this.progressBar = progressBar;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageSliderFitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageSliderFitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached here. When attachToParent is true,
    // addView does the attaching, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_image_slider_fit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageSliderFitBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup follows the same pattern: record the id, find the view, and leave the block on
    // null. The first absent id wins. For example, if both progress_bar and tv_text are missing,
    // only progress_bar is reported.
    missingId: {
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
      // The generic findViewById result is cast to TVFontLato, so a view with this id of another
      // type fails with ClassCastException rather than taking the missing-view path.
      TVFontLato tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      return new ItemImageSliderFitBinding((FrameLayout) rootView, image, ivPlay, progressBar,
          tvText);
    }
    // getResourceName turns the numeric id into its package:type/name form for a readable message.
    // It throws Resources.NotFoundException itself if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
