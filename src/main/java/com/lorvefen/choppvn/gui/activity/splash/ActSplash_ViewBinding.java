/*
 * Binds the splash activity's shimmer container to its field and clears it on unbind. The lookup
 * is required, so a layout without shimmer_view_container makes binding throw. A second unbind
 * also throws, since the target is already cleared.
 */
package com.lorvefen.choppvn.gui.activity.splash;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvefen.choppvn.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public class ActSplash_ViewBinding implements Unbinder {
  private ActSplash target;

  public ActSplash_ViewBinding(ActSplash target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActSplash_ViewBinding(ActSplash target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'container'", ShimmerFrameLayout.class);
  }

  @Override
  public void unbind() {
    ActSplash target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
