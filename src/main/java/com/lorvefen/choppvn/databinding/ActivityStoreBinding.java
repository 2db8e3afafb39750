/*
 * Binds the activity_store layout. It collects an app bar, three ConstraintLayouts, a
 * LinearLayout, a ProgressBar and three RecyclerViews, plus nested bindings for three included
 * sub-layouts: search-not-found, a medium progress layout and the main tab toolbar. bind walks
 * twelve ids in a fixed order. For each included view it first checks that the view exists, then
 * wraps it with the matching binding's bind before moving on. The first id not found stops the
 * walk and is reported through a NullPointerException carrying its resource name, so a built
 * instance has every reference set.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout ctGroup;

  @NonNull
  public final ConstraintLayout ctName;

  @NonNull
  public final ConstraintLayout ctSearch;

  /**
   * This is stored as a binding rather than a View; the underlying view is only used to build it
   * inside bind.
   */
  @NonNull
  public final LayoutSearchNotFoundBinding layoutSearchNotFound;

  @NonNull
  public final LinearLayout linearLayoutMain;

  /**
   * progress and progressbar are separate: progress is a nested LayoutProgressMediumBinding built
   * from an included view, while progressbar is a plain ProgressBar found directly by id.
   */
  @NonNull
  public final LayoutProgressMediumBinding progress;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView rvNameGroup;

  @NonNull
  public final RecyclerView rvProductGroup;

  @NonNull
  public final RecyclerView rvSuggestions;

  @NonNull
  public final ToolbarMainTabBinding toolBarMain;

  private ActivityStoreBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ConstraintLayout ctGroup, @NonNull ConstraintLayout ctName,
      @NonNull ConstraintLayout ctSearch, @NonNull LayoutSearchNotFoundBinding layoutSearchNotFound,
      @NonNull LinearLayout linearLayoutMain, @NonNull LayoutProgressMediumBinding progress,
      @NonNull ProgressBar progressbar, @NonNull RecyclerView rvNameGroup,
      @NonNull RecyclerView rvProductGroup, @NonNull RecyclerView rvSuggestions,
      @NonNull ToolbarMainTabBinding toolBarMain) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.ctGroup = ctGroup;
    this.ctName = ctName;
    this.ctSearch = ctSearch;
    this.layoutSearchNotFound = layoutSearchNotFound;
    this.linearLayoutMain = linearLayoutMain;
    this.progress = progress;
    this.progressbar = progressbar;
    this.rvNameGroup = rvNameGroup;
    this.rvProductGroup = rvProductGroup;
    this.rvSuggestions = rvSuggestions;
    this.toolBarMain = toolBarMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so parent only shapes layout params. Attaching
    // happens afterwards by hand and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so whichever lookup returns null leaves its own id
    // here for the message after the block.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.ct_group;
      ConstraintLayout ctGroup = rootView.findViewById(id);
      if (ctGroup == null) {
        break missingId;
      }

      id = R.id.ct_name;
      ConstraintLayout ctName = rootView.findViewById(id);
      if (ctName == null) {
        break missingId;
      }

      id = R.id.ct_search;
      ConstraintLayout ctSearch = rootView.findViewById(id);
      if (ctSearch == null) {
        break missingId;
      }

      // Included layouts are fetched as plain View and null-checked before being handed to their
      // binding's bind, so that call is never given null from here.
      id = R.id.layout_search_not_found;
      View layoutSearchNotFound = rootView.findViewById(id);
      if (layoutSearchNotFound == null) {
        break missingId;
      }
      LayoutSearchNotFoundBinding binding_layoutSearchNotFound = LayoutSearchNotFoundBinding.bind(layoutSearchNotFound);

      id = R.id.linear_layout_main;
      LinearLayout linearLayoutMain = rootView.findViewById(id);
      if (linearLayoutMain == null) {
        break missingId;
      }

      // Ordering matters for side effects. If progress exists but progressbar does not,
      // LayoutProgressMediumBinding.bind has already run on progress when the walk breaks. The
      // exception then names progressbar, and the nested binding is dropped.
      id = R.id.progress;
      View progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }
      LayoutProgressMediumBinding binding_progress = LayoutProgressMediumBinding.bind(progress);

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.rv_name_group;
      RecyclerView rvNameGroup = rootView.findViewById(id);
      if (rvNameGroup == null) {
        break missingId;
      }

      id = R.id.rv_product_group;
      RecyclerView rvProductGroup = rootView.findViewById(id);
      if (rvProductGroup == null) {
        break missingId;
      }

      id = R.id.rv_suggestions;
      RecyclerView rvSuggestions = rootView.findViewById(id);
      if (rvSuggestions == null) {
        break missingId;
      }

      id = R.id.tool_bar_main;
      View toolBarMain = rootView.findViewById(id);
      if (toolBarMain == null) {
        break missingId;
      }
      ToolbarMainTabBinding binding_toolBarMain = ToolbarMainTabBinding.bind(toolBarMain);

      // The root is cast to LinearLayout only after all twelve lookups succeed, so a wrong root
      // type shows up as ClassCastException only when nothing is missing.
      return new ActivityStoreBinding((LinearLayout) rootView, appbar, ctGroup, ctName, ctSearch,
          binding_layoutSearchNotFound, linearLayoutMain, binding_progress, progressbar, rvNameGroup,
          rvProductGroup, rvSuggestions, binding_toolBarMain);
    }
    // This is reached only through a break; getResourceName converts the stored numeric id into
    // its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
