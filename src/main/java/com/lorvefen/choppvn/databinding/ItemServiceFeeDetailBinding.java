/*
 * Binds the item_service_fee_detail layout to typed fields: a LinearLayout root, a MoneyLayout and
 * a TVFontLato. inflate builds the tree, bind looks both children up by id in that order, and the
 * private constructor stores the results, so a returned binding has no null fields.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.MoneyLayout;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class ItemServiceFeeDetailBinding implements ViewBinding {
  /**
   * The root given to bind, cast to LinearLayout; getRoot returns it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MoneyLayout layoutMoneyAmount;

  @NonNull
  public final TVFontLato tvType;

  private ItemServiceFeeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull MoneyLayout layoutMoneyAmount, @NonNull TVFontLato tvType) {
    this.rootView = rootView;
    this.layoutMoneyAmount = layoutMoneyAmount;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceFeeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view: null parent, no attach, so no parent LayoutParams are applied
    // to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceFeeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true, addView adds the root and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_service_fee_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceFeeDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.layout_money_amount;
      MoneyLayout layoutMoneyAmount = (MoneyLayout) rootView.findViewById(id);
      if (layoutMoneyAmount == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TVFontLato tvType = (TVFontLato) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemServiceFeeDetailBinding((LinearLayout) rootView, layoutMoneyAmount, tvType);
    }
    // A missing layout_money_amount stops at the first check, so tv_type is never looked up and
    // the message names id/layout_money_amount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
