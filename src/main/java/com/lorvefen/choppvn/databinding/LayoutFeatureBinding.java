/*
 * Binds layout_feature: a LinearLayout root that holds a RatioLinearLayout, a ViewPager and a
 * CirclePageIndicator from the viewpagerindicator library. inflate builds the tree and hands it to
 * bind, which finds the three children by ID and exposes the root a second time as layoutFeature.
 * The binding only locates the pager and the indicator and does not connect them to each other.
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

public final class LayoutFeatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatioLinearLayout activityMainRatioLayout;

  @NonNull
  public final CirclePageIndicator indicator;

  /**
   * Refers to the same LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutFeature;

  @NonNull
  public final ViewPager pagerFeature;

  private LayoutFeatureBinding(@NonNull LinearLayout rootView,
      @NonNull RatioLinearLayout activityMainRatioLayout, @NonNull CirclePageIndicator indicator,
      @NonNull LinearLayout layoutFeature, @NonNull ViewPager pagerFeature) {
    this.rootView = rootView;
    this.activityMainRatioLayout = activityMainRatioLayout;
    this.indicator = indicator;
    this.layoutFeature = layoutFeature;
    this.pagerFeature = pagerFeature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; a true attachToParent adds the root afterward and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeatureBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID in id first, so the error after the block names the view that is
    // missing.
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

      // The root is reused instead of searched for, so nothing can break out here. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout layoutFeature = (LinearLayout) rootView;

      id = R.id.pager_feature;
      ViewPager pagerFeature = rootView.findViewById(id);
      if (pagerFeature == null) {
        break missingId;
      }

      return new LayoutFeatureBinding((LinearLayout) rootView, activityMainRatioLayout, indicator,
          layoutFeature, pagerFeature);
    }
    // For example, if only pager_feature is missing, id equals R.id.pager_feature and the message
    // ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
