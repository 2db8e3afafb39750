/*
 * Gives typed access to the views of the activity_act_group_explore layout, whose root must be a
 * LinearLayout. Either inflate overload builds the view tree and hands its root to bind. bind
 * looks up every required child by id and passes the results to the private constructor. bind can
 * also wrap a tree that was inflated elsewhere. The tool_bar_main entry is kept as a
 * ToolbarMainTabBinding rather than as a plain view. Every field is final and set once, so an
 * instance always refers to the tree it was bound to.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.RatioLinearLayout;
import com.lorvefen.choppvn.gui.customview.TVFontLato;
import com.google.android.material.appbar.AppBarLayout;
import com.viewpagerindicator.UnderlinePageIndicator;

public final class ActivityActGroupExploreBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot; its LinearLayout type comes from the
   * cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatioLinearLayout activityMainRatioLayout;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout ctGroup;

  @NonNull
  public final FrameLayout flCategoryMenu;

  @NonNull
  public final UnderlinePageIndicator indicatorLine;

  @NonNull
  public final LinearLayout layoutFeature;

  @NonNull
  public final FrameLayout layoutListData;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView rvProductGroup;

  /**
   * Holds the ToolbarMainTabBinding that bind builds from the view with id tool_bar_main, not that
   * view itself.
   */
  @NonNull
  public final ToolbarMainTabBinding toolBarMain;

  @NonNull
  public final TVFontLato tvGroupTitle;

  @NonNull
  public final ViewPager viewPagerFeature;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no field is
   * ever left null.
   */
  private ActivityActGroupExploreBinding(@NonNull LinearLayout rootView,
      @NonNull RatioLinearLayout activityMainRatioLayout, @NonNull AppBarLayout appbar,
      @NonNull ConstraintLayout ctGroup, @NonNull FrameLayout flCategoryMenu,
      @NonNull UnderlinePageIndicator indicatorLine, @NonNull LinearLayout layoutFeature,
      @NonNull FrameLayout layoutListData, @NonNull ProgressBar progressbar,
      @NonNull RecyclerView rvProductGroup, @NonNull ToolbarMainTabBinding toolBarMain,
      @NonNull TVFontLato tvGroupTitle, @NonNull ViewPager viewPagerFeature) {
    this.rootView = rootView;
    this.activityMainRatioLayout = activityMainRatioLayout;
    this.appbar = appbar;
    this.ctGroup = ctGroup;
    this.flCategoryMenu = flCategoryMenu;
    this.indicatorLine = indicatorLine;
    this.layoutFeature = layoutFeature;
    this.layoutListData = layoutListData;
    this.progressbar = progressbar;
    this.rvProductGroup = rvProductGroup;
    this.toolBarMain = toolBarMain;
    this.tvGroupTitle = tvGroupTitle;
    this.viewPagerFeature = viewPagerFeature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the layout parameters of the XML root are not
   * resolved against any container.
   */
  @NonNull
  public static ActivityActGroupExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActGroupExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching would make it return the parent
    // instead of the layout root that bind needs. Passing parent still lets it build layout
    // parameters of the parent's type, and attaching is then done by hand.
    View root = inflater.inflate(R.layout.activity_act_group_explore, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first missing id, so when several views are
   * absent only the earliest one is named. Each lookup's generic result is assigned to the
   * declared type, so a view of the wrong class under an id fails with ClassCastException instead.
   */
  @NonNull
  public static ActivityActGroupExploreBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.activity_main_ratio_layout;
      RatioLinearLayout activityMainRatioLayout = rootView.findViewById(id);
      if (activityMainRatioLayout == null) {
        break missingId;
      }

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

      id = R.id.fl_category_menu;
      FrameLayout flCategoryMenu = rootView.findViewById(id);
      if (flCategoryMenu == null) {
        break missingId;
      }

      id = R.id.indicator_line;
      UnderlinePageIndicator indicatorLine = rootView.findViewById(id);
      if (indicatorLine == null) {
        break missingId;
      }

      id = R.id.layout_feature;
      LinearLayout layoutFeature = rootView.findViewById(id);
      if (layoutFeature == null) {
        break missingId;
      }

      id = R.id.layout_list_data;
      FrameLayout layoutListData = rootView.findViewById(id);
      if (layoutListData == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.rv_product_group;
      RecyclerView rvProductGroup = rootView.findViewById(id);
      if (rvProductGroup == null) {
        break missingId;
      }

      id = R.id.tool_bar_main;
      View toolBarMain = rootView.findViewById(id);
      if (toolBarMain == null) {
        break missingId;
      }
      // The found tool_bar_main view is handed to ToolbarMainTabBinding.bind before the remaining
      // lookups run; any exception from that call leaves this method unchanged.
      ToolbarMainTabBinding binding_toolBarMain = ToolbarMainTabBinding.bind(toolBarMain);

      id = R.id.tv_group_title;
      TVFontLato tvGroupTitle = rootView.findViewById(id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      id = R.id.view_pager_feature;
      ViewPager viewPagerFeature = rootView.findViewById(id);
      if (viewPagerFeature == null) {
        break missingId;
      }

      // Requires the root given to bind to be a LinearLayout; any other root type throws
      // ClassCastException here, after all twelve lookups have passed.
      return new ActivityActGroupExploreBinding((LinearLayout) rootView,
          activityMainRatioLayout, appbar, ctGroup, flCategoryMenu, indicatorLine, layoutFeature,
          layoutListData, progressbar, rvProductGroup, binding_toolBarMain, tvGroupTitle,
          viewPagerFeature);
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName turns
    // it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
