/*
 * Gives typed access to the views of one item_hour layout: a LinearLayout root, an ImageView and
 * two TVFontLato views. inflate builds the tree and passes it to bind, and bind can also be used
 * on an existing tree. bind uses the root as layoutItemHour and looks up the other three children
 * in order.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class ItemHourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final LinearLayout layoutItemHour;

  @NonNull
  public final TVFontLato tvFee;

  @NonNull
  public final TVFontLato tvHour;

  private ItemHourBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIndicator,
      @NonNull LinearLayout layoutItemHour, @NonNull TVFontLato tvFee, @NonNull TVFontLato tvHour) {
    this.rootView = rootView;
    this.ivIndicator = ivIndicator;
    this.layoutItemHour = layoutItemHour;
    this.tvFee = tvFee;
    this.tvHour = tvHour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHourBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is not attached and gets no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is always returned, because the inflater is never told to attach.
    View root = inflater.inflate(R.layout.item_hour, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHourBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_indicator;
      ImageView ivIndicator = rootView.findViewById(id);
      if (ivIndicator == null) {
        break missingId;
      }

      // layoutItemHour is the root itself, not a child. This cast runs after iv_indicator is
      // found, so a missing indicator is reported before a wrong root type.
      LinearLayout layoutItemHour = (LinearLayout) rootView;

      id = R.id.tv_fee;
      TVFontLato tvFee = rootView.findViewById(id);
      // If tv_fee is missing, the search stops here and tv_hour is never looked up.
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TVFontLato tvHour = rootView.findViewById(id);
      if (tvHour == null) {
        break missingId;
      }

      return new ItemHourBinding((LinearLayout) rootView, ivIndicator, layoutItemHour, tvFee, tvHour);
    }
    // id names the first ID that failed, for example R.id.tv_hour when only the hour text is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
