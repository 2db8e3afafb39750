/*
 * Finds the three views FragExplore uses by id in the given root view and assigns them to its
 * fields, failing if any is missing or of another type. unbind nulls those fields and clears the
 * stored target.
 */
package com.lorvefen.choppvn.gui.fragment.explore;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baoyz.widget.PullRefreshLayout;
import com.lorvefen.choppvn.R;

public class FragExplore_ViewBinding implements Unbinder {
  private FragExplore target;

  public FragExplore_ViewBinding(FragExplore target, View source) {
    this.target = target;

    target.llFragExplore = Utils.findRequiredViewAsType(source, R.id.frag_expllore, "field 'llFragExplore'", LinearLayout.class);
    target.rvExploreGroup = Utils.findRequiredViewAsType(source, R.id.rv_explore_group, "field 'rvExploreGroup'", RecyclerView.class);
    target.mPullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mPullRefreshLayout'", PullRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FragExplore target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFragExplore = null;
    target.rvExploreGroup = null;
    target.mPullRefreshLayout = null;
  }
}
