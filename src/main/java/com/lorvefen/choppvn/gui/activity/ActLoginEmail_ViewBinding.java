/*
 * Fills the seven view fields of ActLoginEmail by id from a root view and nulls them again on
 * unbind. The activity constructor uses the window's decor view as the root, so the layout must
 * already be set when it runs.
 */
package com.lorvefen.choppvn.gui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.ButtonFontLato;

public class ActLoginEmail_ViewBinding implements Unbinder {
  private ActLoginEmail target;

  public ActLoginEmail_ViewBinding(ActLoginEmail target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActLoginEmail_ViewBinding(ActLoginEmail target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view is of another class. For example,
    // btnLogin must be a ButtonFontLato, not just any button.
    target.ivViewPass = Utils.findRequiredViewAsType(source, R.id.iv_view_pass, "field 'ivViewPass'", ImageView.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
    target.edtPass = Utils.findRequiredViewAsType(source, R.id.edt_pass, "field 'edtPass'", EditText.class);
    target.actionBack = Utils.findRequiredViewAsType(source, R.id.action_back, "field 'actionBack'", FrameLayout.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", ButtonFontLato.class);
    target.tvForgotPass = Utils.findRequiredViewAsType(source, R.id.tv_forgot_pass, "field 'tvForgotPass'", TextView.class);
    target.tvSignUp = Utils.findRequiredViewAsType(source, R.id.tv_sign_up, "field 'tvSignUp'", TextView.class);
  }

  @Override
  public void unbind() {
    ActLoginEmail target = this.target;
    // The target is cleared first, which makes unbind single-use: a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views once the binding is
    // released.
    target.ivViewPass = null;
    target.edtEmail = null;
    target.edtPass = null;
    target.actionBack = null;
    target.btnLogin = null;
    target.tvForgotPass = null;
    target.tvSignUp = null;
  }
}
