/*
 * Links the address checkout fragment's progress bar, scroll container, out-of-stock views and
 * name and phone inputs to views in the given root, matching each field to a layout id. Every
 * lookup is optional, and unbind clears the same fields again.
 */
package com.lorvefen.choppvn.gui.fragment.checkout;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvefen.choppvn.R;

public final class FragCheckOutAddress_ViewBinding implements Unbinder {
  private FragCheckOutAddress target;

  public FragCheckOutAddress_ViewBinding(FragCheckOutAddress target, View source) {
    this.target = target;

    // findOptionalViewAsType leaves the field null when the id is absent from the layout, so these
    // views may be null in the fragment; a view of the wrong type still throws.
    target.mProgressBar = Utils.findOptionalViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mLayoutMainData = Utils.findOptionalViewAsType(source, R.id.layout_main_data, "field 'mLayoutMainData'", ScrollView.class);
    target.tvOutOfStock = Utils.findOptionalViewAsType(source, R.id.tv_outofstock, "field 'tvOutOfStock'", TextView.class);
    target.layoutOutofstock = Utils.findOptionalViewAsType(source, R.id.layout_outofstock, "field 'layoutOutofstock'", LinearLayout.class);
    target.mEdtFirstName = Utils.findOptionalViewAsType(source, R.id.edt_first_name, "field 'mEdtFirstName'", EditText.class);
    target.mEdtLastName = Utils.findOptionalViewAsType(source, R.id.edt_last_name, "field 'mEdtLastName'", EditText.class);
    target.mEdtPhoneNumber = Utils.findOptionalViewAsType(source, R.id.edt_phone_number, "field 'mEdtPhoneNumber'", EditText.class);
  }

  @Override
  public void unbind() {
    FragCheckOutAddress target = this.target;
    // A second unbind throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mLayoutMainData = null;
    target.tvOutOfStock = null;
    target.layoutOutofstock = null;
    target.mEdtFirstName = null;
    target.mEdtLastName = null;
    target.mEdtPhoneNumber = null;
  }
}
