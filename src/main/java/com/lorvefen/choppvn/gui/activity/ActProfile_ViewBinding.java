/*
 * Connects ActProfile's three @BindView fields to views found under a root view and sets them back
 * to null on unbind. The one-argument constructor searches the window's decor view, which is the
 * root used when the activity binds itself.
 */
package com.lorvefen.choppvn.gui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvefen.choppvn.R;

public class ActProfile_ViewBinding implements Unbinder {
  private ActProfile target;

  public ActProfile_ViewBinding(ActProfile target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActProfile_ViewBinding(ActProfile target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or has the wrong type, and names the field
    // in the error.
    target.actionLocationAgent = Utils.findRequiredViewAsType(source, R.id.action_location_agent, "field 'actionLocationAgent'", FrameLayout.class);
    target.actionCart = Utils.findRequiredViewAsType(source, R.id.action_cart, "field 'actionCart'", FrameLayout.class);
    target.mImgCartOval = Utils.findRequiredViewAsType(source, R.id.img_cart_oval, "field 'mImgCartOval'", ImageView.class);
  }

  @Override
  public void unbind() {
    ActProfile target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionLocationAgent = null;
    target.actionCart = null;
    target.mImgCartOval = null;
  }
}
