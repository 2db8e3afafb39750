/*
 * Finds the main screen's toolbar, tab, pager, fragment frame, cart, chat badge, search and
 * navigation views by resource id inside a root view, and stores each one into the matching
 * ActMain field. Every lookup is optional, so a layout without one of these ids leaves that field
 * null instead of failing, and ActMain code must null-check these fields before using them. The
 * binding holds the target only from construction until the single allowed unbind, which nulls
 * every field again.
 */
package com.lorvefen.choppvn.gui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.layout.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

public class ActMain_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. The first unbind sets it to null, and that is how a second unbind is
   * detected.
   */
  private ActMain target;

  @UiThread
  public ActMain_ViewBinding(ActMain target) {
    // Binds against the activity window's decor view, so setContentView must run first. Called
    // earlier, every optional lookup finds nothing and yields null.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActMain_ViewBinding(ActMain target, View source) {
    this.target = target;

    // Each result is cast to the declared widget type. The quoted field name is used only in error
    // messages about this field.
    target.toolBar = Utils.findOptionalViewAsType(source, R.id.tool_bar_main, "field 'toolBar'", Toolbar.class);
    target.mTabLayoutMain = Utils.findOptionalViewAsType(source, R.id.tabs_main, "field 'mTabLayoutMain'", TabLayout.class);
    target.mViewPagerMain = Utils.findOptionalViewAsType(source, R.id.view_pager_main, "field 'mViewPagerMain'", CustomViewPager.class);
    target.mFrameFragmentMain = Utils.findOptionalViewAsType(source, R.id.frame_fragment_main, "field 'mFrameFragmentMain'", FrameLayout.class);
    target.imgCart = Utils.findOptionalViewAsType(source, R.id.img_cart, "field 'imgCart'", ImageButton.class);
    target.mLayoutRightToolbar = Utils.findOptionalViewAsType(source, R.id.layout_right_toolbar, "field 'mLayoutRightToolbar'", ConstraintLayout.class);
    target.flCart = Utils.findOptionalViewAsType(source, R.id.action_cart, "field 'flCart'", FrameLayout.class);
    target.ivChat = Utils.findOptionalViewAsType(source, R.id.iv_chat, "field 'ivChat'", ImageView.class);
    target.ctUnreadChat = Utils.findOptionalViewAsType(source, R.id.ct_unread, "field 'ctUnreadChat'", ConstraintLayout.class);
    target.tvUnreadChat = Utils.findOptionalViewAsType(source, R.id.tv_unread_count, "field 'tvUnreadChat'", TextView.class);
    target.mImgCartOval = Utils.findOptionalViewAsType(source, R.id.img_cart_oval, "field 'mImgCartOval'", ImageView.class);
    target.ivBack = Utils.findOptionalViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivSearch = Utils.findOptionalViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.mLayoutTitleToolbar = Utils.findOptionalViewAsType(source, R.id.layout_title_toolbar, "field 'mLayoutTitleToolbar'", ViewGroup.class);
    target.mTvActionBarTitle = Utils.findOptionalViewAsType(source, R.id.tv_actionbar_title, "field 'mTvActionBarTitle'", TextView.class);
    target.mTvSelectSegment = Utils.findOptionalViewAsType(source, R.id.tv_select_segment, "field 'mTvSelectSegment'", TextView.class);
    target.layoutNavigationBar = Utils.findOptionalViewAsType(source, R.id.main_navigation, "field 'layoutNavigationBar'", FrameLayout.class);
    target.mLayoutSearchToolBar = Utils.findOptionalViewAsType(source, R.id.layout_search_toolbar, "field 'mLayoutSearchToolBar'", ViewGroup.class);
    target.searchEditext = Utils.findOptionalViewAsType(source, R.id.edt_search_toolbar, "field 'searchEditext'", EditText.class);
    target.btnSearch = Utils.findOptionalViewAsType(source, R.id.btn_search_toolbar, "field 'btnSearch'", ImageView.class);
    target.ivDeleteSearch = Utils.findOptionalViewAsType(source, R.id.iv_delete_search, "field 'ivDeleteSearch'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActMain target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field lets the activity drop its view references. ActMain code that runs
    // after unbind sees null views.
    target.toolBar = null;
    target.mTabLayoutMain = null;
    target.mViewPagerMain = null;
    target.mFrameFragmentMain = null;
    target.imgCart = null;
    target.mLayoutRightToolbar = null;
    target.flCart = null;
    target.ivChat = null;
    target.ctUnreadChat = null;
    target.tvUnreadChat = null;
    target.mImgCartOval = null;
    target.ivBack = null;
    target.ivSearch = null;
    target.mLayoutTitleToolbar = null;
    target.mTvActionBarTitle = null;
    target.mTvSelectSegment = null;
    target.layoutNavigationBar = null;
    target.mLayoutSearchToolBar = null;
    target.searchEditext = null;
    target.btnSearch = null;
    target.ivDeleteSearch = null;
  }
}
