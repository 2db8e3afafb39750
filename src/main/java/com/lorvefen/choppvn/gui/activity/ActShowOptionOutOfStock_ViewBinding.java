/*
 * Binds the cancel text and the option list of ActShowOptionOutOfStock by id when ButterKnife.bind
 * runs, and throws if either view is missing or of another type. unbind nulls both fields and the
 * stored target, so this binder no longer references the activity. A second unbind throws
 * IllegalStateException.
 */
package com.lorvefen.choppvn.gui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvefen.choppvn.R;

public class ActShowOptionOutOfStock_ViewBinding implements Unbinder {
  private ActShowOptionOutOfStock target;

  public ActShowOptionOutOfStock_ViewBinding(ActShowOptionOutOfStock target) {
    // The one-argument form searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ActShowOptionOutOfStock_ViewBinding(ActShowOptionOutOfStock target, View source) {
    this.target = target;

    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.rvOptionOutOfStock = Utils.findRequiredViewAsType(source, R.id.lst_option_outofstock, "field 'rvOptionOutOfStock'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ActShowOptionOutOfStock target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.rvOptionOutOfStock = null;
  }
}
