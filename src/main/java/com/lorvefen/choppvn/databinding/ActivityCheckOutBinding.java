/*
 * Gives typed access to the views of the activity_check_out layout, whose root is a FrameLayout.
 * An inflate overload builds the tree and passes its root to bind. bind finds nine required
 * children by id, wrapping the included layout_money_detail_root view in a
 * LayoutBillingDetailsBinding, and then calls the private constructor. bind can also wrap an
 * already inflated tree whose root is a FrameLayout.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.ButtonFontLato;
import com.google.android.material.tabs.TabLayout;

public final class ActivityCheckOutBinding implements ViewBinding {
  /**
   * The FrameLayout root of the tree; layoutMainFragment is a separate FrameLayout child found by
   * id, not this root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ButtonFontLato btnNext;

  @NonNull
  public final ImageView ivBillingIc;

  @NonNull
  public final LinearLayout layoutFooterAct;

  @NonNull
  public final FrameLayout layoutMainFragment;

  /**
   * Nested binding built from the included view; the included view itself is not stored.
   */
  @NonNull
  public final LayoutBillingDetailsBinding layoutMoneyDetailRoot;

  @NonNull
  public final LinearLayout layoutRootAct;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 viewpager;

  private ActivityCheckOutBinding(@NonNull FrameLayout rootView, @NonNull ButtonFontLato btnNext,
      @NonNull ImageView ivBillingIc, @NonNull LinearLayout layoutFooterAct,
      @NonNull FrameLayout layoutMainFragment,
      @NonNull LayoutBillingDetailsBinding layoutMoneyDetailRoot,
      @NonNull LinearLayout layoutRootAct, @NonNull ProgressBar progressBar,
      @NonNull TabLayout tabs, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivBillingIc = ivBillingIc;
    this.layoutFooterAct = layoutFooterAct;
    this.layoutMainFragment = layoutMainFragment;
    this.layoutMoneyDetailRoot = layoutMoneyDetailRoot;
    this.layoutRootAct = layoutRootAct;
    this.progressBar = progressBar;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a detached tree with no parent, so the root gets no container layout parameters.
   */
  @NonNull
  public static ActivityCheckOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so bind receives this layout's own root and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_check_out, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go in fixed order and stop at the first absent id, so only that id appears in the
   * exception. A view of the wrong class under an id throws ClassCastException at its assignment.
   */
  @NonNull
  public static ActivityCheckOutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_next;
      ButtonFontLato btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.iv_billing_ic;
      ImageView ivBillingIc = rootView.findViewById(id);
      if (ivBillingIc == null) {
        break missingId;
      }

      id = R.id.layout_footer_act;
      LinearLayout layoutFooterAct = rootView.findViewById(id);
      if (layoutFooterAct == null) {
        break missingId;
      }

      id = R.id.layout_main_fragment;
      FrameLayout layoutMainFragment = rootView.findViewById(id);
      if (layoutMainFragment == null) {
        break missingId;
      }

      id = R.id.layout_money_detail_root;
      View layoutMoneyDetailRoot = rootView.findViewById(id);
      if (layoutMoneyDetailRoot == null) {
        break missingId;
      }
      // The nested bind runs before layout_root_act, progress_bar, tabs and viewpager are looked
      // up; an exception from it propagates unchanged.
      LayoutBillingDetailsBinding binding_layoutMoneyDetailRoot = LayoutBillingDetailsBinding.bind(layoutMoneyDetailRoot);

      id = R.id.layout_root_act;
      LinearLayout layoutRootAct = rootView.findViewById(id);
      if (layoutRootAct == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Requires a FrameLayout root; any other root type throws ClassCastException here.
      return new ActivityCheckOutBinding((FrameLayout) rootView, btnNext, ivBillingIc,
          layoutFooterAct, layoutMainFragment, binding_layoutMoneyDetailRoot, layoutRootAct,
          progressBar, tabs, viewpager);
    }
    // Only a break leads here, and the message carries the resource name of the first id that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
