/*
 * Holds a typed reference to the single ViewPager2 in the fragment_checkout_step_two layout. bind
 * finds it after either inflate method has built the view tree, and a missing pager stops
 * construction with an exception.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lorvefen.choppvn.R;

public final class FragmentCheckoutStepTwoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 viewpager;

  private FragmentCheckoutStepTwoBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, only supplies layout params during inflation. The root is attached
   * separately, so the returned view is the layout's own root. Passing attachToParent true with a
   * null parent fails in addView.
   */
  @NonNull
  public static FragmentCheckoutStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_checkout_step_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutStepTwoBinding bind(@NonNull View rootView) {
    ViewPager2 viewpager = rootView.findViewById(R.id.viewpager);
    if (viewpager == null) {
      String missingId = rootView.getResources().getResourceName(R.id.viewpager);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException unless the root is a FrameLayout.
    return new FragmentCheckoutStepTwoBinding((FrameLayout) rootView, viewpager);
  }
}
