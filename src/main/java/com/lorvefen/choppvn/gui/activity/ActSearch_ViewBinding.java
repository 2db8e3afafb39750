/*
 * Looks up the three layout containers that ActSearch marks with @BindView in a given view tree,
 * by default the window's decor view, and assigns them to its fields. unbind clears them again.
 */
package com.lorvefen.choppvn.gui.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvefen.choppvn.R;

public class ActSearch_ViewBinding implements Unbinder {
  private ActSearch target;

  public ActSearch_ViewBinding(ActSearch target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActSearch_ViewBinding(ActSearch target, View source) {
    this.target = target;

    target.mLayoutRootSearch = Utils.findRequiredViewAsType(source, R.id.activity_search_root_layout, "field 'mLayoutRootSearch'", ViewGroup.class);
    target.mLayoutSearchNotFound = Utils.findRequiredViewAsType(source, R.id.layout_search_not_found_root, "field 'mLayoutSearchNotFound'", ViewGroup.class);
    target.mLayoutFragment = Utils.findRequiredViewAsType(source, R.id.layout_fragment, "field 'mLayoutFragment'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    ActSearch target = this.target;
    // A second unbind throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutRootSearch = null;
    target.mLayoutSearchNotFound = null;
    target.mLayoutFragment = null;
  }
}
