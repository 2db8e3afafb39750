/*
 * Wraps the featured_pager layout, a LinearLayout root containing an underline page indicator, in
 * an object with a typed reference to it. inflate builds the tree and calls bind. bind finds
 * indicator_line and throws a NullPointerException naming that ID when it is absent.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.viewpagerindicator.UnderlinePageIndicator;

public final class FeaturedPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * UnderlinePageIndicator is from com.viewpagerindicator and is the only child this binding
   * requires, so bind succeeds whenever indicator_line exists with this type.
   */
  @NonNull
  public final UnderlinePageIndicator indicatorLine;

  private FeaturedPagerBinding(@NonNull LinearLayout rootView,
      @NonNull UnderlinePageIndicator indicatorLine) {
    this.rootView = rootView;
    this.indicatorLine = indicatorLine;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturedPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeaturedPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the layout root, and attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.featured_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeaturedPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.indicator_line;
      UnderlinePageIndicator indicatorLine = rootView.findViewById(id);
      if (indicatorLine == null) {
        break missingId;
      }

      // Cast after the lookup, so a root that is not a LinearLayout throws ClassCastException only
      // once the indicator is found.
      return new FeaturedPagerBinding((LinearLayout) rootView, indicatorLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
