/*
 * Links FragCheckOutMap's address panel, GPS button and GPS progress bar to views in the given
 * root, and unbind sets those fields back to null.
 */
package com.lorvefen.choppvn.gui.fragment.checkout;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvefen.choppvn.R;

public class FragCheckOutMap_ViewBinding implements Unbinder {
  private FragCheckOutMap target;

  public FragCheckOutMap_ViewBinding(FragCheckOutMap target, View source) {
    this.target = target;

    // Required lookups throw IllegalStateException naming the field when the id is missing or has
    // the wrong type, so once bound these views are non-null.
    target.mLayoutAddressDialog = Utils.findRequiredViewAsType(source, R.id.layout_root_address_dialog, "field 'mLayoutAddressDialog'", ViewGroup.class);
    target.mBtnGps = Utils.findRequiredViewAsType(source, R.id.btn_gps, "field 'mBtnGps'", ImageButton.class);
    target.mProgressBarMyLocation = Utils.findRequiredViewAsType(source, R.id.progressbar_gps, "field 'mProgressBarMyLocation'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FragCheckOutMap target = this.target;
    // Unbinding twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutAddressDialog = null;
    target.mBtnGps = null;
    target.mProgressBarMyLocation = null;
  }
}
