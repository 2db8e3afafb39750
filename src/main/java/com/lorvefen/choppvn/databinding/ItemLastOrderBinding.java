/*
 * Binds the item_last_order layout: a FrameLayout root, exposed again as layoutRoot, with four
 * TVFontLato fields for address, phone, recipient and status and two LinearLayouts,
 * layout_cart_list and layout_data. inflate hands the new tree to bind. bind performs six id
 * lookups and either builds the binding or throws for the first missing view.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class ItemLastOrderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TVFontLato fragmentOrderAddress;

  @NonNull
  public final TVFontLato fragmentOrderPhone;

  @NonNull
  public final TVFontLato fragmentOrderRecipient;

  @NonNull
  public final TVFontLato fragmentOrderStatus;

  @NonNull
  public final LinearLayout layoutCartList;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final FrameLayout layoutRoot;

  private ItemLastOrderBinding(@NonNull FrameLayout rootView,
      @NonNull TVFontLato fragmentOrderAddress, @NonNull TVFontLato fragmentOrderPhone,
      @NonNull TVFontLato fragmentOrderRecipient, @NonNull TVFontLato fragmentOrderStatus,
      @NonNull LinearLayout layoutCartList, @NonNull LinearLayout layoutData,
      @NonNull FrameLayout layoutRoot) {
    this.rootView = rootView;
    this.fragmentOrderAddress = fragmentOrderAddress;
    this.fragmentOrderPhone = fragmentOrderPhone;
    this.fragmentOrderRecipient = fragmentOrderRecipient;
    this.fragmentOrderStatus = fragmentOrderStatus;
    this.layoutCartList = layoutCartList;
    this.layoutData = layoutData;
    this.layoutRoot = layoutRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLastOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLastOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives correct layout params. The later
    // addView runs only for attachToParent true and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_last_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLastOrderBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in declaration order, from fragment_order_address to layout_data. For
    // example, if only layout_cart_list and layout_data are absent, the message names
    // layout_cart_list.
    missingId: {
      id = R.id.fragment_order_address;
      TVFontLato fragmentOrderAddress = rootView.findViewById(id);
      if (fragmentOrderAddress == null) {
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

      id = R.id.layout_cart_list;
      LinearLayout layoutCartList = rootView.findViewById(id);
      if (layoutCartList == null) {
        break missingId;
      }

      id = R.id.layout_data;
      LinearLayout layoutData = rootView.findViewById(id);
      if (layoutData == null) {
        break missingId;
      }

      // layoutRoot is the root itself rather than a lookup. That is why it has no null check, and
      // why layoutRoot and getRoot return the same FrameLayout.
      FrameLayout layoutRoot = (FrameLayout) rootView;

      // A root that is not a FrameLayout throws ClassCastException at the cast above, after all
      // six lookups have already succeeded.
      return new ItemLastOrderBinding((FrameLayout) rootView, fragmentOrderAddress,
          fragmentOrderPhone, fragmentOrderRecipient, fragmentOrderStatus, layoutCartList,
          layoutData, layoutRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
