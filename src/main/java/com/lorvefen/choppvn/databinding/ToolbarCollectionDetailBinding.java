/*
 * Binds the toolbar_collection_detail layout: a Toolbar root that carries back and cart actions, a
 * share button, two cart images, left, right and title containers, and a collection title text
 * view. bind looks up these nine children by ID in the order of the fields and takes the root
 * itself as toolbarMain. The first child not found ends the lookup with a NullPointerException
 * naming its resource, so a binding is built only when every field can be filled.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;

public final class ToolbarCollectionDetailBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final FrameLayout actionBack;

  @NonNull
  public final FrameLayout actionCart;

  @NonNull
  public final ImageButton btnShare;

  @NonNull
  public final ImageButton imgCart;

  @NonNull
  public final ImageView imgCartOval;

  @NonNull
  public final FrameLayout layoutLeftToolbar;

  @NonNull
  public final FrameLayout layoutRightToolbar;

  @NonNull
  public final FrameLayout layoutTitleToolbar;

  @NonNull
  public final Toolbar toolbarMain;

  @NonNull
  public final TextView tvCollectionTitle;

  private ToolbarCollectionDetailBinding(@NonNull Toolbar rootView,
      @NonNull FrameLayout actionBack, @NonNull FrameLayout actionCart,
      @NonNull ImageButton btnShare, @NonNull ImageButton imgCart, @NonNull ImageView imgCartOval,
      @NonNull FrameLayout layoutLeftToolbar, @NonNull FrameLayout layoutRightToolbar,
      @NonNull FrameLayout layoutTitleToolbar, @NonNull Toolbar toolbarMain,
      @NonNull TextView tvCollectionTitle) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionCart = actionCart;
    this.btnShare = btnShare;
    this.imgCart = imgCart;
    this.imgCartOval = imgCartOval;
    this.layoutLeftToolbar = layoutLeftToolbar;
    this.layoutRightToolbar = layoutRightToolbar;
    this.layoutTitleToolbar = layoutTitleToolbar;
    this.toolbarMain = toolbarMain;
    this.tvCollectionTitle = tvCollectionTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarCollectionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarCollectionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the view the parent's layout params while
    // returning the Toolbar root that bind casts; a true attachToParent with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.toolbar_collection_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCollectionDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break reports exactly the view that was not
      // found. For example, with every view present except img_cart_oval, the block exits after
      // the fifth lookup with id equal to R.id.img_cart_oval, and the remaining lookups never run.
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

      id = R.id.btn_share;
      // findViewById's result is cast to the declared type, so a view with this ID whose class is
      // not an ImageButton throws ClassCastException instead of being reported as missing.
      ImageButton btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.img_cart;
      ImageButton imgCart = rootView.findViewById(id);
      if (imgCart == null) {
        break missingId;
      }

      id = R.id.img_cart_oval;
      ImageView imgCartOval = rootView.findViewById(id);
      if (imgCartOval == null) {
        break missingId;
      }

      id = R.id.layout_left_toolbar;
      FrameLayout layoutLeftToolbar = rootView.findViewById(id);
      if (layoutLeftToolbar == null) {
        break missingId;
      }

      id = R.id.layout_right_toolbar;
      FrameLayout layoutRightToolbar = rootView.findViewById(id);
      if (layoutRightToolbar == null) {
        break missingId;
      }

      id = R.id.layout_title_toolbar;
      FrameLayout layoutTitleToolbar = rootView.findViewById(id);
      if (layoutTitleToolbar == null) {
        break missingId;
      }

      // The toolbar comes from casting the root, not from a lookup, so it cannot be missing and id
      // is left unchanged.
      Toolbar toolbarMain = (Toolbar) rootView;

      id = R.id.tv_collection_title;
      TextView tvCollectionTitle = rootView.findViewById(id);
      if (tvCollectionTitle == null) {
        break missingId;
      }

      // All eleven arguments are non-null here, matching the constructor's @NonNull parameters;
      // the first and toolbarMain are the same object.
      return new ToolbarCollectionDetailBinding((Toolbar) rootView, actionBack, actionCart, btnShare,
          imgCart, imgCartOval, layoutLeftToolbar, layoutRightToolbar, layoutTitleToolbar,
          toolbarMain, tvCollectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
