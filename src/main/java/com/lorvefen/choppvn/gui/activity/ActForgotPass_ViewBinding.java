/*
 * Finds the back button, email field and send button of ActForgotPass in a root view, by default
 * the activity window's decor view, and clears them again on unbind.
 */
package com.lorvefen.choppvn.gui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvefen.choppvn.R;

public class ActForgotPass_ViewBinding implements Unbinder {
  private ActForgotPass target;

  public ActForgotPass_ViewBinding(ActForgotPass target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActForgotPass_ViewBinding(ActForgotPass target, View source) {
    this.target = target;

    // Each lookup throws if its view is missing or of another type.
    target.actionBack = Utils.findRequiredViewAsType(source, R.id.action_back, "field 'actionBack'", FrameLayout.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", Button.class);
  }

  @Override
  public void unbind() {
    ActForgotPass target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBack = null;
    target.edtEmail = null;
    target.btnSend = null;
  }
}
