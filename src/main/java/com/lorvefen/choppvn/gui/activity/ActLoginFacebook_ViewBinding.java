/*
 * Finds the back button and the email text view by id in a root view, checks their types and
 * stores them on the activity's fields. unbind clears those fields and throws if the bindings were
 * already cleared.
 */
package com.lorvefen.choppvn.gui.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public class ActLoginFacebook_ViewBinding implements Unbinder {
  private ActLoginFacebook target;

  /**
   * Uses the activity window's decor view as the root for the lookups.
   */
  public ActLoginFacebook_ViewBinding(ActLoginFacebook target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActLoginFacebook_ViewBinding(ActLoginFacebook target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.action_back, "field 'ivBack'", FrameLayout.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TVFontLato.class);
  }

  @Override
  public void unbind() {
    ActLoginFacebook target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvLogin = null;
  }
}
