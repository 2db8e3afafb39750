/*
 * Binds the activity_product_list_search layout, a LinearLayout root with an AppBarLayout, a
 * RecyclerView, a SwipeRefreshLayout and two included sub-layouts. The included ones, progress and
 * toolBarMain, are found as plain views and wrapped by their own binding classes, so the fields
 * hold nested bindings rather than views. bind works through the ids in field order and throws a
 * NullPointerException naming the first missing one. Both inflate overloads finish in bind.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityProductListSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * A nested binding for the included layout with id progress, built by
   * LayoutProgressMediumBinding.bind rather than a view reference.
   */
  @NonNull
  public final LayoutProgressMediumBinding progress;

  @NonNull
  public final RecyclerView rvProductList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Nested binding for the included toolbar, built by ToolbarMainTabBinding.bind.
   */
  @NonNull
  public final ToolbarMainTabBinding toolBarMain;

  private ActivityProductListSearchBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LayoutProgressMediumBinding progress,
      @NonNull RecyclerView rvProductList, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ToolbarMainTabBinding toolBarMain) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.progress = progress;
    this.rvProductList = rvProductList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolBarMain = toolBarMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductListSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; addView does it below when asked, and needs a
    // non-null parent then.
    View root = inflater.inflate(R.layout.activity_product_list_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductListSearchBinding bind(@NonNull View rootView) {
    // Holds the current lookup's id so that a break can report which view was missing.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.progress;
      // Looked up as a plain View because its contents are bound by a separate binding class.
      View progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind gets a non-null view. It runs before
      // rv_product_list is checked, and anything it throws is not caught here.
      LayoutProgressMediumBinding binding_progress = LayoutProgressMediumBinding.bind(progress);

      id = R.id.rv_product_list;
      RecyclerView rvProductList = rootView.findViewById(id);
      if (rvProductList == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar_main;
      // Plain View lookup, then wrapped below, as with progress.
      View toolBarMain = rootView.findViewById(id);
      if (toolBarMain == null) {
        break missingId;
      }
      ToolbarMainTabBinding binding_toolBarMain = ToolbarMainTabBinding.bind(toolBarMain);

      // Casting the root requires a LinearLayout; any other type throws ClassCastException.
      return new ActivityProductListSearchBinding((LinearLayout) rootView, appbar,
          binding_progress, rvProductList, swipeRefreshLayout, binding_toolBarMain);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
