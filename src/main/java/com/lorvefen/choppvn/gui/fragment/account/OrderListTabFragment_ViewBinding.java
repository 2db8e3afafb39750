/*
 * Connects OrderListTabFragment's empty-state views, swipe-refresh layout and order list to views
 * by id, and nulls them on unbind. The lookups are optional, so absent views leave null fields
 * that the fragment must check.
 */
package com.lorvefen.choppvn.gui.fragment.account;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvefen.choppvn.R;

public final class OrderListTabFragment_ViewBinding implements Unbinder {
  private OrderListTabFragment target;

  public OrderListTabFragment_ViewBinding(OrderListTabFragment target, View source) {
    this.target = target;

    target.mLayoutEmpty = Utils.findOptionalViewAsType(source, R.id.fragment_order_empty, "field 'mLayoutEmpty'", ViewGroup.class);
    target.mSwipeLayout = Utils.findOptionalViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.mTvOrderEmpty = Utils.findOptionalViewAsType(source, R.id.tv_order_empty, "field 'mTvOrderEmpty'", TextView.class);
    target.mRecycleLvOrder = Utils.findOptionalViewAsType(source, R.id.recycler_view_lv_order, "field 'mRecycleLvOrder'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderListTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Resetting target first makes any later unbind throw instead of clearing twice.
    this.target = null;

    target.mLayoutEmpty = null;
    target.mSwipeLayout = null;
    target.mTvOrderEmpty = null;
    target.mRecycleLvOrder = null;
  }
}
