/*
 * Connects ActSingle's close button container to the view with id action_close under the
 * activity's decor view or a given root; unbind sets it back to null.
 */
package com.lorvefen.choppvn.gui.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvefen.choppvn.R;

public class ActSingle_ViewBinding implements Unbinder {
  private ActSingle target;

  public ActSingle_ViewBinding(ActSingle target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActSingle_ViewBinding(ActSingle target, View source) {
    this.target = target;

    // Any ViewGroup is accepted, so the layout can change the container type without changing
    // this.
    target.mLayoutActionClose = Utils.findRequiredViewAsType(source, R.id.action_close, "field 'mLayoutActionClose'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    ActSingle target = this.target;
    // A second unbind throws because the target reference is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutActionClose = null;
  }
}
