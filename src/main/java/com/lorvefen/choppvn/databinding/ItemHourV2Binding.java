/*
 * Gives typed access to the views of one item_hour_v2 layout: a LinearLayout root, an ImageView
 * and three TVFontLato views. inflate builds the tree and passes it to bind, and bind also accepts
 * an existing tree. bind reuses the root as layoutItemHour and looks up the other four views in a
 * fixed order, throwing on the first one that is missing.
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

public final class ItemHourV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final LinearLayout layoutItemHour;

  @NonNull
  public final TVFontLato tvExtra;

  @NonNull
  public final TVFontLato tvFee;

  @NonNull
  public final TVFontLato tvHour;

  private ItemHourV2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivIndicator,
      @NonNull LinearLayout layoutItemHour, @NonNull TVFontLato tvExtra, @NonNull TVFontLato tvFee,
      @NonNull TVFontLato tvHour) {
    this.rootView = rootView;
    this.ivIndicator = ivIndicator;
    this.layoutItemHour = layoutItemHour;
    this.tvExtra = tvExtra;
    this.tvFee = tvFee;
    this.tvHour = tvHour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHourV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHourV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the layout root itself comes back for bind.
    View root = inflater.inflate(R.layout.item_hour_v2, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHourV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_indicator;
      ImageView ivIndicator = rootView.findViewById(id);
      if (ivIndicator == null) {
        break missingId;
      }

      // layoutItemHour is the root itself. The cast follows the indicator lookup, so a missing
      // indicator is reported before a wrong root type.
      LinearLayout layoutItemHour = (LinearLayout) rootView;

      // Unlike the other three views, tv_extra has no counterpart in the item_hour layout, and it
      // is still required here.
      id = R.id.tv_extra;
      TVFontLato tvExtra = rootView.findViewById(id);
      if (tvExtra == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TVFontLato tvFee = rootView.findViewById(id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TVFontLato tvHour = rootView.findViewById(id);
      if (tvHour == null) {
        break missingId;
      }

      return new ItemHourV2Binding((LinearLayout) rootView, ivIndicator, layoutItemHour, tvExtra,
          tvFee, tvHour);
    }
    // For example, if tv_fee is missing, tv_hour is never checked and the message names
    // R.id.tv_fee.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
