/*
 * Binds ActMessageDialog's required back button by id, throwing if btn_back is absent, and nulls
 * it on unbind. The activity finds its other views itself with findViewById.
 */
package com.lorvefen.choppvn.gui.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvefen.choppvn.R;

public class ActMessageDialog_ViewBinding implements Unbinder {
  private ActMessageDialog target;

  @UiThread
  public ActMessageDialog_ViewBinding(ActMessageDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActMessageDialog_ViewBinding(ActMessageDialog target, View source) {
    this.target = target;

    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActMessageDialog target = this.target;
    // Calling unbind twice throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnBack = null;
  }
}
