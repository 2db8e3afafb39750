/*
 * Holds the views of the last-order detail layout: status, payment, recipient, phone, address and
 * estimated-delivery text views plus a status divider, all under a root LinearLayout. inflate
 * builds R.layout.layout_last_order_detail and passes its root to bind. bind looks up nine
 * children by ID in a fixed order and stops at the first one missing. The root also serves as
 * layoutData, so getRoot() and layoutData give the same view.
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
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class LayoutLastOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Alias of rootView, set from the cast root in bind rather than from an ID lookup.
   */
  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final TVFontLato tvOrderAddress;

  @NonNull
  public final TVFontLato tvOrderEstimatedDeliveryTime;

  @NonNull
  public final TVFontLato tvOrderPhone;

  @NonNull
  public final TVFontLato tvOrderRecipient;

  @NonNull
  public final TVFontLato tvOrderStatus;

  @NonNull
  public final TVFontLato tvPaymentStatus;

  @NonNull
  public final TVFontLato tvPaymentStatusValue;

  @NonNull
  public final TVFontLato tvStatus;

  @NonNull
  public final View vDividerStatus;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup
   * returned a view.
   */
  private LayoutLastOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutData, @NonNull TVFontLato tvOrderAddress,
      @NonNull TVFontLato tvOrderEstimatedDeliveryTime, @NonNull TVFontLato tvOrderPhone,
      @NonNull TVFontLato tvOrderRecipient, @NonNull TVFontLato tvOrderStatus,
      @NonNull TVFontLato tvPaymentStatus, @NonNull TVFontLato tvPaymentStatusValue,
      @NonNull TVFontLato tvStatus, @NonNull View vDividerStatus) {
    this.rootView = rootView;
    this.layoutData = layoutData;
    this.tvOrderAddress = tvOrderAddress;
    this.tvOrderEstimatedDeliveryTime = tvOrderEstimatedDeliveryTime;
    this.tvOrderPhone = tvOrderPhone;
    this.tvOrderRecipient = tvOrderRecipient;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPaymentStatus = tvPaymentStatus;
    this.tvPaymentStatusValue = tvPaymentStatusValue;
    this.tvStatus = tvStatus;
    this.vDividerStatus = vDividerStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLastOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLastOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than parent, and that root
    // is what bind must receive.
    View root = inflater.inflate(R.layout.layout_last_order_detail, parent, false);
    // Adds the root only when asked; a null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLastOrderDetailBinding bind(@NonNull View rootView) {
    int id;
    // All nine lookups share id so the error path knows which one failed. For example, if
    // tv_order_phone is missing, id still equals R.id.tv_order_phone at the break, and the two
    // views found earlier are discarded.
    missingId: {
      // Throws ClassCastException if the root is not a LinearLayout.
      LinearLayout layoutData = (LinearLayout) rootView;

      id = R.id.tv_order_address;
      TVFontLato tvOrderAddress = rootView.findViewById(id);
      if (tvOrderAddress == null) {
        break missingId;
      }

      id = R.id.tv_order_estimated_delivery_time;
      TVFontLato tvOrderEstimatedDeliveryTime = rootView.findViewById(id);
      if (tvOrderEstimatedDeliveryTime == null) {
        break missingId;
      }

      id = R.id.tv_order_phone;
      TVFontLato tvOrderPhone = rootView.findViewById(id);
      if (tvOrderPhone == null) {
        break missingId;
      }

      id = R.id.tv_order_recipient;
      TVFontLato tvOrderRecipient = rootView.findViewById(id);
      if (tvOrderRecipient == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TVFontLato tvOrderStatus = rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_payment_status;
      TVFontLato tvPaymentStatus = rootView.findViewById(id);
      if (tvPaymentStatus == null) {
        break missingId;
      }

      id = R.id.tv_payment_status_value;
      TVFontLato tvPaymentStatusValue = rootView.findViewById(id);
      if (tvPaymentStatusValue == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TVFontLato tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.v_divider_status;
      View vDividerStatus = rootView.findViewById(id);
      if (vDividerStatus == null) {
        break missingId;
      }

      // All nine children were found, so every field of the new binding is non-null.
      return new LayoutLastOrderDetailBinding((LinearLayout) rootView, layoutData, tvOrderAddress,
          tvOrderEstimatedDeliveryTime, tvOrderPhone, tvOrderRecipient, tvOrderStatus,
          tvPaymentStatus, tvPaymentStatusValue, tvStatus, vDividerStatus);
    }
    // Converts the failing int ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
