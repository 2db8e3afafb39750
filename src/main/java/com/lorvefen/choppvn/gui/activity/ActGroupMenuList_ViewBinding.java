/*
 * Fills the three view fields of ActGroupMenuList by id from a root view and nulls them again on
 * unbind. The one-argument constructor uses the activity window's decor view as that root.
 */
package com.lorvefen.choppvn.gui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvefen.choppvn.R;

public class ActGroupMenuList_ViewBinding implements Unbinder {
  private ActGroupMenuList target;

  public ActGroupMenuList_ViewBinding(ActGroupMenuList target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActGroupMenuList_ViewBinding(ActGroupMenuList target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the root or the view has another type, so the
    // layout must contain all three views.
    target.rvCategoryMenu = Utils.findRequiredViewAsType(source, R.id.rv_category_menu, "field 'rvCategoryMenu'", RecyclerView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageButton.class);
  }

  @Override
  public void unbind() {
    ActGroupMenuList target = this.target;
    // unbind works only once: the target is cleared first, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCategoryMenu = null;
    target.tvStoreName = null;
    target.btnClose = null;
  }
}
