/*
 * Gives typed access to the views of one item_feature_thumbnail layout: the root ConstraintLayout,
 * an inner ConstraintLayout, an ImageView and a ProgressBar. Callers can inflate a fresh tree with
 * inflate, which ends in bind, or pass a tree they already have straight to bind. bind looks up
 * each required child once, so the fields stay fixed for the life of the object.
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

public final class ItemFeatureThumbnailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctBound;

  @NonNull
  public final ConstraintLayout ctParent;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final ProgressBar progressBar;

  private ItemFeatureThumbnailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctBound, @NonNull ConstraintLayout ctParent,
      @NonNull ImageView ivThumbnail, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.ctBound = ctBound;
    this.ctParent = ctParent;
    this.ivThumbnail = ivThumbnail;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeatureThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeatureThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent. The parent is still passed so the root gets layout params based on it.
    View root = inflater.inflate(R.layout.item_feature_thumbnail, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeatureThumbnailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the ID that failed and the error
    // below can name it.
    missingId: {
      id = R.id.ct_bound;
      ConstraintLayout ctBound = rootView.findViewById(id);
      if (ctBound == null) {
        break missingId;
      }

      // ctParent is the root itself, not a looked-up child. A root that is not a ConstraintLayout
      // throws ClassCastException here instead of the missing-view error.
      ConstraintLayout ctParent = (ConstraintLayout) rootView;

      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = rootView.findViewById(id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      return new ItemFeatureThumbnailBinding((ConstraintLayout) rootView, ctBound, ctParent,
          ivThumbnail, progressBar);
    }
    // For example, if iv_thumbnail is absent, id still equals R.id.iv_thumbnail, so the message
    // names that resource and progress_bar is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
