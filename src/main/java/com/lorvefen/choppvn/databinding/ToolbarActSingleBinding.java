/*
 * Binds the toolbar_act_single layout, whose root is itself the Toolbar. bind looks up the close
 * action and the title text view under that root and reuses the root as toolbarActSingle. Callers
 * either inflate the layout through inflate or pass an already inflated root to bind, and both
 * paths run bind's checks.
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

public final class ToolbarActSingleBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final FrameLayout actionClose;

  @NonNull
  public final Toolbar toolbarActSingle;

  @NonNull
  public final TVFontLato tvActionbarTitle;

  private ToolbarActSingleBinding(@NonNull Toolbar rootView, @NonNull FrameLayout actionClose,
      @NonNull Toolbar toolbarActSingle, @NonNull TVFontLato tvActionbarTitle) {
    this.rootView = rootView;
    this.actionClose = actionClose;
    this.toolbarActSingle = toolbarActSingle;
    this.tvActionbarTitle = tvActionbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarActSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarActSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching keeps the returned view as the Toolbar root that
    // bind casts; attaching through addView needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_act_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarActSingleBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.action_close;
      FrameLayout actionClose = rootView.findViewById(id);
      if (actionClose == null) {
        break missingId;
      }

      // The toolbar field is the root cast, not a lookup, so it needs no null check and leaves id
      // unchanged. rootView and toolbarActSingle point at the same object, and a root that is not
      // a Toolbar throws ClassCastException here before the title is checked.
      Toolbar toolbarActSingle = (Toolbar) rootView;

      id = R.id.tv_actionbar_title;
      TVFontLato tvActionbarTitle = rootView.findViewById(id);
      if (tvActionbarTitle == null) {
        break missingId;
      }

      return new ToolbarActSingleBinding((Toolbar) rootView, actionClose, toolbarActSingle,
          tvActionbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
