/*
 * Binds the toolbar_log_in layout: a Toolbar root with a back action and a title text view, where
 * the root is exposed again under the field toolbarYourCart. inflate creates the tree, and bind
 * checks both children before building the binding.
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

public final class ToolbarLogInBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final FrameLayout actionBack;

  @NonNull
  public final Toolbar toolbarYourCart;

  @NonNull
  public final TVFontLato tvActionbarTitle;

  private ToolbarLogInBinding(@NonNull Toolbar rootView, @NonNull FrameLayout actionBack,
      @NonNull Toolbar toolbarYourCart, @NonNull TVFontLato tvActionbarTitle) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.toolbarYourCart = toolbarYourCart;
    this.tvActionbarTitle = tvActionbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLogInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLogInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, so the Toolbar root comes back for bind; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.toolbar_log_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLogInBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.action_back;
      FrameLayout actionBack = rootView.findViewById(id);
      if (actionBack == null) {
        break missingId;
      }

      // The root is cast, not looked up, so id still names action_back, and it is reassigned
      // before the title check, so a missing title is reported under its own ID.
      Toolbar toolbarYourCart = (Toolbar) rootView;

      id = R.id.tv_actionbar_title;
      TVFontLato tvActionbarTitle = rootView.findViewById(id);
      if (tvActionbarTitle == null) {
        break missingId;
      }

      return new ToolbarLogInBinding((Toolbar) rootView, actionBack, toolbarYourCart,
          tvActionbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
