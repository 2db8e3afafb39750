/*
 * Binds the checkout activity's view fields to views looked up by id under a source view, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as that
 * source. Each lookup is optional, so an id missing from the layout leaves its field null instead
 * of failing. The binding can be released once: unbind drops its target first, so a second call
 * throws.
 */
package com.lorvefen.choppvn.gui.activity.checkout;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvefen.choppvn.R;
import com.google.android.material.tabs.TabLayout;

public final class ActCheckOut_ViewBinding implements Unbinder {
  private ActCheckOut target;

  public ActCheckOut_ViewBinding(ActCheckOut target) {
    // Uses the decor view as the search root, so the activity's content view must already be set;
    // otherwise every lookup finds nothing and each field stays null.
    this(target, target.getWindow().getDecorView());
  }

  public ActCheckOut_ViewBinding(ActCheckOut target, View source) {
    this.target = target;

    target.mActionBack = Utils.findOptionalViewAsType(source, R.id.action_back, "field 'mActionBack'", FrameLayout.class);
    target.mLayoutActRoot = Utils.findOptionalViewAsType(source, R.id.layout_root_act, "field 'mLayoutActRoot'", ViewGroup.class);
    target.mProgressBar = Utils.findOptionalViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mLayoutMoneyDetailRoot = Utils.findOptionalViewAsType(source, R.id.layout_money_detail_root, "field 'mLayoutMoneyDetailRoot'", ViewGroup.class);
    target.mLayoutFooterAct = Utils.findOptionalViewAsType(source, R.id.layout_footer_act, "field 'mLayoutFooterAct'", ViewGroup.class);
    target.mBtnNext = Utils.findOptionalViewAsType(source, R.id.btn_next, "field 'mBtnNext'", Button.class);
    // Bound as a ViewGroup to the layout_total id, so code using this field gets a container, not
    // a Button, despite the name.
    target.mBtnMoneyTotal = Utils.findOptionalViewAsType(source, R.id.layout_total, "field 'mBtnMoneyTotal'", ViewGroup.class);
    target.mLayoutMainFragment = Utils.findOptionalViewAsType(source, R.id.layout_main_fragment, "field 'mLayoutMainFragment'", ViewGroup.class);
    target.mTvTotalFooter = Utils.findOptionalViewAsType(source, R.id.tv_total_footer, "field 'mTvTotalFooter'", TextView.class);
    target.mTabLayout = Utils.findOptionalViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findOptionalViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager2.class);
    target.ivBillingIcon = Utils.findOptionalViewAsType(source, R.id.iv_billing_ic, "field 'ivBillingIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ActCheckOut target = this.target;
    // The reference is nulled on the first call, so this check makes any repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound above is reset here, so later code reading them after unbind sees null.
    target.mActionBack = null;
    target.mLayoutActRoot = null;
    target.mProgressBar = null;
    target.mLayoutMoneyDetailRoot = null;
    target.mLayoutFooterAct = null;
    target.mBtnNext = null;
    target.mBtnMoneyTotal = null;
    target.mLayoutMainFragment = null;
    target.mTvTotalFooter = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.ivBillingIcon = null;
  }
}
