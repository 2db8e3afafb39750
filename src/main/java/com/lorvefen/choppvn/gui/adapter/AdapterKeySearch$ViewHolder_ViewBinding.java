/*
 * Connects the keyword text and the clickable row container of a search row to the holder, and
 * drops both in unbind. Unbind works once: it clears the target, and a later call finds none and
 * throws.
 */
package com.lorvefen.choppvn.gui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvefen.choppvn.R;

public class AdapterKeySearch$ViewHolder_ViewBinding implements Unbinder {
  private AdapterKeySearch.ViewHolder target;

  public AdapterKeySearch$ViewHolder_ViewBinding(AdapterKeySearch.ViewHolder target, View source) {
    this.target = target;

    target.tvKeySearch = Utils.findRequiredViewAsType(source, R.id.tv_search_child, "field 'tvKeySearch'", TextView.class);
    target.itemKeySearch = Utils.findRequiredViewAsType(source, R.id.item_key_search, "field 'itemKeySearch'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdapterKeySearch.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKeySearch = null;
    target.itemKeySearch = null;
  }
}
