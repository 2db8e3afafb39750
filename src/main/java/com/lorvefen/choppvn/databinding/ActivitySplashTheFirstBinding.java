/*
 * Binds the activity_splash_the_first layout. Its FrameLayout root holds an onboarding pager, a
 * CirclePageIndicator, a shimmer container and three TVFontLato text views. Callers either go
 * through one of the inflate overloads or pass an existing root to bind. bind resolves all six ids
 * in field order and constructs the binding only after every one is found, so no field is null. A
 * missing id ends in NullPointerException naming that id.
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
import com.lorvefen.choppvn.gui.customview.MySwipeViewPager;
import com.lorvefen.choppvn.gui.customview.TVFontLato;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.viewpagerindicator.CirclePageIndicator;

public final class ActivitySplashTheFirstBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final MySwipeViewPager pagerOnboarding;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TVFontLato tvDescription1;

  @NonNull
  public final TVFontLato tvGettingStart;

  @NonNull
  public final TVFontLato tvSkip;

  private ActivitySplashTheFirstBinding(@NonNull FrameLayout rootView,
      @NonNull CirclePageIndicator indicator, @NonNull MySwipeViewPager pagerOnboarding,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull TVFontLato tvDescription1,
      @NonNull TVFontLato tvGettingStart, @NonNull TVFontLato tvSkip) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.pagerOnboarding = pagerOnboarding;
    this.shimmerViewContainer = shimmerViewContainer;
    this.tvDescription1 = tvDescription1;
    this.tvGettingStart = tvGettingStart;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashTheFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashTheFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so parent only supplies layout params. It is then attached
    // explicitly, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash_the_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashTheFirstBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id pointing at the view that was not found. For
    // example, a missing tv_getting_start skips the tv_skip lookup and reports tv_getting_start.
    missingId: {
      id = R.id.indicator;
      CirclePageIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pager_onboarding;
      MySwipeViewPager pagerOnboarding = rootView.findViewById(id);
      if (pagerOnboarding == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = rootView.findViewById(id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.tv_description_1;
      TVFontLato tvDescription1 = rootView.findViewById(id);
      if (tvDescription1 == null) {
        break missingId;
      }

      id = R.id.tv_getting_start;
      TVFontLato tvGettingStart = rootView.findViewById(id);
      if (tvGettingStart == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TVFontLato tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups succeed, so a root that is not a
      // FrameLayout fails with ClassCastException only when no id is missing.
      return new ActivitySplashTheFirstBinding((FrameLayout) rootView, indicator, pagerOnboarding,
          shimmerViewContainer, tvDescription1, tvGettingStart, tvSkip);
    }
    // This is reached only by a break; the numeric id is resolved to its package:type/entry name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
