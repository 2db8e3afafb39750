/*
 * Connects the six views of an order row to the holder's fields, including the root that takes
 * taps and the money layout that shows the total. Unbind releases them again.
 */
package com.lorvefen.choppvn.gui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.MoneyLayout;

public class AdapterLastOrderList$ViewHolder_ViewBinding implements Unbinder {
  private AdapterLastOrderList.ViewHolder target;

  public AdapterLastOrderList$ViewHolder_ViewBinding(AdapterLastOrderList.ViewHolder target,
      View source) {
    this.target = target;

    // Each view is required by id and type. A row layout missing one fails here, when the holder
    // is created, rather than later during binding.
    target.viewRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'viewRoot'", ViewGroup.class);
    target.imgProuctTheme = Utils.findRequiredViewAsType(source, R.id.img_product_theme, "field 'imgProuctTheme'", ImageView.class);
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.moneyLayout = Utils.findRequiredViewAsType(source, R.id.layout_money, "field 'moneyLayout'", MoneyLayout.class);
  }

  @Override
  public void unbind() {
    AdapterLastOrderList.ViewHolder target = this.target;
    // Clearing the target before the fields makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewRoot = null;
    target.imgProuctTheme = null;
    target.tvOrderName = null;
    target.tvOrderStatus = null;
    target.tvOrderTime = null;
    target.moneyLayout = null;
  }
}
