/*
 * Connects NoLoginProfileTabFragment's view fields to views in its layout by id, and clears them
 * on unbind. Every lookup is optional: a missing id leaves that field null instead of failing, so
 * one binding class can serve layouts that lack some of these views, and the fragment must
 * null-check before use.
 */
package com.lorvefen.choppvn.gui.fragment.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.MySwipeViewPager;
import com.lorvefen.choppvn.gui.customview.TVFontLato;
import com.google.android.material.tabs.TabLayout;

public final class NoLoginProfileTabFragment_ViewBinding implements Unbinder {
  private NoLoginProfileTabFragment target;

  /**
   * A view that exists but has a different type still fails the typed lookup.
   */
  public NoLoginProfileTabFragment_ViewBinding(NoLoginProfileTabFragment target, View source) {
    this.target = target;

    target.mLayoutMenuRoot = Utils.findOptionalViewAsType(source, R.id.layout_menu_root, "field 'mLayoutMenuRoot'", LinearLayout.class);
    target.btnEmailLogin = Utils.findOptionalViewAsType(source, R.id.tv_login_via_email, "field 'btnEmailLogin'", TVFontLato.class);
    target.viewPagerProfile = Utils.findOptionalViewAsType(source, R.id.viewpager_profile, "field 'viewPagerProfile'", MySwipeViewPager.class);
    target.tabLayoutProfile = Utils.findOptionalViewAsType(source, R.id.tablayout_profile, "field 'tabLayoutProfile'", TabLayout.class);
    target.commonTokenCount3 = Utils.findOptionalViewAsType(source, R.id.common_token_count_3, "field 'commonTokenCount3'", TVFontLato.class);
    target.uncommonTokenCount3 = Utils.findOptionalViewAsType(source, R.id.uncommon_token_count_3, "field 'uncommonTokenCount3'", TVFontLato.class);
    target.rvTokenProgress3 = Utils.findOptionalViewAsType(source, R.id.rv_token_progress_3, "field 'rvTokenProgress3'", RecyclerView.class);
    target.ivRedeem3 = Utils.findOptionalViewAsType(source, R.id.redeem_3, "field 'ivRedeem3'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Clearing is allowed once. A second unbind finds target null and throws
    // IllegalStateException.
    NoLoginProfileTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutMenuRoot = null;
    target.btnEmailLogin = null;
    target.viewPagerProfile = null;
    target.tabLayoutProfile = null;
    target.commonTokenCount3 = null;
    target.uncommonTokenCount3 = null;
    target.rvTokenProgress3 = null;
    target.ivRedeem3 = null;
  }
}
