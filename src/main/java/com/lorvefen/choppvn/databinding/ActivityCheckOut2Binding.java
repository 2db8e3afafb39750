/*
 * Gives typed access to the views of the activity_check_out2 layout, whose root is a
 * CoordinatorLayout. Inflation hands the root to bind, which resolves each required id. bind also
 * wraps the included views layout_money_detail_root and layout_otp in their own
 * LayoutBillingDetailsBinding and LayoutVerifyOtpBinding objects before it builds this one.
 * Callers reach those two included layouts through the nested bindings and every other view
 * through a direct field.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.ButtonFontLato;
import com.google.android.material.tabs.TabLayout;

public final class ActivityCheckOut2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ButtonFontLato btnNext;

  @NonNull
  public final FrameLayout flOtp;

  @NonNull
  public final ImageView ivBillingIc;

  @NonNull
  public final LinearLayout layoutFooterAct;

  /**
   * Nested binding for the included billing layout; the raw included view is not kept as a field,
   * and the same holds for layoutOtp.
   */
  @NonNull
  public final LayoutBillingDetailsBinding layoutMoneyDetailRoot;

  @NonNull
  public final LayoutVerifyOtpBinding layoutOtp;

  @NonNull
  public final LinearLayout layoutRootAct;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Receives only values that bind has already checked, so every field is non-null.
   */
  private ActivityCheckOut2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull ButtonFontLato btnNext, @NonNull FrameLayout flOtp, @NonNull ImageView ivBillingIc,
      @NonNull LinearLayout layoutFooterAct, @NonNull LayoutBillingDetailsBinding layoutMoneyDetailRoot,
      @NonNull LayoutVerifyOtpBinding layoutOtp, @NonNull LinearLayout layoutRootAct,
      @NonNull ProgressBar progressBar, @NonNull TabLayout tabs, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.flOtp = flOtp;
    this.ivBillingIc = ivBillingIc;
    this.layoutFooterAct = layoutFooterAct;
    this.layoutMoneyDetailRoot = layoutMoneyDetailRoot;
    this.layoutOtp = layoutOtp;
    this.layoutRootAct = layoutRootAct;
    this.progressBar = progressBar;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckOut2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckOut2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater, so the returned root is this layout's CoordinatorLayout
    // rather than the parent; the parent only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_check_out2, parent, false);
    // parent must be non-null here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first absent id. Each nested binding is created as soon as its view is
   * found, so a failure inside a nested bind can happen before later ids such as layout_root_act
   * or viewpager are checked.
   */
  @NonNull
  public static ActivityCheckOut2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_next;
      ButtonFontLato btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.fl_otp;
      FrameLayout flOtp = rootView.findViewById(id);
      if (flOtp == null) {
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

      id = R.id.layout_money_detail_root;
      View layoutMoneyDetailRoot = rootView.findViewById(id);
      if (layoutMoneyDetailRoot == null) {
        break missingId;
      }
      // Runs the included layout's own bind on the found view; any exception from it leaves this
      // method as it is.
      LayoutBillingDetailsBinding binding_layoutMoneyDetailRoot = LayoutBillingDetailsBinding.bind(layoutMoneyDetailRoot);

      id = R.id.layout_otp;
      View layoutOtp = rootView.findViewById(id);
      if (layoutOtp == null) {
        break missingId;
      }
      LayoutVerifyOtpBinding binding_layoutOtp = LayoutVerifyOtpBinding.bind(layoutOtp);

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

      // Fails with ClassCastException if the root handed to bind is not a CoordinatorLayout, even
      // after every lookup has passed.
      return new ActivityCheckOut2Binding((CoordinatorLayout) rootView, btnNext, flOtp, ivBillingIc,
          layoutFooterAct, binding_layoutMoneyDetailRoot, binding_layoutOtp, layoutRootAct,
          progressBar, tabs, viewpager);
    }
    // id still holds the lookup that broke out, so the message names that view's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
