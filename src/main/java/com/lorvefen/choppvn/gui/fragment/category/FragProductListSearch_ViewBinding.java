/*
 * Assigns and clears FragProductListSearch's three bound view fields from the inflated layout,
 * which ButterKnife.bind uses to fill the fragment's views.
 */
package com.lorvefen.choppvn.gui.fragment.category;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvefen.choppvn.R;

public class FragProductListSearch_ViewBinding implements Unbinder {
  private FragProductListSearch target;

  public FragProductListSearch_ViewBinding(FragProductListSearch target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has the wrong type.
    target.mRecycleViewProduct = Utils.findRequiredViewAsType(source, R.id.recycler_view_list_product, "field 'mRecycleViewProduct'", RecyclerView.class);
    target.mLayoutRootFrag = Utils.findRequiredViewAsType(source, R.id.layout_root_frag, "field 'mLayoutRootFrag'", ViewGroup.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FragProductListSearch target = this.target;
    // A second unbind throws, because target has already been cleared to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleViewProduct = null;
    target.mLayoutRootFrag = null;
    target.mSwipeRefreshLayout = null;
  }
}
