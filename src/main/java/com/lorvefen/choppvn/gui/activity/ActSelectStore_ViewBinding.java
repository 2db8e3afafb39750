/*
 * Looks up the store list, the close button and the current-store row of ActSelectStore by id when
 * ButterKnife.bind runs, and nulls those fields on unbind. A view that is missing or of another
 * type throws during binding, with the field name in the message. unbind works once; after that
 * target is null and a second call throws IllegalStateException.
 */
package com.lorvefen.choppvn.gui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvefen.choppvn.R;

public class ActSelectStore_ViewBinding implements Unbinder {
  private ActSelectStore target;

  public ActSelectStore_ViewBinding(ActSelectStore target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActSelectStore_ViewBinding(ActSelectStore target, View source) {
    this.target = target;

    target.rvStoreList = Utils.findRequiredViewAsType(source, R.id.rv_store_list, "field 'rvStoreList'", RecyclerView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageButton.class);
    target.llCurrentStore = Utils.findRequiredViewAsType(source, R.id.layout_current_store, "field 'llCurrentStore'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ActSelectStore target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvStoreList = null;
    target.btnClose = null;
    target.llCurrentStore = null;
  }
}
