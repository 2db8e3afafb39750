/*
 * Binds the item_onboarding_image layout, a FrameLayout holding a single ImageView. Callers obtain
 * the binding from inflate or bind and use imgOnboarding directly. bind throws with the resource
 * name if that image is not present in the given tree.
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

public final class ItemOnboardingImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgOnboarding;

  private ItemOnboardingImageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgOnboarding) {
    this.rootView = rootView;
    this.imgOnboarding = imgOnboarding;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnboardingImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnboardingImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching. An explicit addView follows only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_onboarding_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnboardingImageBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break can only come from img_onboarding, so id always names that view in
    // the exception.
    missingId: {
      id = R.id.img_onboarding;
      ImageView imgOnboarding = rootView.findViewById(id);
      if (imgOnboarding == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type throws ClassCastException here.
      return new ItemOnboardingImageBinding((FrameLayout) rootView, imgOnboarding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
