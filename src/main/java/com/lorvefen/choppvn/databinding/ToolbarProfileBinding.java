/*
 * Binds the toolbar_profile layout, whose root is a Toolbar holding a title, a cart icon and
 * several clickable containers. The inflate overloads create the tree and pass it to bind. bind
 * looks up each child by ID, stops at the first one missing with a NullPointerException that names
 * it, and reuses the root as toolbarYourCart. The constructor is private, so bind is the only way
 * to get an instance within this class.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class ToolbarProfileBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final FrameLayout actionBack;

  @NonNull
  public final FrameLayout actionCart;

  @NonNull
  public final FrameLayout actionLocationAgent;

  @NonNull
  public final ImageView imgCartOval;

  @NonNull
  public final FrameLayout layoutRightToolbar;

  /**
   * Bound from the ID layout_right_toolbar_2; the field name drops the underscore before the
   * digit.
   */
  @NonNull
  public final FrameLayout layoutRightToolbar2;

  /**
   * The same Toolbar instance that getRoot returns.
   */
  @NonNull
  public final Toolbar toolbarYourCart;

  @NonNull
  public final TVFontLato tvActionbarTitle;

  /**
   * Reached only from bind, after every reference has been null-checked.
   */
  private ToolbarProfileBinding(@NonNull Toolbar rootView, @NonNull FrameLayout actionBack,
      @NonNull FrameLayout actionCart, @NonNull FrameLayout actionLocationAgent,
      @NonNull ImageView imgCartOval, @NonNull FrameLayout layoutRightToolbar,
      @NonNull FrameLayout layoutRightToolbar2, @NonNull Toolbar toolbarYourCart,
      @NonNull TVFontLato tvActionbarTitle) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionCart = actionCart;
    this.actionLocationAgent = actionLocationAgent;
    this.imgCartOval = imgCartOval;
    this.layoutRightToolbar = layoutRightToolbar;
    this.layoutRightToolbar2 = layoutRightToolbar2;
    this.toolbarYourCart = toolbarYourCart;
    this.tvActionbarTitle = tvActionbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params, and attaching happens
    // below. A true attachToParent with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.toolbar_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarProfileBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Every lookup first writes its ID into id, so a break leaves the failing ID behind for the
    // message below.
    missingId: {
      id = R.id.action_back;
      FrameLayout actionBack = rootView.findViewById(id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.action_cart;
      FrameLayout actionCart = rootView.findViewById(id);
      if (actionCart == null) {
        break missingId;
      }

      id = R.id.action_location_agent;
      FrameLayout actionLocationAgent = rootView.findViewById(id);
      if (actionLocationAgent == null) {
        break missingId;
      }

      id = R.id.img_cart_oval;
      ImageView imgCartOval = rootView.findViewById(id);
      if (imgCartOval == null) {
        break missingId;
      }

      id = R.id.layout_right_toolbar;
      FrameLayout layoutRightToolbar = rootView.findViewById(id);
      if (layoutRightToolbar == null) {
        break missingId;
      }

      id = R.id.layout_right_toolbar_2;
      FrameLayout layoutRightToolbar2 = rootView.findViewById(id);
      if (layoutRightToolbar2 == null) {
        break missingId;
      }

      // The cast runs after the six lookups above succeed; a root that is not a Toolbar then
      // throws ClassCastException.
      Toolbar toolbarYourCart = (Toolbar) rootView;

      id = R.id.tv_actionbar_title;
      TVFontLato tvActionbarTitle = rootView.findViewById(id);
      if (tvActionbarTitle == null) {
        break missingId;
      }

      return new ToolbarProfileBinding((Toolbar) rootView, actionBack, actionCart,
          actionLocationAgent, imgCartOval, layoutRightToolbar, layoutRightToolbar2,
          toolbarYourCart, tvActionbarTitle);
    }
    // Reached only through a break. getResourceName gives the package:type/entry form; for
    // example, if layout_right_toolbar_2 is absent, the message ends in id/layout_right_toolbar_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
