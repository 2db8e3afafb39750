/*
 * Binds the billing details layout, whose root is a NestedScrollView, into 30 typed fields: money
 * displays, progress bars, FrameLayout containers, RecyclerViews and labels. inflate builds the
 * tree from R.layout.layout_billing_details and hands the root to bind. bind makes 29 findViewById
 * calls in a fixed order and takes one field from the root itself. If any lookup fails, bind
 * throws at the first missing id and builds no binding. The class only locates views. It sets no
 * text, visibility, adapter or layout manager, so all of that is left to callers.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.ButtonFontLato;
import com.lorvefen.choppvn.gui.customview.MoneyLayout;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class LayoutBillingDetailsBinding implements ViewBinding {
  /**
   * The root must be a NestedScrollView because bind casts it unchecked. layoutParent refers to
   * this same object.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ButtonFontLato btnClose;

  @NonNull
  public final View dividerLayoutTotal;

  @NonNull
  public final LinearLayout layoutCloseButton;

  @NonNull
  public final LinearLayout layoutCredit;

  @NonNull
  public final LinearLayout layoutCreditFee;

  @NonNull
  public final MoneyLayout layoutMoneyCredit;

  @NonNull
  public final MoneyLayout layoutMoneyCreditFee;

  @NonNull
  public final MoneyLayout layoutMoneyEstimateFee;

  @NonNull
  public final MoneyLayout layoutMoneyShippingFee;

  @NonNull
  public final MoneyLayout layoutMoneySubtotal;

  @NonNull
  public final MoneyLayout layoutMoneyTotal;

  /**
   * Filled by casting the root, not by an id lookup, so it is always the same object as getRoot.
   */
  @NonNull
  public final NestedScrollView layoutParent;

  @NonNull
  public final RelativeLayout layoutTotal;

  @NonNull
  public final FrameLayout layoutValueCreditFee;

  @NonNull
  public final FrameLayout layoutValueEstimateFee;

  @NonNull
  public final FrameLayout layoutValueShippingFee;

  @NonNull
  public final ProgressBar progressbarCreditFee;

  @NonNull
  public final ProgressBar progressbarEstimateFee;

  @NonNull
  public final ProgressBar progressbarShippingFee;

  /**
   * Looked up only. Nothing in this class gives any of the four RecyclerViews an adapter or a
   * layout manager.
   */
  @NonNull
  public final RecyclerView rvCreditDetail;

  @NonNull
  public final RecyclerView rvCreditFeeDetail;

  @NonNull
  public final RecyclerView rvServiceFeeDetail;

  @NonNull
  public final RecyclerView rvShippingFeeDetail;

  @NonNull
  public final TVFontLato tvCreditFeeLabel;

  @NonNull
  public final TVFontLato tvEstimateFee;

  @NonNull
  public final TVFontLato tvEstimateFeeLabel;

  @NonNull
  public final TVFontLato tvShippingFee;

  @NonNull
  public final TVFontLato tvShippingFeeLabel;

  @NonNull
  public final TVFontLato tvSubtotalLabel;

  @NonNull
  public final TVFontLato tvTotalFooter;

  /**
   * Private, so every instance comes from bind with all 30 views already found. It assigns its
   * arguments without checking them.
   */
  private LayoutBillingDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull ButtonFontLato btnClose, @NonNull View dividerLayoutTotal,
      @NonNull LinearLayout layoutCloseButton, @NonNull LinearLayout layoutCredit,
      @NonNull LinearLayout layoutCreditFee, @NonNull MoneyLayout layoutMoneyCredit,
      @NonNull MoneyLayout layoutMoneyCreditFee, @NonNull MoneyLayout layoutMoneyEstimateFee,
      @NonNull MoneyLayout layoutMoneyShippingFee, @NonNull MoneyLayout layoutMoneySubtotal,
      @NonNull MoneyLayout layoutMoneyTotal, @NonNull NestedScrollView layoutParent,
      @NonNull RelativeLayout layoutTotal, @NonNull FrameLayout layoutValueCreditFee,
      @NonNull FrameLayout layoutValueEstimateFee, @NonNull FrameLayout layoutValueShippingFee,
      @NonNull ProgressBar progressbarCreditFee, @NonNull ProgressBar progressbarEstimateFee,
      @NonNull ProgressBar progressbarShippingFee, @NonNull RecyclerView rvCreditDetail,
      @NonNull RecyclerView rvCreditFeeDetail, @NonNull RecyclerView rvServiceFeeDetail,
      @NonNull RecyclerView rvShippingFeeDetail, @NonNull TVFontLato tvCreditFeeLabel,
      @NonNull TVFontLato tvEstimateFee, @NonNull TVFontLato tvEstimateFeeLabel,
      @NonNull TVFontLato tvShippingFee, @NonNull TVFontLato tvShippingFeeLabel,
      @NonNull TVFontLato tvSubtotalLabel, @NonNull TVFontLato tvTotalFooter) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.dividerLayoutTotal = dividerLayoutTotal;
    this.layoutCloseButton = layoutCloseButton;
    this.layoutCredit = layoutCredit;
    this.layoutCreditFee = layoutCreditFee;
    this.layoutMoneyCredit = layoutMoneyCredit;
    this.layoutMoneyCreditFee = layoutMoneyCreditFee;
    this.layoutMoneyEstimateFee = layoutMoneyEstimateFee;
    this.layoutMoneyShippingFee = layoutMoneyShippingFee;
    this.layoutMoneySubtotal = layoutMoneySubtotal;
    this.layoutMoneyTotal = layoutMoneyTotal;
    this.layoutParent = layoutParent;
    this.layoutTotal = layoutTotal;
    this.layoutValueCreditFee = layoutValueCreditFee;
    this.layoutValueEstimateFee = layoutValueEstimateFee;
    this.layoutValueShippingFee = layoutValueShippingFee;
    this.progressbarCreditFee = progressbarCreditFee;
    this.progressbarEstimateFee = progressbarEstimateFee;
    this.progressbarShippingFee = progressbarShippingFee;
    this.rvCreditDetail = rvCreditDetail;
    this.rvCreditFeeDetail = rvCreditFeeDetail;
    this.rvServiceFeeDetail = rvServiceFeeDetail;
    this.rvShippingFeeDetail = rvShippingFeeDetail;
    this.tvCreditFeeLabel = tvCreditFeeLabel;
    this.tvEstimateFee = tvEstimateFee;
    this.tvEstimateFeeLabel = tvEstimateFeeLabel;
    this.tvShippingFee = tvShippingFee;
    this.tvShippingFeeLabel = tvShippingFeeLabel;
    this.tvSubtotalLabel = tvSubtotalLabel;
    this.tvTotalFooter = tvTotalFooter;
  }

  /**
   * The declared return type is NestedScrollView, so callers can use scroll methods without a
   * cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBillingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBillingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root LayoutParams built from
    // parent's type. addView then attaches it only on request. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.layout_billing_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups start from the inflated root, not from parent, so ids shared with other layouts in
    // parent cannot be matched by mistake.
    return bind(root);
  }

  @NonNull
  public static LayoutBillingDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Each step first stores the id, then looks the view up, and breaks if the result is null.
    // Keeping that order is what makes the reported id correct. For example, if layout_credit_fee
    // is missing, the first four lookups pass, id is set to R.id.layout_credit_fee, and the break
    // skips the 24 remaining lookups.
    missingId: {
      id = R.id.btn_close;
      ButtonFontLato btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.divider_layout_total;
      View dividerLayoutTotal = rootView.findViewById(id);
      if (dividerLayoutTotal == null) {
        break missingId;
      }

      id = R.id.layout_close_button;
      LinearLayout layoutCloseButton = rootView.findViewById(id);
      if (layoutCloseButton == null) {
        break missingId;
      }

      id = R.id.layout_credit;
      LinearLayout layoutCredit = rootView.findViewById(id);
      if (layoutCredit == null) {
        break missingId;
      }

      id = R.id.layout_credit_fee;
      LinearLayout layoutCreditFee = rootView.findViewById(id);
      if (layoutCreditFee == null) {
        break missingId;
      }

      id = R.id.layout_money_credit;
      MoneyLayout layoutMoneyCredit = rootView.findViewById(id);
      if (layoutMoneyCredit == null) {
        break missingId;
      }

      id = R.id.layout_money_credit_fee;
      MoneyLayout layoutMoneyCreditFee = rootView.findViewById(id);
      if (layoutMoneyCreditFee == null) {
        break missingId;
      }

      id = R.id.layout_money_estimate_fee;
      MoneyLayout layoutMoneyEstimateFee = rootView.findViewById(id);
      if (layoutMoneyEstimateFee == null) {
        break missingId;
      }

      id = R.id.layout_money_shipping_fee;
      MoneyLayout layoutMoneyShippingFee = rootView.findViewById(id);
      if (layoutMoneyShippingFee == null) {
        break missingId;
      }

      id = R.id.layout_money_subtotal;
      MoneyLayout layoutMoneySubtotal = rootView.findViewById(id);
      if (layoutMoneySubtotal == null) {
        break missingId;
      }

      // layout_money_total is also an id in the add-to-cart layout. Because lookups are limited to
      // this root, each binding finds its own view.
      id = R.id.layout_money_total;
      MoneyLayout layoutMoneyTotal = rootView.findViewById(id);
      if (layoutMoneyTotal == null) {
        break missingId;
      }

      // This cast leaves id unchanged. That is harmless because no break follows before id is
      // reassigned on the next step.
      NestedScrollView layoutParent = (NestedScrollView) rootView;

      // Lookups continue after the cast. A layout_total found here is typed as RelativeLayout, so
      // the layout must declare that view as a RelativeLayout or a subclass of it.
      id = R.id.layout_total;
      RelativeLayout layoutTotal = rootView.findViewById(id);
      if (layoutTotal == null) {
        break missingId;
      }

      id = R.id.layout_value_credit_fee;
      FrameLayout layoutValueCreditFee = rootView.findViewById(id);
      if (layoutValueCreditFee == null) {
        break missingId;
      }

      id = R.id.layout_value_estimate_fee;
      FrameLayout layoutValueEstimateFee = rootView.findViewById(id);
      if (layoutValueEstimateFee == null) {
        break missingId;
      }

      id = R.id.layout_value_shipping_fee;
      FrameLayout layoutValueShippingFee = rootView.findViewById(id);
      if (layoutValueShippingFee == null) {
        break missingId;
      }

      id = R.id.progressbar_credit_fee;
      ProgressBar progressbarCreditFee = rootView.findViewById(id);
      if (progressbarCreditFee == null) {
        break missingId;
      }

      id = R.id.progressbar_estimate_fee;
      ProgressBar progressbarEstimateFee = rootView.findViewById(id);
      if (progressbarEstimateFee == null) {
        break missingId;
      }

      id = R.id.progressbar_shipping_fee;
      ProgressBar progressbarShippingFee = rootView.findViewById(id);
      if (progressbarShippingFee == null) {
        break missingId;
      }

      // The four RecyclerView lookups follow the same store, find, break pattern. The first absent
      // one stops the block.
      id = R.id.rv_credit_detail;
      RecyclerView rvCreditDetail = rootView.findViewById(id);
      if (rvCreditDetail == null) {
        break missingId;
      }

      id = R.id.rv_credit_fee_detail;
      RecyclerView rvCreditFeeDetail = rootView.findViewById(id);
      if (rvCreditFeeDetail == null) {
        break missingId;
      }

      id = R.id.rv_service_fee_detail;
      RecyclerView rvServiceFeeDetail = rootView.findViewById(id);
      if (rvServiceFeeDetail == null) {
        break missingId;
      }

      id = R.id.rv_shipping_fee_detail;
      RecyclerView rvShippingFeeDetail = rootView.findViewById(id);
      if (rvShippingFeeDetail == null) {
        break missingId;
      }

      id = R.id.tv_credit_fee_label;
      TVFontLato tvCreditFeeLabel = rootView.findViewById(id);
      if (tvCreditFeeLabel == null) {
        break missingId;
      }

      id = R.id.tv_estimate_fee;
      TVFontLato tvEstimateFee = rootView.findViewById(id);
      if (tvEstimateFee == null) {
        break missingId;
      }

      id = R.id.tv_estimate_fee_label;
      TVFontLato tvEstimateFeeLabel = rootView.findViewById(id);
      if (tvEstimateFeeLabel == null) {
        break missingId;
      }

      id = R.id.tv_shipping_fee;
      TVFontLato tvShippingFee = rootView.findViewById(id);
      if (tvShippingFee == null) {
        break missingId;
      }

      id = R.id.tv_shipping_fee_label;
      TVFontLato tvShippingFeeLabel = rootView.findViewById(id);
      if (tvShippingFeeLabel == null) {
        break missingId;
      }

      id = R.id.tv_subtotal_label;
      TVFontLato tvSubtotalLabel = rootView.findViewById(id);
      if (tvSubtotalLabel == null) {
        break missingId;
      }

      // The last lookup. When it succeeds, every field except layoutParent has come from
      // findViewById.
      id = R.id.tv_total_footer;
      TVFontLato tvTotalFooter = rootView.findViewById(id);
      if (tvTotalFooter == null) {
        break missingId;
      }

      // Reached only when all 29 lookups returned non-null. The root is passed both as rootView
      // and as layoutParent.
      return new LayoutBillingDetailsBinding((NestedScrollView) rootView, btnClose,
          dividerLayoutTotal, layoutCloseButton, layoutCredit, layoutCreditFee,
          layoutMoneyCredit, layoutMoneyCreditFee, layoutMoneyEstimateFee, layoutMoneyShippingFee,
          layoutMoneySubtotal, layoutMoneyTotal, layoutParent, layoutTotal, layoutValueCreditFee,
          layoutValueEstimateFee, layoutValueShippingFee, progressbarCreditFee,
          progressbarEstimateFee, progressbarShippingFee, rvCreditDetail, rvCreditFeeDetail,
          rvServiceFeeDetail, rvShippingFeeDetail, tvCreditFeeLabel, tvEstimateFee,
          tvEstimateFeeLabel, tvShippingFee, tvShippingFeeLabel, tvSubtotalLabel, tvTotalFooter);
    }
    // Reached only through a break. getResourceName turns the stored int id into a name such as
    // package:id/entry, and that name becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
