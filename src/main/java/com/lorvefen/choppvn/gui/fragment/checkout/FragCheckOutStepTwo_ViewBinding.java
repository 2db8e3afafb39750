/*
 * Binds the step-two ViewPager2 by id, throwing if it is missing, and nulls it on unbind.
 * Unbinding twice throws.
 */
package com.lorvefen.choppvn.gui.fragment.checkout;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvefen.choppvn.R;

public class FragCheckOutStepTwo_ViewBinding implements Unbinder {
  private FragCheckOutStepTwo target;

  public FragCheckOutStepTwo_ViewBinding(FragCheckOutStepTwo target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    FragCheckOutStepTwo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
