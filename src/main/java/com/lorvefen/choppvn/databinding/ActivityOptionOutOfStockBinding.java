/*
 * Binds the activity_option_out_of_stock layout: a LinearLayout root holding the RecyclerView
 * lstOptionOutofstock and a TVFontLato tvCancel. Callers inflate it with one of the inflate
 * overloads or pass an existing view to bind. bind checks the list first and then the cancel text,
 * and throws a NullPointerException with the resource name of the first missing id.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class ActivityOptionOutOfStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView lstOptionOutofstock;

  @NonNull
  public final TVFontLato tvCancel;

  private ActivityOptionOutOfStockBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView lstOptionOutofstock, @NonNull TVFontLato tvCancel) {
    this.rootView = rootView;
    this.lstOptionOutofstock = lstOptionOutofstock;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOptionOutOfStockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOptionOutOfStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params; attaching happens through addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_option_out_of_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOptionOutOfStockBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a break leaves the failing id here; if both views are missing,
    // lst_option_outofstock is reported because it is checked first.
    int id;
    missingId: {
      id = R.id.lst_option_outofstock;
      RecyclerView lstOptionOutofstock = rootView.findViewById(id);
      if (lstOptionOutofstock == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TVFontLato tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ActivityOptionOutOfStockBinding((LinearLayout) rootView, lstOptionOutofstock,
          tvCancel);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
