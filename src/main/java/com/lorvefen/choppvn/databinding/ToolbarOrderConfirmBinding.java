/*
 * Binds the toolbar_order_confirm layout, whose Toolbar root must contain a btn_back child. The
 * inflate overloads create the tree and pass it to bind, which checks that one child and exposes
 * the root both through getRoot and as toolbarYourCart.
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

public final class ToolbarOrderConfirmBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final Toolbar toolbarYourCart;

  private ToolbarOrderConfirmBinding(@NonNull Toolbar rootView, @NonNull FrameLayout btnBack,
      @NonNull Toolbar toolbarYourCart) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.toolbarYourCart = toolbarYourCart;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so attaching is done below; if attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.toolbar_order_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarOrderConfirmBinding bind(@NonNull View rootView) {
    // Holds the ID being resolved so the exit after the labeled block can name it; with one lookup
    // it can only be btn_back.
    int id;
    missingId: {
      id = R.id.btn_back;
      FrameLayout btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      // The root itself is this field; a root that is not a Toolbar throws ClassCastException
      // here.
      Toolbar toolbarYourCart = (Toolbar) rootView;

      return new ToolbarOrderConfirmBinding((Toolbar) rootView, btnBack, toolbarYourCart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
