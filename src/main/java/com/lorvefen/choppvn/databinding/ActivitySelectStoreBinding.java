/*
 * Wraps the activity_select_store layout in a typed holder for its back action, checkout button
 * and its container, action bar, title and delivery sections, a check box, the stores list and six
 * text views. inflate turns the layout into views and passes the root to bind. bind searches for
 * all fourteen children by ID in field order. It builds the holder only when every search
 * succeeds; otherwise it throws a NullPointerException naming the first missing ID. The private
 * constructor means each field of an existing holder is non-null.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.ButtonFontLato;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

/**
 * The root and the four container fields are all ConstraintLayout. Only rootView is the layout's
 * top element; the others are found by ID below it.
 */
public final class ActivitySelectStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout actionBack;

  @NonNull
  public final ButtonFontLato btnCheckout;

  @NonNull
  public final ConstraintLayout cartDeliveryField;

  @NonNull
  public final ConstraintLayout ctActionBar;

  @NonNull
  public final ConstraintLayout ctBtnCheckout;

  @NonNull
  public final ConstraintLayout ctTitle;

  @NonNull
  public final CheckBox fakeCheckbox;

  @NonNull
  public final RecyclerView rvStores;

  @NonNull
  public final TVFontLato tvActionbarTitle;

  @NonNull
  public final TVFontLato tvExplain;

  @NonNull
  public final TVFontLato tvStore;

  @NonNull
  public final TVFontLato tvStoreNum;

  @NonNull
  public final TVFontLato tvSubtotal;

  @NonNull
  public final TVFontLato tvTime;

  private ActivitySelectStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout actionBack, @NonNull ButtonFontLato btnCheckout,
      @NonNull ConstraintLayout cartDeliveryField, @NonNull ConstraintLayout ctActionBar,
      @NonNull ConstraintLayout ctBtnCheckout, @NonNull ConstraintLayout ctTitle,
      @NonNull CheckBox fakeCheckbox, @NonNull RecyclerView rvStores,
      @NonNull TVFontLato tvActionbarTitle, @NonNull TVFontLato tvExplain,
      @NonNull TVFontLato tvStore, @NonNull TVFontLato tvStoreNum, @NonNull TVFontLato tvSubtotal,
      @NonNull TVFontLato tvTime) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.btnCheckout = btnCheckout;
    this.cartDeliveryField = cartDeliveryField;
    this.ctActionBar = ctActionBar;
    this.ctBtnCheckout = ctBtnCheckout;
    this.ctTitle = ctTitle;
    this.fakeCheckbox = fakeCheckbox;
    this.rvStores = rvStores;
    this.tvActionbarTitle = tvActionbarTitle;
    this.tvExplain = tvExplain;
    this.tvStore = tvStore;
    this.tvStoreNum = tvStoreNum;
    this.tvSubtotal = tvSubtotal;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so a given parent only supplies layout params. The
    // separate addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectStoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes the ID to id before searching, so the code after the block knows which
    // lookup failed. If ct_title and tv_time were both missing, the message would name ct_title
    // because it is searched first.
    missingId: {
      id = R.id.action_back;
      FrameLayout actionBack = rootView.findViewById(id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.btn_checkout;
      ButtonFontLato btnCheckout = rootView.findViewById(id);
      if (btnCheckout == null) {
        break missingId;
      }

      id = R.id.cart_delivery_field;
      ConstraintLayout cartDeliveryField = rootView.findViewById(id);
      if (cartDeliveryField == null) {
        break missingId;
      }

      id = R.id.ct_action_bar;
      ConstraintLayout ctActionBar = rootView.findViewById(id);
      if (ctActionBar == null) {
        break missingId;
      }

      id = R.id.ct_btn_checkout;
      ConstraintLayout ctBtnCheckout = rootView.findViewById(id);
      if (ctBtnCheckout == null) {
        break missingId;
      }

      id = R.id.ct_title;
      ConstraintLayout ctTitle = rootView.findViewById(id);
      if (ctTitle == null) {
        break missingId;
      }

      // fake_checkbox is bound as a plain CheckBox like any other required view, so removing it
      // from the layout makes bind throw.
      id = R.id.fake_checkbox;
      CheckBox fakeCheckbox = rootView.findViewById(id);
      if (fakeCheckbox == null) {
        break missingId;
      }

      // findViewById searches the whole tree under the root, so the list and text views can be
      // nested inside the constraint containers above.
      id = R.id.rv_stores;
      RecyclerView rvStores = rootView.findViewById(id);
      if (rvStores == null) {
        break missingId;
      }

      id = R.id.tv_actionbar_title;
      TVFontLato tvActionbarTitle = rootView.findViewById(id);
      if (tvActionbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TVFontLato tvExplain = rootView.findViewById(id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_store;
      TVFontLato tvStore = rootView.findViewById(id);
      if (tvStore == null) {
        break missingId;
      }

      id = R.id.tv_store_num;
      TVFontLato tvStoreNum = rootView.findViewById(id);
      if (tvStoreNum == null) {
        break missingId;
      }

      id = R.id.tv_subtotal;
      TVFontLato tvSubtotal = rootView.findViewById(id);
      if (tvSubtotal == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TVFontLato tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout requires the layout's top element to be a
      // ConstraintLayout, or this line throws ClassCastException.
      return new ActivitySelectStoreBinding((ConstraintLayout) rootView, actionBack, btnCheckout,
          cartDeliveryField, ctActionBar, ctBtnCheckout, ctTitle, fakeCheckbox, rvStores,
          tvActionbarTitle, tvExplain, tvStore, tvStoreNum, tvSubtotal, tvTime);
    }
    // Resolves the failed numeric ID to its resource name for the message, for example one ending
    // in id/tv_store_num when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
