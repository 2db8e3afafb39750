/*
 * Gives callers typed, ready-made references to the views of the add-to-cart layout, so they do
 * not need repeated id lookups. Both inflate overloads build the view tree from
 * R.layout.layout_add_to_cart and pass its root to bind. bind looks up each required child by id
 * in a fixed order. It either builds the binding or throws, naming the first id it could not find.
 * Every field is final and is set once in the private constructor, so a binding can only be
 * obtained through inflate or bind.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.ButtonFontLato;
import com.lorvefen.choppvn.gui.customview.MoneyLayout;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class LayoutAddToCartBinding implements ViewBinding {
  /**
   * The inflated top-level view, returned by getRoot. bind casts it to LinearLayout without a
   * check, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonFontLato btnAddToCart;

  @NonNull
  public final ButtonFontLato btnAddToCartAlone;

  @NonNull
  public final ImageButton btnMinus;

  @NonNull
  public final ImageButton btnPlus;

  /**
   * Not found by id. bind assigns the root itself here, so this field and getRoot always return
   * the same object.
   */
  @NonNull
  public final LinearLayout layoutFooter;

  @NonNull
  public final LinearLayout layoutFooterButton;

  @NonNull
  public final LinearLayout layoutFooterTextView;

  @NonNull
  public final MoneyLayout layoutMoneyTotal;

  @NonNull
  public final LinearLayout layoutNote;

  @NonNull
  public final LinearLayout layoutProductUnit;

  @NonNull
  public final LinearLayout layoutQuantityButton;

  @NonNull
  public final TVFontLato tvEstimateSign;

  @NonNull
  public final TVFontLato tvProductQuantity;

  @NonNull
  public final TVFontLato tvQuantityUnit;

  @NonNull
  public final TVFontLato tvSecondaryUnit;

  @NonNull
  public final TextView tvVIP;

  @NonNull
  public final View viewBetweenFooter;

  /**
   * Private, so instances only come from bind after every lookup has succeeded. It stores its
   * arguments without checking them and relies on bind never passing null.
   */
  private LayoutAddToCartBinding(@NonNull LinearLayout rootView, @NonNull ButtonFontLato btnAddToCart,
      @NonNull ButtonFontLato btnAddToCartAlone, @NonNull ImageButton btnMinus,
      @NonNull ImageButton btnPlus, @NonNull LinearLayout layoutFooter,
      @NonNull LinearLayout layoutFooterButton, @NonNull LinearLayout layoutFooterTextView,
      @NonNull MoneyLayout layoutMoneyTotal, @NonNull LinearLayout layoutNote,
      @NonNull LinearLayout layoutProductUnit, @NonNull LinearLayout layoutQuantityButton,
      @NonNull TVFontLato tvEstimateSign, @NonNull TVFontLato tvProductQuantity,
      @NonNull TVFontLato tvQuantityUnit, @NonNull TVFontLato tvSecondaryUnit,
      @NonNull TextView tvVIP, @NonNull View viewBetweenFooter) {
    this.rootView = rootView;
    this.btnAddToCart = btnAddToCart;
    this.btnAddToCartAlone = btnAddToCartAlone;
    this.btnMinus = btnMinus;
    this.btnPlus = btnPlus;
    this.layoutFooter = layoutFooter;
    this.layoutFooterButton = layoutFooterButton;
    this.layoutFooterTextView = layoutFooterTextView;
    this.layoutMoneyTotal = layoutMoneyTotal;
    this.layoutNote = layoutNote;
    this.layoutProductUnit = layoutProductUnit;
    this.layoutQuantityButton = layoutQuantityButton;
    this.tvEstimateSign = tvEstimateSign;
    this.tvProductQuantity = tvProductQuantity;
    this.tvQuantityUnit = tvQuantityUnit;
    this.tvSecondaryUnit = tvSecondaryUnit;
    this.tvVIP = tvVIP;
    this.viewBetweenFooter = viewBetweenFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root is inflated with no parent, so it is returned detached and gets no LayoutParams from
   * a parent.
   */
  @NonNull
  public static LayoutAddToCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddToCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build LayoutParams for the root
    // from parent, and leaves attaching to the step below. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.layout_add_to_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is run on the new root rather than on parent, so lookups only search this layout's
    // tree.
    return bind(root);
  }

  @NonNull
  public static LayoutAddToCartBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // The order of the lookups decides which id is reported. For example, if btn_add_to_cart is
    // present but btn_add_to_cart_alone is absent, id still holds R.id.btn_add_to_cart_alone when
    // the break runs, and no later view is searched.
    missingId: {
      id = R.id.btn_add_to_cart;
      ButtonFontLato btnAddToCart = rootView.findViewById(id);
      if (btnAddToCart == null) {
        break missingId;
      }

      id = R.id.btn_add_to_cart_alone;
      ButtonFontLato btnAddToCartAlone = rootView.findViewById(id);
      if (btnAddToCartAlone == null) {
        break missingId;
      }

      id = R.id.btn_minus;
      ImageButton btnMinus = rootView.findViewById(id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btn_plus;
      ImageButton btnPlus = rootView.findViewById(id);
      if (btnPlus == null) {
        break missingId;
      }

      // A cast takes the place of findViewById here because the footer is the root. If the root
      // were another type, this line would throw ClassCastException instead of the missing-view
      // error, and id would keep its previous value.
      LinearLayout layoutFooter = (LinearLayout) rootView;

      id = R.id.layout_footer_button;
      LinearLayout layoutFooterButton = rootView.findViewById(id);
      if (layoutFooterButton == null) {
        break missingId;
      }

      id = R.id.layout_footer_text_view;
      LinearLayout layoutFooterTextView = rootView.findViewById(id);
      if (layoutFooterTextView == null) {
        break missingId;
      }

      id = R.id.layout_money_total;
      MoneyLayout layoutMoneyTotal = rootView.findViewById(id);
      if (layoutMoneyTotal == null) {
        break missingId;
      }

      id = R.id.layout_note;
      LinearLayout layoutNote = rootView.findViewById(id);
      if (layoutNote == null) {
        break missingId;
      }

      id = R.id.layout_product_unit;
      LinearLayout layoutProductUnit = rootView.findViewById(id);
      if (layoutProductUnit == null) {
        break missingId;
      }

      id = R.id.layout_quantity_button;
      LinearLayout layoutQuantityButton = rootView.findViewById(id);
      if (layoutQuantityButton == null) {
        break missingId;
      }

      id = R.id.tv_estimate_sign;
      TVFontLato tvEstimateSign = rootView.findViewById(id);
      if (tvEstimateSign == null) {
        break missingId;
      }

      id = R.id.tv_product_quantity;
      TVFontLato tvProductQuantity = rootView.findViewById(id);
      if (tvProductQuantity == null) {
        break missingId;
      }

      id = R.id.tv_quantity_unit;
      TVFontLato tvQuantityUnit = rootView.findViewById(id);
      if (tvQuantityUnit == null) {
        break missingId;
      }

      id = R.id.tv_secondary_unit;
      TVFontLato tvSecondaryUnit = rootView.findViewById(id);
      if (tvSecondaryUnit == null) {
        break missingId;
      }

      id = R.id.tvVIP;
      TextView tvVIP = rootView.findViewById(id);
      if (tvVIP == null) {
        break missingId;
      }

      id = R.id.view_between_footer;
      View viewBetweenFooter = rootView.findViewById(id);
      if (viewBetweenFooter == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null. The same root object is passed twice,
      // once as rootView and once as layoutFooter.
      return new LayoutAddToCartBinding((LinearLayout) rootView, btnAddToCart, btnAddToCartAlone,
          btnMinus, btnPlus, layoutFooter, layoutFooterButton, layoutFooterTextView,
          layoutMoneyTotal, layoutNote, layoutProductUnit, layoutQuantityButton, tvEstimateSign,
          tvProductQuantity, tvQuantityUnit, tvSecondaryUnit, tvVIP, viewBetweenFooter);
    }
    // Reached only through a break. getResourceName turns the int id into a full resource name of
    // the form package:id/entry, which is used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
