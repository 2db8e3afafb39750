/*
 * Binds Frag4Products' mLvProduct to the lv_product view found under the given root, and fails if
 * that view is missing or is not a RecyclerView. unbind clears the field once and throws
 * IllegalStateException on a second call.
 */
package com.lorvefen.choppvn.gui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvefen.choppvn.R;

public class Frag4Products_ViewBinding implements Unbinder {
  private Frag4Products target;

  public Frag4Products_ViewBinding(Frag4Products target, View source) {
    this.target = target;

    target.mLvProduct = Utils.findRequiredViewAsType(source, R.id.lv_product, "field 'mLvProduct'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Frag4Products target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvProduct = null;
  }
}
