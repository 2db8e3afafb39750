/*
 * Connects ActSignUp's nine view fields to the views with matching ids, searched under the
 * activity's decor view or under a root the caller gives. unbind sets the same fields back to null
 * and forgets the activity. A second unbind throws.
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

public class ActSignUp_ViewBinding implements Unbinder {
  /**
   * Not null from construction until unbind; null marks the bindings as already cleared.
   */
  private ActSignUp target;

  public ActSignUp_ViewBinding(ActSignUp target) {
    // With no root given, the search covers the whole window, so setContentView must have run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public ActSignUp_ViewBinding(ActSignUp target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in the layout or the view is not of the given
    // class. The quoted field name is used in that message.
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
    target.edtPass = Utils.findRequiredViewAsType(source, R.id.edt_pass, "field 'edtPass'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtFirstName = Utils.findRequiredViewAsType(source, R.id.edt_first_name, "field 'edtFirstName'", EditText.class);
    target.edtLastName = Utils.findRequiredViewAsType(source, R.id.edt_last_name, "field 'edtLastName'", EditText.class);
    target.btnSignUp = Utils.findRequiredViewAsType(source, R.id.btn_sign_up, "field 'btnSignUp'", ButtonFontLato.class);
    target.tvMoreInfoLogin = Utils.findRequiredViewAsType(source, R.id.tv_more_info_login, "field 'tvMoreInfoLogin'", TextView.class);
    target.actionBack = Utils.findRequiredViewAsType(source, R.id.action_back, "field 'actionBack'", FrameLayout.class);
    target.ivViewPass = Utils.findRequiredViewAsType(source, R.id.iv_view_pass, "field 'ivViewPass'", ImageView.class);
  }

  @Override
  public void unbind() {
    ActSignUp target = this.target;
    // Calling unbind twice is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so even a partial clear leaves this binder marked as used.
    this.target = null;

    target.edtEmail = null;
    target.edtPass = null;
    target.edtPhone = null;
    target.edtFirstName = null;
    target.edtLastName = null;
    target.btnSignUp = null;
    target.tvMoreInfoLogin = null;
    target.actionBack = null;
    target.ivViewPass = null;
  }
}
