/*
 * Binds the required call button of ActMessageBlackList by id and clears it on unbind. A layout
 * without btn_call makes binding throw rather than leave the field null, and a second unbind
 * throws IllegalStateException.
 */
package com.lorvefen.choppvn.gui.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvefen.choppvn.R;

public class ActMessageBlackList_ViewBinding implements Unbinder {
  private ActMessageBlackList target;

  @UiThread
  public ActMessageBlackList_ViewBinding(ActMessageBlackList target) {
    // Uses the window decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActMessageBlackList_ViewBinding(ActMessageBlackList target, View source) {
    this.target = target;

    target.mBtnCall = Utils.findRequiredViewAsType(source, R.id.btn_call, "field 'mBtnCall'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActMessageBlackList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnCall = null;
  }
}
