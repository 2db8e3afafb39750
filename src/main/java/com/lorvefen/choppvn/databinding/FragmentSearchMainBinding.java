/*
 * Binds the fragment_search_main layout to typed fields for a category LinearLayout, a progress
 * bar and its FrameLayout container, an inner FrameLayout found by ID, and an AdjustableLayout for
 * the category list. All of these sit under a FrameLayout root. The inflate overloads inflate the
 * layout, attach it only when asked and pass it to bind. bind performs five ID lookups in field
 * order and throws a NullPointerException naming the first ID that yields null.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.AdjustableLayout;

public final class FragmentSearchMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout activitySearchLayoutCategory;

  @NonNull
  public final ProgressBar activitySearchProgressBar;

  /**
   * Found by ID inside the tree. Since findViewById also matches the view it is called on, this is
   * the root itself if the root carries this ID.
   */
  @NonNull
  public final FrameLayout activitySearchRootLayout;

  @NonNull
  public final AdjustableLayout layoutCategoryList;

  /**
   * A FrameLayout looked up separately from activitySearchProgressBar; both must exist for bind to
   * succeed.
   */
  @NonNull
  public final FrameLayout layoutProgressbar;

  private FragmentSearchMainBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout activitySearchLayoutCategory,
      @NonNull ProgressBar activitySearchProgressBar,
      @NonNull FrameLayout activitySearchRootLayout, @NonNull AdjustableLayout layoutCategoryList,
      @NonNull FrameLayout layoutProgressbar) {
    this.rootView = rootView;
    this.activitySearchLayoutCategory = activitySearchLayoutCategory;
    this.activitySearchProgressBar = activitySearchProgressBar;
    this.activitySearchRootLayout = activitySearchRootLayout;
    this.layoutCategoryList = layoutCategoryList;
    this.layoutProgressbar = layoutProgressbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchMainBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.activity_search_layout_category;
      LinearLayout activitySearchLayoutCategory = rootView.findViewById(id);
      if (activitySearchLayoutCategory == null) {
        break missingId;
      }

      id = R.id.activity_search_progress_bar;
      ProgressBar activitySearchProgressBar = rootView.findViewById(id);
      if (activitySearchProgressBar == null) {
        break missingId;
      }

      id = R.id.activity_search_root_layout;
      FrameLayout activitySearchRootLayout = rootView.findViewById(id);
      if (activitySearchRootLayout == null) {
        break missingId;
      }

      id = R.id.layout_category_list;
      AdjustableLayout layoutCategoryList = rootView.findViewById(id);
      if (layoutCategoryList == null) {
        break missingId;
      }

      id = R.id.layout_progressbar;
      FrameLayout layoutProgressbar = rootView.findViewById(id);
      if (layoutProgressbar == null) {
        break missingId;
      }

      // Six arguments: the root cast to FrameLayout and the five found children, in the same order
      // as the fields.
      return new FragmentSearchMainBinding((FrameLayout) rootView, activitySearchLayoutCategory,
          activitySearchProgressBar, activitySearchRootLayout, layoutCategoryList,
          layoutProgressbar);
    }
    // For example, if only layout_progressbar is missing, four lookups succeed and the message
    // ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
