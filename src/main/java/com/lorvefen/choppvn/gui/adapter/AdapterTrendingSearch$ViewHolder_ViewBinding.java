/*
 * Looks up the trending-search TextView by id for an AdapterTrendingSearch.ViewHolder, throwing if
 * it is missing or not a TextView. unbind() nulls that field and throws if called a second time.
 */
package com.lorvefen.choppvn.gui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvefen.choppvn.R;

public class AdapterTrendingSearch$ViewHolder_ViewBinding implements Unbinder {
  private AdapterTrendingSearch.ViewHolder target;

  public AdapterTrendingSearch$ViewHolder_ViewBinding(
      AdapterTrendingSearch.ViewHolder target, View source) {
    this.target = target;

    target.tvTrendingSearch = Utils.findRequiredViewAsType(source, R.id.tv_trending_search, "field 'tvTrendingSearch'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterTrendingSearch.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTrendingSearch = null;
  }
}
