/*
 * Wraps the view tree of layout_your_cart_no_empty, whose root is a LinearLayout, in one object
 * with a typed final field per required child. inflate builds the tree, bind finds and null-checks
 * each child by id, and the private constructor only stores the results. The root view doubles as
 * layoutCartContain, and the billing block is kept as a nested LayoutBillingDetailsBinding. Unlike
 * LayoutYourCartNoEmpty2Binding, it binds no hour picker, bottom sheet or see-more text.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.ButtonFontLato;
import com.lorvefen.choppvn.gui.customview.MoneyLayout;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class LayoutYourCartNoEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonFontLato btnCheckout;

  @NonNull
  public final RelativeLayout cartDeliveryField;

  @NonNull
  public final TVFontLato cartDeliveryNumStores;

  @NonNull
  public final TVFontLato cartDeliveryTime;

  @NonNull
  public final ImageView ivBillingIc;

  /**
   * Not looked up by id; bind fills it with the root view cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutCartContain;

  @NonNull
  public final LinearLayout layoutFee;

  @NonNull
  public final LayoutBillingDetailsBinding layoutMoneyDetailRoot;

  @NonNull
  public final MoneyLayout layoutMoneyShoppingFee;

  @NonNull
  public final MoneyLayout layoutMoneyTotalCheckout;

  @NonNull
  public final MoneyLayout layoutSubtotal;

  @NonNull
  public final LinearLayout lstCard;

  @NonNull
  public final ExpandableListView lvYourCart;

  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, after all lookups have succeeded.
   */
  private LayoutYourCartNoEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonFontLato btnCheckout, @NonNull RelativeLayout cartDeliveryField,
      @NonNull TVFontLato cartDeliveryNumStores, @NonNull TVFontLato cartDeliveryTime,
      @NonNull ImageView ivBillingIc, @NonNull LinearLayout layoutCartContain,
      @NonNull LinearLayout layoutFee, @NonNull LayoutBillingDetailsBinding layoutMoneyDetailRoot,
      @NonNull MoneyLayout layoutMoneyShoppingFee, @NonNull MoneyLayout layoutMoneyTotalCheckout,
      @NonNull MoneyLayout layoutSubtotal, @NonNull LinearLayout lstCard,
      @NonNull ExpandableListView lvYourCart, @NonNull View view) {
    this.rootView = rootView;
    this.btnCheckout = btnCheckout;
    this.cartDeliveryField = cartDeliveryField;
    this.cartDeliveryNumStores = cartDeliveryNumStores;
    this.cartDeliveryTime = cartDeliveryTime;
    this.ivBillingIc = ivBillingIc;
    this.layoutCartContain = layoutCartContain;
    this.layoutFee = layoutFee;
    this.layoutMoneyDetailRoot = layoutMoneyDetailRoot;
    this.layoutMoneyShoppingFee = layoutMoneyShoppingFee;
    this.layoutMoneyTotalCheckout = layoutMoneyTotalCheckout;
    this.layoutSubtotal = layoutSubtotal;
    this.lstCard = lstCard;
    this.lvYourCart = lvYourCart;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutYourCartNoEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, leaving the caller to place getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutYourCartNoEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the inflater returns this layout's root rather than parent. When
    // parent is given, it only supplies the root's layout params.
    View root = inflater.inflate(R.layout.layout_your_cart_no_empty, parent, false);
    // Needs a non-null parent when true, because addView is called on parent without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutYourCartNoEmptyBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Returns only from inside this block. Falling out of it means a break left id set to the
    // absent view's id, which the lines after the block report.
    missingId: {
      id = R.id.btn_checkout;
      ButtonFontLato btnCheckout = rootView.findViewById(id);
      if (btnCheckout == null) {
        break missingId;
      }

      id = R.id.cart_delivery_field;
      RelativeLayout cartDeliveryField = rootView.findViewById(id);
      if (cartDeliveryField == null) {
        break missingId;
      }

      id = R.id.cart_delivery_num_stores;
      TVFontLato cartDeliveryNumStores = rootView.findViewById(id);
      if (cartDeliveryNumStores == null) {
        break missingId;
      }

      id = R.id.cart_delivery_time;
      TVFontLato cartDeliveryTime = rootView.findViewById(id);
      if (cartDeliveryTime == null) {
        break missingId;
      }

      id = R.id.iv_billing_ic;
      ImageView ivBillingIc = rootView.findViewById(id);
      if (ivBillingIc == null) {
        break missingId;
      }

      // layout_cart_contain is the root, so there is no id lookup and id keeps R.id.iv_billing_ic
      // here. A root that is not a LinearLayout throws ClassCastException at this cast rather than
      // the missing-view exception.
      LinearLayout layoutCartContain = (LinearLayout) rootView;

      id = R.id.layout_fee;
      LinearLayout layoutFee = rootView.findViewById(id);
      if (layoutFee == null) {
        break missingId;
      }

      id = R.id.layout_money_detail_root;
      View layoutMoneyDetailRoot = rootView.findViewById(id);
      if (layoutMoneyDetailRoot == null) {
        break missingId;
      }
      // The view found above is non-null here and is handed to LayoutBillingDetailsBinding.bind.
      // Only the resulting binding is passed on to the constructor.
      LayoutBillingDetailsBinding binding_layoutMoneyDetailRoot = LayoutBillingDetailsBinding.bind(layoutMoneyDetailRoot);

      id = R.id.layout_money_shopping_fee;
      MoneyLayout layoutMoneyShoppingFee = rootView.findViewById(id);
      if (layoutMoneyShoppingFee == null) {
        break missingId;
      }

      id = R.id.layout_money_total_checkout;
      MoneyLayout layoutMoneyTotalCheckout = rootView.findViewById(id);
      if (layoutMoneyTotalCheckout == null) {
        break missingId;
      }

      id = R.id.layout_subtotal;
      MoneyLayout layoutSubtotal = rootView.findViewById(id);
      if (layoutSubtotal == null) {
        break missingId;
      }

      id = R.id.lst_card;
      LinearLayout lstCard = rootView.findViewById(id);
      if (lstCard == null) {
        break missingId;
      }

      id = R.id.lv_your_cart;
      ExpandableListView lvYourCart = rootView.findViewById(id);
      if (lvYourCart == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only when every id lookup found its view, so each argument is non-null.
      return new LayoutYourCartNoEmptyBinding((LinearLayout) rootView, btnCheckout,
          cartDeliveryField, cartDeliveryNumStores, cartDeliveryTime, ivBillingIc, layoutCartContain,
          layoutFee, binding_layoutMoneyDetailRoot, layoutMoneyShoppingFee, layoutMoneyTotalCheckout,
          layoutSubtotal, lstCard, lvYourCart, view);
    }
    // If the view bound to lst_card is missing, id equals R.id.lst_card and the message ends with
    // id/lst_card in the package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
