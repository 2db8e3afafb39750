/*
 * Attaches the six views of the step-four layout to the fragment's fields by id and detaches them
 * again. The constructor throws if any of these views is missing or has the wrong type.
 */
package com.lorvefen.choppvn.gui.fragment.checkout;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvefen.choppvn.R;

public class FragCheckOutStepFour_ViewBinding implements Unbinder {
  private FragCheckOutStepFour target;

  public FragCheckOutStepFour_ViewBinding(FragCheckOutStepFour target, View source) {
    this.target = target;

    // Each lookup passes the field's name, so an error for a missing view names the field that
    // needed it.
    target.tvFullName = Utils.findRequiredViewAsType(source, R.id.tv_full_name, "field 'tvFullName'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'tvDeliveryTime'", TextView.class);
    target.tvWardDistrict = Utils.findRequiredViewAsType(source, R.id.tv_ward_district, "field 'tvWardDistrict'", TextView.class);
    target.rvProductsList = Utils.findRequiredViewAsType(source, R.id.rv_products_list, "field 'rvProductsList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragCheckOutStepFour target = this.target;
    // A second unbind throws rather than passing silently, because target is nulled right after
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFullName = null;
    target.tvPhoneNumber = null;
    target.tvAddress = null;
    target.tvDeliveryTime = null;
    target.tvWardDistrict = null;
    target.rvProductsList = null;
  }
}
