/*
 * Binds R.layout.layout_last_order_no_empty_lv_header: five text views for address, estimated
 * delivery time, phone, recipient and status inside a root FrameLayout. inflate produces the
 * layout and passes the root to bind. bind resolves the five IDs in a fixed order and fails on the
 * first one missing. The root is also exposed as layoutDataContainHeader.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class LayoutLastOrderNoEmptyLvHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TVFontLato fragmentOrderAddress;

  @NonNull
  public final TVFontLato fragmentOrderEstimatedDeliveryTime;

  @NonNull
  public final TVFontLato fragmentOrderPhone;

  @NonNull
  public final TVFontLato fragmentOrderRecipient;

  @NonNull
  public final TVFontLato fragmentOrderStatus;

  /**
   * Alias of rootView; bind assigns the cast root rather than looking it up.
   */
  @NonNull
  public final FrameLayout layoutDataContainHeader;

  private LayoutLastOrderNoEmptyLvHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull TVFontLato fragmentOrderAddress,
      @NonNull TVFontLato fragmentOrderEstimatedDeliveryTime, @NonNull TVFontLato fragmentOrderPhone,
      @NonNull TVFontLato fragmentOrderRecipient, @NonNull TVFontLato fragmentOrderStatus,
      @NonNull FrameLayout layoutDataContainHeader) {
    this.rootView = rootView;
    this.fragmentOrderAddress = fragmentOrderAddress;
    this.fragmentOrderEstimatedDeliveryTime = fragmentOrderEstimatedDeliveryTime;
    this.fragmentOrderPhone = fragmentOrderPhone;
    this.fragmentOrderRecipient = fragmentOrderRecipient;
    this.fragmentOrderStatus = fragmentOrderStatus;
    this.layoutDataContainHeader = layoutDataContainHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLastOrderNoEmptyLvHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLastOrderNoEmptyLvHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated root, which bind needs. parent, if
    // given, only supplies layout params at this point.
    View root = inflater.inflate(R.layout.layout_last_order_no_empty_lv_header, parent, false);
    // parent must be non-null whenever this branch runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLastOrderNoEmptyLvHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its ID into id, so a break leaves id on the missing view. For
    // example, with fragment_order_recipient absent, the address, time and phone views are found,
    // the fourth lookup breaks, and the message names fragment_order_recipient.
    missingId: {
      id = R.id.fragment_order_address;
      TVFontLato fragmentOrderAddress = rootView.findViewById(id);
      if (fragmentOrderAddress == null) {
        break missingId;
      }

      id = R.id.fragment_order_estimated_delivery_time;
      TVFontLato fragmentOrderEstimatedDeliveryTime = rootView.findViewById(id);
      if (fragmentOrderEstimatedDeliveryTime == null) {
        break missingId;
      }

      id = R.id.fragment_order_phone;
      TVFontLato fragmentOrderPhone = rootView.findViewById(id);
      if (fragmentOrderPhone == null) {
        break missingId;
      }

      id = R.id.fragment_order_recipient;
      TVFontLato fragmentOrderRecipient = rootView.findViewById(id);
      if (fragmentOrderRecipient == null) {
        break missingId;
      }

      id = R.id.fragment_order_status;
      TVFontLato fragmentOrderStatus = rootView.findViewById(id);
      if (fragmentOrderStatus == null) {
        break missingId;
      }

      // The cast happens only after all five lookups succeed, so missing children are reported
      // before a non-FrameLayout root raises ClassCastException.
      FrameLayout layoutDataContainHeader = (FrameLayout) rootView;

      return new LayoutLastOrderNoEmptyLvHeaderBinding((FrameLayout) rootView, fragmentOrderAddress,
          fragmentOrderEstimatedDeliveryTime, fragmentOrderPhone, fragmentOrderRecipient,
          fragmentOrderStatus, layoutDataContainHeader);
    }
    // getResourceName gives the readable name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
