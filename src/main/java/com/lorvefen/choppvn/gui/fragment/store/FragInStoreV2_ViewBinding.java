/*
 * Binds the two RecyclerView fields of a FragInStoreV2 to the views with matching ids under the
 * source view, and clears them on unbind. The binding holds its target until the first unbind.
 */
package com.lorvefen.choppvn.gui.fragment.store;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvefen.choppvn.R;

public class FragInStoreV2_ViewBinding implements Unbinder {
  private FragInStoreV2 target;

  public FragInStoreV2_ViewBinding(FragInStoreV2 target, View source) {
    this.target = target;

    target.rvMain = Utils.findRequiredViewAsType(source, R.id.group_lv_product, "field 'rvMain'", RecyclerView.class);
    target.rvNameGroup = Utils.findRequiredViewAsType(source, R.id.rv_name_group, "field 'rvNameGroup'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragInStoreV2 target = this.target;
    // A second unbind finds target already null and throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMain = null;
    target.rvNameGroup = null;
  }
}
