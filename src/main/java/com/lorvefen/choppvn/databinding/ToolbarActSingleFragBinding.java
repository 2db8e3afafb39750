/*
 * Binds the toolbar_act_single_frag layout: a Toolbar root that holds a back action, a left
 * container and a title text view. bind looks up those three children by ID in that order and
 * exposes the root twice, as the private root and as toolbarActSingle. Any missing child stops
 * construction with a NullPointerException naming its ID.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class ToolbarActSingleFragBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final FrameLayout actionBack;

  @NonNull
  public final FrameLayout layoutLeftToolbar;

  @NonNull
  public final Toolbar toolbarActSingle;

  @NonNull
  public final TVFontLato tvActionbarTitle;

  private ToolbarActSingleFragBinding(@NonNull Toolbar rootView, @NonNull FrameLayout actionBack,
      @NonNull FrameLayout layoutLeftToolbar, @NonNull Toolbar toolbarActSingle,
      @NonNull TVFontLato tvActionbarTitle) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.layoutLeftToolbar = layoutLeftToolbar;
    this.toolbarActSingle = toolbarActSingle;
    this.tvActionbarTitle = tvActionbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarActSingleFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarActSingleFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the inflater still returns the Toolbar root that
    // bind expects, and addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_act_single_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarActSingleFragBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.action_back;
      FrameLayout actionBack = rootView.findViewById(id);
      if (actionBack == null) {
        break missingId;
      }

      // Example: a tree that has action_back but no layout_left_toolbar exits here with id set to
      // R.id.layout_left_toolbar, so the title lookup never runs.
      id = R.id.layout_left_toolbar;
      FrameLayout layoutLeftToolbar = rootView.findViewById(id);
      if (layoutLeftToolbar == null) {
        break missingId;
      }

      // The root is cast rather than looked up. id still holds the previous value, but it is
      // reassigned before the next check, so a later failure still reports the right ID.
      Toolbar toolbarActSingle = (Toolbar) rootView;

      id = R.id.tv_actionbar_title;
      TVFontLato tvActionbarTitle = rootView.findViewById(id);
      if (tvActionbarTitle == null) {
        break missingId;
      }

      return new ToolbarActSingleFragBinding((Toolbar) rootView, actionBack, layoutLeftToolbar,
          toolbarActSingle, tvActionbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
