/*
 * Fills a FragInStore's product list field from the source view's group_lv_product RecyclerView,
 * and nulls the field again on unbind.
 */
package com.lorvefen.choppvn.gui.fragment.store;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvefen.choppvn.R;

public class FragInStore_ViewBinding implements Unbinder {
  private FragInStore target;

  public FragInStore_ViewBinding(FragInStore target, View source) {
    this.target = target;

    // The library helper fails if the view is absent or is not a RecyclerView, so a layout without
    // this id cannot be bound.
    target.mGroupLvProduct = Utils.findRequiredViewAsType(source, R.id.group_lv_product, "field 'mGroupLvProduct'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragInStore target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any further unbind throw.
    this.target = null;

    target.mGroupLvProduct = null;
  }
}
