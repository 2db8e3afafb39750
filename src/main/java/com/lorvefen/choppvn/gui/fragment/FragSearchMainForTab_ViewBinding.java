/*
 * Links the fields of a FragSearchMainForTab to views found by id under a given root view, and
 * clears those links again. The constructor fills nine fields, one at a time. Each lookup requires
 * a view of the stated type, and the field name is passed along so a missing view can be reported
 * by name. unbind can run only once: it drops its own target reference first and then nulls every
 * field it filled. A second call throws IllegalStateException instead of silently doing nothing.
 */
package com.lorvefen.choppvn.gui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvefen.choppvn.R;

public class FragSearchMainForTab_ViewBinding implements Unbinder {
  private FragSearchMainForTab target;

  @UiThread
  public FragSearchMainForTab_ViewBinding(FragSearchMainForTab target, View source) {
    // The target is kept only so that unbind can later reach the same fragment.
    this.target = target;

    target.mLayoutSearchNotFound = Utils.findRequiredViewAsType(source, R.id.layout_search_not_found_root, "field 'mLayoutSearchNotFound'", ViewGroup.class);
    target.mTvSearchNotFoundMessage = Utils.findRequiredViewAsType(source, R.id.tv_search_not_found_message, "field 'mTvSearchNotFoundMessage'", TextView.class);
    target.mBtnRequestProduct = Utils.findRequiredViewAsType(source, R.id.btn_request_product, "field 'mBtnRequestProduct'", Button.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.recycleTrendingSearch = Utils.findRequiredViewAsType(source, R.id.recycle_lv_trending_search, "field 'recycleTrendingSearch'", RecyclerView.class);
    target.rvListKeyWord = Utils.findRequiredViewAsType(source, R.id.rv_list_key_word, "field 'rvListKeyWord'", RecyclerView.class);
    target.trendingSearch = Utils.findRequiredViewAsType(source, R.id.trending_search, "field 'trendingSearch'", LinearLayout.class);
    target.llStoreSelection = Utils.findRequiredViewAsType(source, R.id.layout_store_selection, "field 'llStoreSelection'", LinearLayout.class);
    target.tvStoreSelected = Utils.findRequiredViewAsType(source, R.id.tv_store_selected, "field 'tvStoreSelected'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragSearchMainForTab target = this.target;
    // A null target means unbind has already run, which is why a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the view hierarchy, and it means later use of these fields after
    // unbind meets null instead of detached views.
    target.mLayoutSearchNotFound = null;
    target.mTvSearchNotFoundMessage = null;
    target.mBtnRequestProduct = null;
    target.mProgressBar = null;
    target.recycleTrendingSearch = null;
    target.rvListKeyWord = null;
    target.trendingSearch = null;
    target.llStoreSelection = null;
    target.tvStoreSelected = null;
  }
}
