/*
 * Binds the layout_money_summary layout: a MoneyLayout and a RelativeLayout found by id, plus the
 * root LinearLayout exposed twice. inflate builds the tree and delegates to bind. bind checks the
 * ids in a fixed order and throws on the first one it cannot find.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.MoneyLayout;

public final class LayoutMoneySummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MoneyLayout layoutMoneyTotal;

  @NonNull
  public final RelativeLayout layoutTotal;

  /**
   * Same object as rootView; bind takes it from the root itself rather than from an id lookup, so
   * it can never be absent.
   */
  @NonNull
  public final LinearLayout rootMoneySummary;

  private LayoutMoneySummaryBinding(@NonNull LinearLayout rootView,
      @NonNull MoneyLayout layoutMoneyTotal, @NonNull RelativeLayout layoutTotal,
      @NonNull LinearLayout rootMoneySummary) {
    this.rootView = rootView;
    this.layoutMoneyTotal = layoutMoneyTotal;
    this.layoutTotal = layoutTotal;
    this.rootMoneySummary = rootMoneySummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMoneySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMoneySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; the view is attached below when requested, and the
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_money_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMoneySummaryBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order. If layout_money_total is absent, id still holds that value,
    // layout_total is never looked up, and the message names layout_money_total.
    missingId: {
      id = R.id.layout_money_total;
      MoneyLayout layoutMoneyTotal = rootView.findViewById(id);
      if (layoutMoneyTotal == null) {
        break missingId;
      }

      id = R.id.layout_total;
      RelativeLayout layoutTotal = rootView.findViewById(id);
      if (layoutTotal == null) {
        break missingId;
      }

      LinearLayout rootMoneySummary = (LinearLayout) rootView;

      return new LayoutMoneySummaryBinding((LinearLayout) rootView, layoutMoneyTotal, layoutTotal,
          rootMoneySummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
