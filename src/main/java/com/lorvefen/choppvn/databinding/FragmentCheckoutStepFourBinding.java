/*
 * Binds the fragment_checkout_step_four layout, whose root is a NestedScrollView rather than a
 * FrameLayout. inflate builds the tree and passes its root to bind. bind finds ten child views by
 * id in a fixed order and stops at the first one that is absent. If all are present, the private
 * constructor stores them in final fields, which the caller then fills with data.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class FragmentCheckoutStepFourBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, so getRoot returns that type without a cast at the call site.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout layoutAddress;

  @NonNull
  public final LinearLayout layoutDeliveryTime;

  @NonNull
  public final LinearLayout layoutProducts;

  @NonNull
  public final LinearLayout layoutRecipient;

  @NonNull
  public final RecyclerView rvProductsList;

  @NonNull
  public final TVFontLato tvAddress;

  @NonNull
  public final TVFontLato tvDeliveryTime;

  @NonNull
  public final TVFontLato tvFullName;

  @NonNull
  public final TVFontLato tvPhoneNumber;

  @NonNull
  public final TVFontLato tvWardDistrict;

  /**
   * Many parameters share a type, so the order must match the call in bind; swapping two
   * LinearLayout or text view arguments would still compile but would bind the wrong views.
   */
  private FragmentCheckoutStepFourBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout layoutAddress, @NonNull LinearLayout layoutDeliveryTime,
      @NonNull LinearLayout layoutProducts, @NonNull LinearLayout layoutRecipient,
      @NonNull RecyclerView rvProductsList, @NonNull TVFontLato tvAddress,
      @NonNull TVFontLato tvDeliveryTime, @NonNull TVFontLato tvFullName,
      @NonNull TVFontLato tvPhoneNumber, @NonNull TVFontLato tvWardDistrict) {
    this.rootView = rootView;
    this.layoutAddress = layoutAddress;
    this.layoutDeliveryTime = layoutDeliveryTime;
    this.layoutProducts = layoutProducts;
    this.layoutRecipient = layoutRecipient;
    this.rvProductsList = rvProductsList;
    this.tvAddress = tvAddress;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvFullName = tvFullName;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvWardDistrict = tvWardDistrict;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the caller places getRoot into a container later.
   */
  @NonNull
  public static FragmentCheckoutStepFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because the attach is done by
   * parent.addView.
   */
  @NonNull
  public static FragmentCheckoutStepFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater does not attach the root; parent, if given, only provides its
    // layout params.
    View root = inflater.inflate(R.layout.fragment_checkout_step_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutStepFourBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id set to the view that was absent; only a
    // pass in which all ten lookups succeed reaches the return.
    missingId: {
      id = R.id.layout_address;
      // The generic findViewById result is cast to the local's type, so a view with this id but
      // another class throws ClassCastException here instead of returning null.
      LinearLayout layoutAddress = rootView.findViewById(id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.layout_delivery_time;
      LinearLayout layoutDeliveryTime = rootView.findViewById(id);
      if (layoutDeliveryTime == null) {
        break missingId;
      }

      id = R.id.layout_products;
      LinearLayout layoutProducts = rootView.findViewById(id);
      if (layoutProducts == null) {
        break missingId;
      }

      id = R.id.layout_recipient;
      LinearLayout layoutRecipient = rootView.findViewById(id);
      if (layoutRecipient == null) {
        break missingId;
      }

      // The RecyclerView is looked up like any other view; bind sets no adapter or layout manager
      // on it, so the caller must supply both.
      id = R.id.rv_products_list;
      RecyclerView rvProductsList = rootView.findViewById(id);
      if (rvProductsList == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TVFontLato tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_delivery_time;
      TVFontLato tvDeliveryTime = rootView.findViewById(id);
      if (tvDeliveryTime == null) {
        break missingId;
      }

      id = R.id.tv_full_name;
      TVFontLato tvFullName = rootView.findViewById(id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TVFontLato tvPhoneNumber = rootView.findViewById(id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_ward_district;
      TVFontLato tvWardDistrict = rootView.findViewById(id);
      if (tvWardDistrict == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a NestedScrollView.
      return new FragmentCheckoutStepFourBinding((NestedScrollView) rootView, layoutAddress,
          layoutDeliveryTime, layoutProducts, layoutRecipient, rvProductsList, tvAddress,
          tvDeliveryTime, tvFullName, tvPhoneNumber, tvWardDistrict);
    }
    // The message shows the package:type/entry resource name of the first missing id, not its
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
