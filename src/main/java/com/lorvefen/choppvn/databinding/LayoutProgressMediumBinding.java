/*
 * Wraps layout_progress_medium, whose root is itself the ProgressBar, so both fields refer to one
 * view and bind needs no id lookups.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;

public final class LayoutProgressMediumBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  /**
   * Same instance as rootView.
   */
  @NonNull
  public final ProgressBar progressBar;

  private LayoutProgressMediumBinding(@NonNull ProgressBar rootView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressMediumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; it must be non-null when attachToParent is true because
    // addView is called on it.
    View root = inflater.inflate(R.layout.layout_progress_medium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressMediumBinding bind(@NonNull View rootView) {
    // With no lookups that could fail, bind checks for a null root explicitly. A root that is not
    // a ProgressBar fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ProgressBar progressBar = (ProgressBar) rootView;

    return new LayoutProgressMediumBinding((ProgressBar) rootView, progressBar);
  }
}
