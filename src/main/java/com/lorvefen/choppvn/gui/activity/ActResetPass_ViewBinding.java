/*
 * Binds the three views of ActResetPass by id from a given root view and clears them on unbind. A
 * missing view or wrong type fails at construction through Utils.findRequiredViewAsType.
 */
package com.lorvefen.choppvn.gui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvefen.choppvn.R;

public class ActResetPass_ViewBinding implements Unbinder {
  private ActResetPass target;

  public ActResetPass_ViewBinding(ActResetPass target) {
    // Uses the window's decor view as the root for the activity's own layout.
    this(target, target.getWindow().getDecorView());
  }

  public ActResetPass_ViewBinding(ActResetPass target, View source) {
    this.target = target;

    target.edtPass = Utils.findRequiredViewAsType(source, R.id.edt_pass, "field 'edtPass'", EditText.class);
    target.ivViewPass = Utils.findRequiredViewAsType(source, R.id.iv_view_pass, "field 'ivViewPass'", ImageView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    ActResetPass target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPass = null;
    target.ivViewPass = null;
    target.btnSubmit = null;
  }
}
