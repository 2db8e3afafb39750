/*
 * Binds act_payment, exposing a Button, a LinearLayout and a TextView under a ScrollView root.
 * inflate inflates the layout, adds it to the parent only when attachToParent is true, and passes
 * it to bind. bind looks up btn_purchase, cart_list_items and payment_source in turn and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;

public final class ActPaymentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnPurchase;

  /**
   * This class only holds the LinearLayout and never reads or changes its children.
   */
  @NonNull
  public final LinearLayout cartListItems;

  @NonNull
  public final TextView paymentSource;

  private ActPaymentBinding(@NonNull ScrollView rootView, @NonNull Button btnPurchase,
      @NonNull LinearLayout cartListItems, @NonNull TextView paymentSource) {
    this.rootView = rootView;
    this.btnPurchase = btnPurchase;
    this.cartListItems = cartListItems;
    this.paymentSource = paymentSource;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated root rather than the parent depends on the false flag; the view is
    // then attached by addView only when requested.
    View root = inflater.inflate(R.layout.act_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPaymentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_purchase;
      Button btnPurchase = rootView.findViewById(R.id.btn_purchase);
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.cart_list_items;
      LinearLayout cartListItems = rootView.findViewById(R.id.cart_list_items);
      if (cartListItems == null) {
        break missingId;
      }

      id = R.id.payment_source;
      TextView paymentSource = rootView.findViewById(R.id.payment_source);
      if (paymentSource == null) {
        break missingId;
      }

      return new ActPaymentBinding((ScrollView) rootView, btnPurchase, cartListItems,
          paymentSource);
    }
    // On failure no binding is created, so a caller gets either a binding with all three fields
    // set or this exception, never a partly filled object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
