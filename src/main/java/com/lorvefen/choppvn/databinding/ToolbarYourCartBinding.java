/*
 * Wraps the toolbar_your_cart layout, a Toolbar root with back, delete-all and my-location actions
 * and a title text in the custom Lato text view. inflate builds the tree and passes it to bind,
 * and bind may also be given a root inflated elsewhere. bind looks up each action and then the
 * title by id, in that order, and reuses the root as toolbarYourCart. The first absent child ends
 * the chain with an exception naming that id.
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

public final class ToolbarYourCartBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final FrameLayout actionBack;

  @NonNull
  public final FrameLayout actionDeleteAll;

  @NonNull
  public final FrameLayout actionMyLocation;

  /**
   * The root itself rather than a child, so it is always identical to getRoot().
   */
  @NonNull
  public final Toolbar toolbarYourCart;

  @NonNull
  public final TVFontLato tvActionbarTitle;

  private ToolbarYourCartBinding(@NonNull Toolbar rootView, @NonNull FrameLayout actionBack,
      @NonNull FrameLayout actionDeleteAll, @NonNull FrameLayout actionMyLocation,
      @NonNull Toolbar toolbarYourCart, @NonNull TVFontLato tvActionbarTitle) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionDeleteAll = actionDeleteAll;
    this.actionMyLocation = actionMyLocation;
    this.toolbarYourCart = toolbarYourCart;
    this.tvActionbarTitle = tvActionbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarYourCartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is detached and has no parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarYourCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below instead of by the inflater. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.toolbar_your_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarYourCartBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Failed lookups break out here, and id keeps whichever view was last looked up.
    missingId: {
      id = R.id.action_back;
      FrameLayout actionBack = rootView.findViewById(R.id.action_back);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.action_delete_all;
      FrameLayout actionDeleteAll = rootView.findViewById(R.id.action_delete_all);
      if (actionDeleteAll == null) {
        break missingId;
      }

      id = R.id.action_my_location;
      FrameLayout actionMyLocation = rootView.findViewById(R.id.action_my_location);
      if (actionMyLocation == null) {
        break missingId;
      }

      // The cast is unchecked and records no id, so a non-Toolbar root throws ClassCastException,
      // not the missing-view error.
      Toolbar toolbarYourCart = (Toolbar) rootView;

      id = R.id.tv_actionbar_title;
      TVFontLato tvActionbarTitle = rootView.findViewById(R.id.tv_actionbar_title);
      if (tvActionbarTitle == null) {
        break missingId;
      }

      return new ToolbarYourCartBinding((Toolbar) rootView, actionBack, actionDeleteAll,
          actionMyLocation, toolbarYourCart, tvActionbarTitle);
    }
    // For example, with action_delete_all absent, lookups stop there and the message names
    // R.id.action_delete_all even if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
