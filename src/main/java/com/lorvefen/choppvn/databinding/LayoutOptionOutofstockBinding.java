/*
 * Binds layout_option_outofstock: a LinearLayout and a TVFontLato found by id under a FrameLayout
 * root. The root is also exposed as layoutRootOutofstock. Both inflate overloads end in bind,
 * which fails with the resource name of the first absent child.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class LayoutOptionOutofstockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutOutofstock;

  /**
   * Same instance as rootView, taken from the root in bind rather than looked up.
   */
  @NonNull
  public final FrameLayout layoutRootOutofstock;

  @NonNull
  public final TVFontLato tvOutofstock;

  private LayoutOptionOutofstockBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout layoutOutofstock, @NonNull FrameLayout layoutRootOutofstock,
      @NonNull TVFontLato tvOutofstock) {
    this.rootView = rootView;
    this.layoutOutofstock = layoutOutofstock;
    this.layoutRootOutofstock = layoutRootOutofstock;
    this.tvOutofstock = tvOutofstock;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOptionOutofstockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOptionOutofstockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If a parent is given, it only lends layout params at this point; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_option_outofstock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOptionOutofstockBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break leaves it on the view not found. For example, if
    // tv_outofstock is absent, the message names tv_outofstock even though layout_outofstock was
    // already found.
    missingId: {
      id = R.id.layout_outofstock;
      LinearLayout layoutOutofstock = rootView.findViewById(id);
      if (layoutOutofstock == null) {
        break missingId;
      }

      FrameLayout layoutRootOutofstock = (FrameLayout) rootView;

      id = R.id.tv_outofstock;
      TVFontLato tvOutofstock = rootView.findViewById(id);
      if (tvOutofstock == null) {
        break missingId;
      }

      return new LayoutOptionOutofstockBinding((FrameLayout) rootView, layoutOutofstock,
          layoutRootOutofstock, tvOutofstock);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
