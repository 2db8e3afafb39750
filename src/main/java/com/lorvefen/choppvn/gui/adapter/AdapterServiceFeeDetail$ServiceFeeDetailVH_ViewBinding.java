/*
 * Binds the two views of an AdapterServiceFeeDetail.ServiceFeeDetailVH by id in the constructor,
 * failing with an exception if either view is missing or has the wrong type; unbind() clears both
 * fields.
 */
package com.lorvefen.choppvn.gui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.MoneyLayout;

public class AdapterServiceFeeDetail$ServiceFeeDetailVH_ViewBinding implements Unbinder {
  private AdapterServiceFeeDetail.ServiceFeeDetailVH target;

  public AdapterServiceFeeDetail$ServiceFeeDetailVH_ViewBinding(
      AdapterServiceFeeDetail.ServiceFeeDetailVH target, View source) {
    this.target = target;

    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.moneyAmount = Utils.findRequiredViewAsType(source, R.id.layout_money_amount, "field 'moneyAmount'", MoneyLayout.class);
  }

  @Override
  public void unbind() {
    AdapterServiceFeeDetail.ServiceFeeDetailVH target = this.target;
    // A second unbind() throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.moneyAmount = null;
  }
}
