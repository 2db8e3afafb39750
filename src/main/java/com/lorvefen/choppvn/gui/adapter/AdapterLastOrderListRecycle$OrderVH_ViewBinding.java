/*
 * Binds an order row holder's six view fields to the views in its inflated row, and releases them
 * on unbind. The constructor looks up each field by resource id in the source view and assigns it
 * to the holder. unbind drops the holder reference first, then nulls every field, so the holder
 * keeps no views after it.
 */
package com.lorvefen.choppvn.gui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.MoneyLayout;

public class AdapterLastOrderListRecycle$OrderVH_ViewBinding implements Unbinder {
    private AdapterLastOrderListRecycle.OrderVH target;

    @UiThread
    public AdapterLastOrderListRecycle$OrderVH_ViewBinding(AdapterLastOrderListRecycle.OrderVH target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing from the layout or
        // the view has another type, so the layout and the field types must stay in step.
        target.viewRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'viewRoot'", ViewGroup.class);
        target.imgProuctTheme = Utils.findRequiredViewAsType(source, R.id.img_product_theme, "field 'imgProuctTheme'", ImageView.class);
        target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        target.moneyLayout = Utils.findRequiredViewAsType(source, R.id.layout_money, "field 'moneyLayout'", MoneyLayout.class);
    }

    @Override
    public void unbind() {
        AdapterLastOrderListRecycle.OrderVH target = this.target;
        // A second unbind call throws here, because the first one set target to null.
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
