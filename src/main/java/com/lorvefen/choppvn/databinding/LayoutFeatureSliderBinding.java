/*
 * Binds layout_feature_slider, whose only named view is its FrameLayout root. bind looks up no
 * child views; it casts the root and stores it as both rootView and layoutFeature.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;

public final class LayoutFeatureSliderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutFeature;

  private LayoutFeatureSliderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutFeature) {
    this.rootView = rootView;
    this.layoutFeature = layoutFeature;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeatureSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeatureSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent adds the root with addView after inflation, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_feature_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeatureSliderBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only named failure, and it runs
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    FrameLayout layoutFeature = (FrameLayout) rootView;

    return new LayoutFeatureSliderBinding((FrameLayout) rootView, layoutFeature);
  }
}
