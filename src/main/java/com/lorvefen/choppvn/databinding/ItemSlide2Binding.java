/*
 * Binds the item_slide_2 layout to a ConstraintLayout root with two ImageViews and a ProgressBar
 * as typed fields. inflate creates the views, bind finds the three children by id in declaration
 * order, and the first missing one makes bind throw instead of returning a partial binding.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;

public final class ItemSlide2Binding implements ViewBinding {
  /**
   * The root passed to bind; the cast in bind makes a non-ConstraintLayout root throw
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivSlide;

  @NonNull
  public final ProgressBar progressBar;

  private ItemSlide2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPlay,
      @NonNull ImageView ivSlide, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.ivSlide = ivSlide;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSlide2Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with a null parent, so root layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSlide2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // item_slide_2 is inflated without attaching; addView does it afterwards and requires parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_slide_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSlide2Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_play;
      ImageView ivPlay = (ImageView) rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_slide;
      ImageView ivSlide = (ImageView) rootView.findViewById(id);
      if (ivSlide == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      return new ItemSlide2Binding((ConstraintLayout) rootView, ivPlay, ivSlide, progressBar);
    }
    // If iv_play and iv_slide are found but progress_bar is not, id is R.id.progress_bar and the
    // message ends with id/progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
