/*
 * Binds the toolbar_checkout layout: a Toolbar root with a back action and a title text view,
 * where the root is exposed again as toolbarCheckOut. inflate creates the tree, and bind checks
 * both children, so a binding exists only when both were found.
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

public final class ToolbarCheckoutBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final FrameLayout actionBack;

  @NonNull
  public final Toolbar toolbarCheckOut;

  @NonNull
  public final TVFontLato tvActionbarTitle;

  private ToolbarCheckoutBinding(@NonNull Toolbar rootView, @NonNull FrameLayout actionBack,
      @NonNull Toolbar toolbarCheckOut, @NonNull TVFontLato tvActionbarTitle) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.toolbarCheckOut = toolbarCheckOut;
    this.tvActionbarTitle = tvActionbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, so the Toolbar root comes back for bind;
    // attaching through addView needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCheckoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.action_back;
      FrameLayout actionBack = rootView.findViewById(id);
      if (actionBack == null) {
        break missingId;
      }

      // No lookup is needed because the layout root is this toolbar. A root of any other type
      // throws ClassCastException here, after the back action has already been found.
      Toolbar toolbarCheckOut = (Toolbar) rootView;

      id = R.id.tv_actionbar_title;
      TVFontLato tvActionbarTitle = rootView.findViewById(id);
      if (tvActionbarTitle == null) {
        break missingId;
      }

      return new ToolbarCheckoutBinding((Toolbar) rootView, actionBack, toolbarCheckOut,
          tvActionbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
