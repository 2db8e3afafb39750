/*
 * Binds the activity_splash layout. The root LinearLayout also serves as mainContent, and five
 * descendants are found by id: a progress bar, a shimmer container and three Lato-font text views.
 * inflate loads the layout and defers to bind. bind checks every id in the order the fields are
 * declared and either returns a fully populated instance or throws NullPointerException with the
 * resource name of the first id not found. Once construction succeeds, every view reference is
 * non-null.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.TVFontLato;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView: bind gets it by casting the root rather than by searching
   * for an id.
   */
  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TVFontLato tvHotCompany;

  @NonNull
  public final TVFontLato tvNameGroup;

  @NonNull
  public final TVFontLato tvTrendingTitle;

  private ActivitySplashBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mainContent,
      @NonNull ProgressBar progressBar2, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull TVFontLato tvHotCompany, @NonNull TVFontLato tvNameGroup,
      @NonNull TVFontLato tvTrendingTitle) {
    this.rootView = rootView;
    this.mainContent = mainContent;
    this.progressBar2 = progressBar2;
    this.shimmerViewContainer = shimmerViewContainer;
    this.tvHotCompany = tvHotCompany;
    this.tvNameGroup = tvNameGroup;
    this.tvTrendingTitle = tvTrendingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is built detached, with parent used only for layout params. It is attached
    // manually afterwards, so passing attachToParent true with a null parent is not allowed.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than with the missing-id exception below.
      LinearLayout mainContent = (LinearLayout) rootView;

      // Lookups run in this order. For example, if tv_hot_company is absent, id equals
      // R.id.tv_hot_company at the break, the two remaining lookups are skipped, and the message
      // ends with that id's name in the form package:id/tv_hot_company.
      id = R.id.progressBar2;
      ProgressBar progressBar2 = rootView.findViewById(id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = rootView.findViewById(id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.tv_hot_company;
      TVFontLato tvHotCompany = rootView.findViewById(id);
      if (tvHotCompany == null) {
        break missingId;
      }

      id = R.id.tv_name_group;
      TVFontLato tvNameGroup = rootView.findViewById(id);
      if (tvNameGroup == null) {
        break missingId;
      }

      id = R.id.tv_trending_title;
      TVFontLato tvTrendingTitle = rootView.findViewById(id);
      if (tvTrendingTitle == null) {
        break missingId;
      }

      return new ActivitySplashBinding((LinearLayout) rootView, mainContent, progressBar2,
          shimmerViewContainer, tvHotCompany, tvNameGroup, tvTrendingTitle);
    }
    // id still holds the id whose lookup returned null, so its full resource name identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
