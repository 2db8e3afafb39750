/*
 * Binds the fragment's rvExploreGroup field to the view with id rv_explore_group in the given
 * source view, and clears that field again on unbind.
 */
package com.lorvefen.choppvn.gui.fragment.group;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvefen.choppvn.R;

public class FragTabGroupExplore_ViewBinding implements Unbinder {
  private FragTabGroupExplore target;

  public FragTabGroupExplore_ViewBinding(FragTabGroupExplore target, View source) {
    this.target = target;

    target.rvExploreGroup = Utils.findRequiredViewAsType(source, R.id.rv_explore_group, "field 'rvExploreGroup'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragTabGroupExplore target = this.target;
    // A second unbind throws, which is why the fragment nulls its Unbinder after calling it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvExploreGroup = null;
  }
}
