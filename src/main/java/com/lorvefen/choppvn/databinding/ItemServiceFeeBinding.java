/*
 * Binds the item_service_fee layout to typed fields: a LinearLayout root, a MoneyLayout and a
 * TVFontLato. inflate creates the views and hands the root to bind, which looks up both children
 * by id and throws if either is absent.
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

public final class ItemServiceFeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as MoneyLayout; bind casts the view found under tv_base_service_fee to that class, so a
   * different view type there throws ClassCastException.
   */
  @NonNull
  public final MoneyLayout tvBaseServiceFee;

  @NonNull
  public final TVFontLato tvNameServiceFee;

  private ItemServiceFeeBinding(@NonNull LinearLayout rootView,
      @NonNull MoneyLayout tvBaseServiceFee, @NonNull TVFontLato tvNameServiceFee) {
    this.rootView = rootView;
    this.tvBaseServiceFee = tvBaseServiceFee;
    this.tvNameServiceFee = tvNameServiceFee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceFeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the view is not attached and its root layout_ attributes get no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately by addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_service_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceFeeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.tv_base_service_fee;
      MoneyLayout tvBaseServiceFee = (MoneyLayout) rootView.findViewById(id);
      if (tvBaseServiceFee == null) {
        break missingId;
      }

      id = R.id.tv_name_service_fee;
      TVFontLato tvNameServiceFee = (TVFontLato) rootView.findViewById(id);
      if (tvNameServiceFee == null) {
        break missingId;
      }

      return new ItemServiceFeeBinding((LinearLayout) rootView, tvBaseServiceFee, tvNameServiceFee);
    }
    // If tv_base_service_fee is found but tv_name_service_fee is not, id is
    // R.id.tv_name_service_fee here and the message ends in id/tv_name_service_fee.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
