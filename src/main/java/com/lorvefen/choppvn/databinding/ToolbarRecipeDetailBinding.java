/*
 * Wraps the toolbar_recipe_detail layout, whose root is a Toolbar, and exposes its back action,
 * left and title containers and title text as typed fields. Callers either inflate the layout with
 * one of the two inflate methods or pass an already inflated root to bind. Both paths end in bind,
 * which finds each child by id and builds the instance only when every lookup succeeds. If a child
 * is absent, bind throws, naming the first id it could not find.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;

public final class ToolbarRecipeDetailBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final FrameLayout actionBack;

  @NonNull
  public final FrameLayout layoutLeftToolbar;

  @NonNull
  public final FrameLayout layoutTitleToolbar;

  /**
   * Holds the same object as rootView, because bind casts the root itself instead of searching for
   * a child.
   */
  @NonNull
  public final Toolbar toolbarMain;

  @NonNull
  public final TextView tvTitle;

  private ToolbarRecipeDetailBinding(@NonNull Toolbar rootView, @NonNull FrameLayout actionBack,
      @NonNull FrameLayout layoutLeftToolbar, @NonNull FrameLayout layoutTitleToolbar,
      @NonNull Toolbar toolbarMain, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.layoutLeftToolbar = layoutLeftToolbar;
    this.layoutTitleToolbar = layoutTitleToolbar;
    this.toolbarMain = toolbarMain;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarRecipeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the new root detached, and it gets no layout
    // params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarRecipeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself, so the view is added explicitly below. When
    // attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.toolbar_recipe_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarRecipeDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path, with id still holding
    // the view that was not found.
    missingId: {
      id = R.id.action_back;
      FrameLayout actionBack = rootView.findViewById(R.id.action_back);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.layout_left_toolbar;
      FrameLayout layoutLeftToolbar = rootView.findViewById(R.id.layout_left_toolbar);
      if (layoutLeftToolbar == null) {
        break missingId;
      }

      id = R.id.layout_title_toolbar;
      FrameLayout layoutTitleToolbar = rootView.findViewById(R.id.layout_title_toolbar);
      if (layoutTitleToolbar == null) {
        break missingId;
      }

      // The cast is unchecked, so a root of another type throws ClassCastException here rather
      // than the missing-view error.
      Toolbar toolbarMain = (Toolbar) rootView;

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new ToolbarRecipeDetailBinding((Toolbar) rootView, actionBack, layoutLeftToolbar,
          layoutTitleToolbar, toolbarMain, tvTitle);
    }
    // Reached only by a break. For example, if tv_title is absent, id is R.id.tv_title and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
