/*
 * Finds the three views ActCategoriesMenu uses in a root view, stores them in its fields, and
 * clears them again on unbind. The one-argument constructor uses the activity window's decor view
 * as that root.
 */
package com.lorvefen.choppvn.gui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvefen.choppvn.R;

public class ActCategoriesMenu_ViewBinding implements Unbinder {
  private ActCategoriesMenu target;

  public ActCategoriesMenu_ViewBinding(ActCategoriesMenu target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActCategoriesMenu_ViewBinding(ActCategoriesMenu target, View source) {
    this.target = target;

    // A view that is missing or of another type makes these lookups throw, so the layout has to
    // contain all three.
    target.rvCategoryMenu = Utils.findRequiredViewAsType(source, R.id.rv_category_menu, "field 'rvCategoryMenu'", RecyclerView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageButton.class);
  }

  @Override
  public void unbind() {
    ActCategoriesMenu target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCategoryMenu = null;
    target.tvStoreName = null;
    target.btnClose = null;
  }
}
