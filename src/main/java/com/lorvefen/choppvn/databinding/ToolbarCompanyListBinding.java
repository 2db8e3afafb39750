/*
 * Binds the toolbar_company_list layout: a Toolbar root holding back and cart actions, an oval
 * image and a title text view. bind finds the four children by ID in field order and exposes the
 * root again as toolbarCompanyList. A NullPointerException naming the first child not found
 * replaces the binding when any child is absent.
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

public final class ToolbarCompanyListBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final FrameLayout actionBack;

  @NonNull
  public final FrameLayout actionCart;

  @NonNull
  public final ImageView imgCartOval;

  @NonNull
  public final Toolbar toolbarCompanyList;

  @NonNull
  public final TVFontLato tvActionbarTitle;

  private ToolbarCompanyListBinding(@NonNull Toolbar rootView, @NonNull FrameLayout actionBack,
      @NonNull FrameLayout actionCart, @NonNull ImageView imgCartOval,
      @NonNull Toolbar toolbarCompanyList, @NonNull TVFontLato tvActionbarTitle) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionCart = actionCart;
    this.imgCartOval = imgCartOval;
    this.toolbarCompanyList = toolbarCompanyList;
    this.tvActionbarTitle = tvActionbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarCompanyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarCompanyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, so the inflater returns the Toolbar root for bind;
    // addView requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_company_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCompanyListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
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

      // The oval image is looked up under the whole root, not under actionCart, so it only needs
      // to exist somewhere in the tree. Example: with both actions present but no img_cart_oval,
      // the block exits here and the title is never checked.
      id = R.id.img_cart_oval;
      ImageView imgCartOval = rootView.findViewById(id);
      if (imgCartOval == null) {
        break missingId;
      }

      // Cast of the root; a root of any other class throws ClassCastException rather than the
      // missing-view exception.
      Toolbar toolbarCompanyList = (Toolbar) rootView;

      id = R.id.tv_actionbar_title;
      TVFontLato tvActionbarTitle = rootView.findViewById(id);
      if (tvActionbarTitle == null) {
        break missingId;
      }

      return new ToolbarCompanyListBinding((Toolbar) rootView, actionBack, actionCart, imgCartOval,
          toolbarCompanyList, tvActionbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
