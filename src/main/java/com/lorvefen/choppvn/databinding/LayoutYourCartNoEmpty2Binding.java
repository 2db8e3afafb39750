/*
 * Wraps the view tree of the layout_your_cart_no_empty_2 layout, whose root is a
 * CoordinatorLayout, in one object with a typed final field per required child view. Control runs
 * from inflate to bind to the private constructor. inflate builds the tree, bind finds each child
 * by id and checks that it is present, and the constructor only stores what bind found. The
 * billing detail block is held as a nested LayoutBillingDetailsBinding rather than as a raw view.
 * A layout lacking any required id makes bind throw, so no half-filled instance is created.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.ButtonFontLato;
import com.lorvefen.choppvn.gui.customview.MoneyLayout;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class LayoutYourCartNoEmpty2Binding implements ViewBinding {
  /**
   * Root of the bound tree. bind passes the same object as layoutParent, so in every instance the
   * two fields refer to one view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ButtonFontLato btnCheckout;

  @NonNull
  public final RelativeLayout cartDeliveryField;

  @NonNull
  public final TVFontLato cartDeliveryNumStores;

  @NonNull
  public final TVFontLato cartDeliveryTime;

  @NonNull
  public final TVFontLato cartSeeMore;

  @NonNull
  public final ImageView ivBillingIc;

  @NonNull
  public final LinearLayout layoutCartContain;

  @NonNull
  public final LinearLayout layoutFee;

  /**
   * Holds a binding built over the view with id layout_money_detail_root, so its children are
   * reached through this object instead of by id lookups here.
   */
  @NonNull
  public final LayoutBillingDetailsBinding layoutMoneyDetailRoot;

  @NonNull
  public final MoneyLayout layoutMoneyShoppingFee;

  @NonNull
  public final MoneyLayout layoutMoneyTotalCheckout;

  @NonNull
  public final CoordinatorLayout layoutParent;

  @NonNull
  public final MoneyLayout layoutSubtotal;

  @NonNull
  public final LinearLayout lstCard;

  @NonNull
  public final ExpandableListView lvYourCart;

  @NonNull
  public final RecyclerView rvHourPicker;

  @NonNull
  public final FrameLayout timeTableBottomSheet;

  @NonNull
  public final ProgressBar timetableProgressBar;

  @NonNull
  public final TVFontLato tvTimeTableTitle;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vTimeTableNode;

  @NonNull
  public final View view;

  /**
   * Private, so bind is the only way to obtain an instance, and each argument has already passed
   * bind's null checks.
   */
  private LayoutYourCartNoEmpty2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull ButtonFontLato btnCheckout, @NonNull RelativeLayout cartDeliveryField,
      @NonNull TVFontLato cartDeliveryNumStores, @NonNull TVFontLato cartDeliveryTime,
      @NonNull TVFontLato cartSeeMore, @NonNull ImageView ivBillingIc,
      @NonNull LinearLayout layoutCartContain, @NonNull LinearLayout layoutFee,
      @NonNull LayoutBillingDetailsBinding layoutMoneyDetailRoot,
      @NonNull MoneyLayout layoutMoneyShoppingFee, @NonNull MoneyLayout layoutMoneyTotalCheckout,
      @NonNull CoordinatorLayout layoutParent, @NonNull MoneyLayout layoutSubtotal,
      @NonNull LinearLayout lstCard, @NonNull ExpandableListView lvYourCart,
      @NonNull RecyclerView rvHourPicker, @NonNull FrameLayout timeTableBottomSheet,
      @NonNull ProgressBar timetableProgressBar, @NonNull TVFontLato tvTimeTableTitle,
      @NonNull View vDivider, @NonNull View vTimeTableNode, @NonNull View view) {
    this.rootView = rootView;
    this.btnCheckout = btnCheckout;
    this.cartDeliveryField = cartDeliveryField;
    this.cartDeliveryNumStores = cartDeliveryNumStores;
    this.cartDeliveryTime = cartDeliveryTime;
    this.cartSeeMore = cartSeeMore;
    this.ivBillingIc = ivBillingIc;
    this.layoutCartContain = layoutCartContain;
    this.layoutFee = layoutFee;
    this.layoutMoneyDetailRoot = layoutMoneyDetailRoot;
    this.layoutMoneyShoppingFee = layoutMoneyShoppingFee;
    this.layoutMoneyTotalCheckout = layoutMoneyTotalCheckout;
    this.layoutParent = layoutParent;
    this.layoutSubtotal = layoutSubtotal;
    this.lstCard = lstCard;
    this.lvYourCart = lvYourCart;
    this.rvHourPicker = rvHourPicker;
    this.timeTableBottomSheet = timeTableBottomSheet;
    this.timetableProgressBar = timetableProgressBar;
    this.tvTimeTableTitle = tvTimeTableTitle;
    this.vDivider = vDivider;
    this.vTimeTableNode = vTimeTableNode;
    this.view = view;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutYourCartNoEmpty2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to turn the root's layout attributes into
    // layout params, and the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutYourCartNoEmpty2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the inflater returns the layout's own root instead of parent, which
    // is what bind needs. When parent is given, it is still used to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.layout_your_cart_no_empty_2, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    // The view is added after inflation so that the same root can still be returned through bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutYourCartNoEmpty2Binding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Every successful path returns from inside this block, so reaching the code after it means a
    // break with id naming the absent view. For example, if btn_checkout is found but
    // cart_delivery_field is not, id still equals R.id.cart_delivery_field when the block is left.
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

      id = R.id.cart_see_more;
      TVFontLato cartSeeMore = rootView.findViewById(id);
      if (cartSeeMore == null) {
        break missingId;
      }

      id = R.id.iv_billing_ic;
      ImageView ivBillingIc = rootView.findViewById(id);
      if (ivBillingIc == null) {
        break missingId;
      }

      id = R.id.layout_cart_contain;
      LinearLayout layoutCartContain = rootView.findViewById(id);
      if (layoutCartContain == null) {
        break missingId;
      }

      id = R.id.layout_fee;
      LinearLayout layoutFee = rootView.findViewById(id);
      if (layoutFee == null) {
        break missingId;
      }

      id = R.id.layout_money_detail_root;
      // Typed as a plain View because only its presence is checked here. It is then handed to
      // LayoutBillingDetailsBinding.bind below.
      View layoutMoneyDetailRoot = rootView.findViewById(id);
      if (layoutMoneyDetailRoot == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null. Whatever that call
      // does happens before the lookups that follow it.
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

      // The root itself fills layoutParent with no id lookup, so id is not changed here. If the
      // root is not a CoordinatorLayout, this cast throws ClassCastException before the remaining
      // lookups run.
      CoordinatorLayout layoutParent = (CoordinatorLayout) rootView;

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

      id = R.id.rv_hour_picker;
      RecyclerView rvHourPicker = rootView.findViewById(id);
      if (rvHourPicker == null) {
        break missingId;
      }

      id = R.id.time_table_bottom_sheet;
      FrameLayout timeTableBottomSheet = rootView.findViewById(id);
      if (timeTableBottomSheet == null) {
        break missingId;
      }

      id = R.id.timetable_progress_bar;
      ProgressBar timetableProgressBar = rootView.findViewById(id);
      if (timetableProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_time_table_title;
      TVFontLato tvTimeTableTitle = rootView.findViewById(id);
      if (tvTimeTableTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.v_time_table_node;
      View vTimeTableNode = rootView.findViewById(id);
      if (vTimeTableNode == null) {
        break missingId;
      }

      // This is the last lookup. Once it passes, every required child has been found and the
      // constructor gets only non-null values.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout again for rootView, the same cast that already
      // succeeded for layoutParent, so this call cannot fail on the type.
      return new LayoutYourCartNoEmpty2Binding((CoordinatorLayout) rootView, btnCheckout,
          cartDeliveryField, cartDeliveryNumStores, cartDeliveryTime, cartSeeMore, ivBillingIc,
          layoutCartContain, layoutFee, binding_layoutMoneyDetailRoot, layoutMoneyShoppingFee,
          layoutMoneyTotalCheckout, layoutParent, layoutSubtotal, lstCard, lvYourCart, rvHourPicker,
          timeTableBottomSheet, timetableProgressBar, tvTimeTableTitle, vDivider, vTimeTableNode,
          view);
    }
    // getResourceName turns the integer id into its package:type/entry form. The message therefore
    // names the missing entry, such as one ending in id/lv_your_cart, rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so that a layout lacking a required view fails at bind time
    // instead of later, when the field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
