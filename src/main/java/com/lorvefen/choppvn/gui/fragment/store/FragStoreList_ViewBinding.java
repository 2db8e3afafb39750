/*
 * Fills FragStoreList's horizontal name bar and group list fields from the source view by id and
 * type, and nulls both on unbind so the fragment drops its references to those views.
 */
package com.lorvefen.choppvn.gui.fragment.store;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvefen.choppvn.R;

public class FragStoreList_ViewBinding implements Unbinder {
  private FragStoreList target;

  public FragStoreList_ViewBinding(FragStoreList target, View source) {
    this.target = target;

    // The helper throws if either view is missing or is not a RecyclerView, so binding fails at
    // once rather than on first use.
    target.mRecyclerHorizontalBar = Utils.findRequiredViewAsType(source, R.id.rv_horizontal_bar, "field 'mRecyclerHorizontalBar'", RecyclerView.class);
    target.mRecyclerGroupStoreList = Utils.findRequiredViewAsType(source, R.id.rv_group_store_list, "field 'mRecyclerGroupStoreList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragStoreList target = this.target;
    // Unbind works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerHorizontalBar = null;
    target.mRecyclerGroupStoreList = null;
  }
}
