/*
 * Connects FragRecentProducts' recycler view, root layout and swipe-refresh layout to the views
 * with matching ids in the given layout, and clears those fields again on unbind.
 */
package com.lorvefen.choppvn.gui.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvefen.choppvn.R;

public class FragRecentProducts_ViewBinding implements Unbinder {
  private FragRecentProducts target;

  /**
   * Each lookup throws if the id is missing from the source view or the view has a different type,
   * so the layout must contain all three ids.
   */
  public FragRecentProducts_ViewBinding(FragRecentProducts target, View source) {
    this.target = target;

    target.mRecycleViewProduct = Utils.findRequiredViewAsType(source, R.id.recycler_view_list_product, "field 'mRecycleViewProduct'", RecyclerView.class);
    target.mLayoutRootFrag = Utils.findRequiredViewAsType(source, R.id.layout_root_frag, "field 'mLayoutRootFrag'", ViewGroup.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  /**
   * May run once: a second call throws because target is already null. Clearing the fields drops
   * the fragment's references to the views.
   */
  @Override
  public void unbind() {
    FragRecentProducts target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleViewProduct = null;
    target.mLayoutRootFrag = null;
    target.mSwipeRefreshLayout = null;
  }
}
