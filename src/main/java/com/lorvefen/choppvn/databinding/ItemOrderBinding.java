/*
 * Gives typed access to the views of the item_order layout, whose root is a LinearLayout. Both
 * inflate overloads end in bind, which looks up each required child by id in a fixed order. It
 * either returns a binding with all six view fields set or throws, naming the first id it could
 * not find.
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
import com.lorvefen.choppvn.gui.customview.MoneyLayout;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgProductTheme;

  @NonNull
  public final MoneyLayout layoutMoney;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TVFontLato tvOrderName;

  @NonNull
  public final TVFontLato tvOrderStatus;

  @NonNull
  public final TVFontLato tvOrderTime;

  private ItemOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgProductTheme,
      @NonNull MoneyLayout layoutMoney, @NonNull LinearLayout layoutRoot,
      @NonNull TVFontLato tvOrderName, @NonNull TVFontLato tvOrderStatus,
      @NonNull TVFontLato tvOrderTime) {
    this.rootView = rootView;
    this.imgProductTheme = imgProductTheme;
    this.layoutMoney = layoutMoney;
    this.layoutRoot = layoutRoot;
    this.tvOrderName = tvOrderName;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderTime = tvOrderTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not turn the root's layout_ attributes into layout
    // params, so whoever adds this view later has to supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent build layout params from the
    // XML; the view is added below only when asked. A true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the view that was
    // missing. Checking stops at the first failure, so later missing ids are not reported.
    missingId: {
      id = R.id.img_product_theme;
      ImageView imgProductTheme = rootView.findViewById(id);
      if (imgProductTheme == null) {
        break missingId;
      }

      id = R.id.layout_money;
      MoneyLayout layoutMoney = rootView.findViewById(id);
      if (layoutMoney == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout, before tv_order_name
      // and the later lookups run.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.tv_order_name;
      TVFontLato tvOrderName = rootView.findViewById(id);
      if (tvOrderName == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TVFontLato tvOrderStatus = rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TVFontLato tvOrderTime = rootView.findViewById(id);
      if (tvOrderTime == null) {
        break missingId;
      }

      return new ItemOrderBinding((LinearLayout) rootView, imgProductTheme, layoutMoney, layoutRoot,
          tvOrderName, tvOrderStatus, tvOrderTime);
    }
    // getResourceName gives "package:type/entry", e.g. com.lorvefen.choppvn:id/tv_order_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
