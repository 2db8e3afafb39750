/*
 * Holds typed references to the views of the toolbar_main layout, whose root is a Toolbar. Both
 * inflate overloads build the view tree and end in bind, and bind can also be called directly on
 * an existing tree. bind resolves each required child by ID, reuses the root as the toolbarMain
 * field, and hands everything to the private constructor. An instance holds only these final
 * references, so it stays tied to the one tree it was built from.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;

public final class ToolbarMainBinding implements ViewBinding {
  /**
   * Refers to the same object as toolbarMain, because bind passes the root for both.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final FrameLayout actionBack;

  @NonNull
  public final FrameLayout actionCart;

  @NonNull
  public final FrameLayout actionLeft;

  @NonNull
  public final FrameLayout actionProfile;

  @NonNull
  public final FrameLayout actionSearch;

  @NonNull
  public final FrameLayout actionStore;

  @NonNull
  public final LinearLayout actionStore2;

  @NonNull
  public final ImageView imgCartOval;

  @NonNull
  public final Toolbar toolbarMain;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final View viewLineLeft;

  @NonNull
  public final View viewLineRight;

  /**
   * Private, so within this class bind is the only way to get an instance; the constructor stores
   * the references unchecked and relies on bind having rejected nulls.
   */
  private ToolbarMainBinding(@NonNull Toolbar rootView, @NonNull FrameLayout actionBack,
      @NonNull FrameLayout actionCart, @NonNull FrameLayout actionLeft,
      @NonNull FrameLayout actionProfile, @NonNull FrameLayout actionSearch,
      @NonNull FrameLayout actionStore, @NonNull LinearLayout actionStore2,
      @NonNull ImageView imgCartOval, @NonNull Toolbar toolbarMain, @NonNull TextView tvStoreName,
      @NonNull View viewLineLeft, @NonNull View viewLineRight) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionCart = actionCart;
    this.actionLeft = actionLeft;
    this.actionProfile = actionProfile;
    this.actionSearch = actionSearch;
    this.actionStore = actionStore;
    this.actionStore2 = actionStore2;
    this.imgCartOval = imgCartOval;
    this.toolbarMain = toolbarMain;
    this.tvStoreName = tvStoreName;
    this.viewLineLeft = viewLineLeft;
    this.viewLineRight = viewLineRight;
  }

  /**
   * Narrows the View return type of ViewBinding to Toolbar, so callers need no cast.
   */
  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no container to derive layout params from, so the root's
    // layout_ attributes are not turned into params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets LayoutInflater build matching layout params, while false keeps it
    // from attaching; attaching is done by hand below. When attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.toolbar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the ID that was not
    // found.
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

      id = R.id.action_left;
      FrameLayout actionLeft = rootView.findViewById(id);
      if (actionLeft == null) {
        break missingId;
      }

      id = R.id.action_profile;
      FrameLayout actionProfile = rootView.findViewById(id);
      if (actionProfile == null) {
        break missingId;
      }

      id = R.id.action_search;
      FrameLayout actionSearch = rootView.findViewById(id);
      if (actionSearch == null) {
        break missingId;
      }

      id = R.id.action_store;
      FrameLayout actionStore = rootView.findViewById(id);
      if (actionStore == null) {
        break missingId;
      }

      id = R.id.action_store2;
      LinearLayout actionStore2 = rootView.findViewById(id);
      if (actionStore2 == null) {
        break missingId;
      }

      id = R.id.img_cart_oval;
      ImageView imgCartOval = rootView.findViewById(id);
      if (imgCartOval == null) {
        break missingId;
      }

      // The root itself is the toolbar, and a root that is not a Toolbar makes this cast throw
      // ClassCastException. The cast runs only after the first eight lookups succeed, so a missing
      // child among them is reported first.
      Toolbar toolbarMain = (Toolbar) rootView;

      id = R.id.tv_store_name;
      TextView tvStoreName = rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.view_line_left;
      View viewLineLeft = rootView.findViewById(id);
      if (viewLineLeft == null) {
        break missingId;
      }

      id = R.id.view_line_right;
      View viewLineRight = rootView.findViewById(id);
      if (viewLineRight == null) {
        break missingId;
      }

      return new ToolbarMainBinding((Toolbar) rootView, actionBack, actionCart, actionLeft,
          actionProfile, actionSearch, actionStore, actionStore2, imgCartOval, toolbarMain,
          tvStoreName, viewLineLeft, viewLineRight);
    }
    // Reached only through a break. getResourceName returns a name of the form package:type/entry.
    // For example, if the first seven lookups succeed and img_cart_oval is absent, the message
    // ends in id/img_cart_oval.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
