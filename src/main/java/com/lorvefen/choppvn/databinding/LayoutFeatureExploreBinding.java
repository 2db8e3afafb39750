/*
 * Binds layout_feature_explore, a LinearLayout root with a RatioLinearLayout, a ViewPager and two
 * page indicators, one CirclePageIndicator and one UnderlinePageIndicator. bind finds the four
 * children by ID and reuses the root as layoutFeature. It uses the same IDs
 * activity_main_ratio_layout, indicator and pager_feature as LayoutFeatureBinding, and adds
 * indicator_line.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.RatioLinearLayout;
import com.viewpagerindicator.CirclePageIndicator;
import com.viewpagerindicator.UnderlinePageIndicator;

public final class LayoutFeatureExploreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatioLinearLayout activityMainRatioLayout;

  @NonNull
  public final CirclePageIndicator indicator;

  /**
   * A second indicator besides the circle one; bind requires both to be present.
   */
  @NonNull
  public final UnderlinePageIndicator indicatorLine;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout layoutFeature;

  @NonNull
  public final ViewPager pagerFeature;

  private LayoutFeatureExploreBinding(@NonNull LinearLayout rootView,
      @NonNull RatioLinearLayout activityMainRatioLayout, @NonNull CirclePageIndicator indicator,
      @NonNull UnderlinePageIndicator indicatorLine, @NonNull LinearLayout layoutFeature,
      @NonNull ViewPager pagerFeature) {
    this.rootView = rootView;
    this.activityMainRatioLayout = activityMainRatioLayout;
    this.indicator = indicator;
    this.indicatorLine = indicatorLine;
    this.layoutFeature = layoutFeature;
    this.pagerFeature = pagerFeature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeatureExploreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeatureExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through the addView below, which throws if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.layout_feature_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeatureExploreBinding bind(@NonNull View rootView) {
    // id keeps the latest ID tried, which is the one reported if the labeled block is left by a
    // break.
    int id;
    missingId: {
      id = R.id.activity_main_ratio_layout;
      RatioLinearLayout activityMainRatioLayout = rootView.findViewById(id);
      if (activityMainRatioLayout == null) {
        break missingId;
      }

      id = R.id.indicator;
      CirclePageIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      // The view under indicator_line must be an UnderlinePageIndicator, or the implicit cast
      // throws ClassCastException.
      id = R.id.indicator_line;
      UnderlinePageIndicator indicatorLine = rootView.findViewById(id);
      if (indicatorLine == null) {
        break missingId;
      }

      // Taken from the root without a lookup; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      LinearLayout layoutFeature = (LinearLayout) rootView;

      id = R.id.pager_feature;
      ViewPager pagerFeature = rootView.findViewById(id);
      if (pagerFeature == null) {
        break missingId;
      }

      return new LayoutFeatureExploreBinding((LinearLayout) rootView, activityMainRatioLayout,
          indicator, indicatorLine, layoutFeature, pagerFeature);
    }
    // For example, if indicator exists but indicator_line does not, id is R.id.indicator_line and
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
