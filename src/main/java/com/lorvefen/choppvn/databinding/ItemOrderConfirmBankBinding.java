/*
 * Binds the item_order_confirm_bank layout: a ConstraintLayout root with three ConstraintLayout
 * containers, two ImageViews and twelve FontTextViews, all required. bind searches the tree for
 * each id in a fixed order. It stops at the first missing id and throws with that id's resource
 * name; otherwise it passes all seventeen children and the root to the private constructor.
 * Callers reach the views through the public final fields and the root through getRoot.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.FontTextView;

public final class ItemOrderConfirmBankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and is set once in the constructor from a lookup that bind has
   * already checked for null, so code that reads it needs no null check.
   */
  @NonNull
  public final ConstraintLayout ctBank;

  @NonNull
  public final ConstraintLayout ctBottom;

  @NonNull
  public final ConstraintLayout ctTop;

  /**
   * The two image fields come from distinct ids, iv_review_tearing and iv_review_tearing_2. Both
   * are ImageView, so swapping them in bind would still compile and run, with each field bound to
   * the other view.
   */
  @NonNull
  public final ImageView ivReviewTearing;

  @NonNull
  public final ImageView ivReviewTearing2;

  /**
   * For every FontTextView field, a view at its id that is not a FontTextView makes bind throw
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final FontTextView tvAmount;

  @NonNull
  public final FontTextView tvAmountValue;

  @NonNull
  public final FontTextView tvBankAccountName;

  @NonNull
  public final FontTextView tvBankAccountNameValue;

  @NonNull
  public final FontTextView tvBankAccountNumber;

  @NonNull
  public final FontTextView tvBankAccountNumberValue;

  @NonNull
  public final FontTextView tvBankName;

  @NonNull
  public final FontTextView tvBankNameValue;

  @NonNull
  public final FontTextView tvBankNotice;

  @NonNull
  public final FontTextView tvBankTransfer;

  @NonNull
  public final FontTextView tvDescription;

  @NonNull
  public final FontTextView tvDescriptionValue;

  /**
   * Arguments are matched by position. Many parameters share the type FontTextView, so a reordered
   * call in bind still compiles but puts views into the wrong fields.
   */
  private ItemOrderConfirmBankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctBank, @NonNull ConstraintLayout ctBottom,
      @NonNull ConstraintLayout ctTop, @NonNull ImageView ivReviewTearing,
      @NonNull ImageView ivReviewTearing2, @NonNull FontTextView tvAmount,
      @NonNull FontTextView tvAmountValue, @NonNull FontTextView tvBankAccountName,
      @NonNull FontTextView tvBankAccountNameValue, @NonNull FontTextView tvBankAccountNumber,
      @NonNull FontTextView tvBankAccountNumberValue, @NonNull FontTextView tvBankName,
      @NonNull FontTextView tvBankNameValue, @NonNull FontTextView tvBankNotice,
      @NonNull FontTextView tvBankTransfer, @NonNull FontTextView tvDescription,
      @NonNull FontTextView tvDescriptionValue) {
    this.rootView = rootView;
    this.ctBank = ctBank;
    this.ctBottom = ctBottom;
    this.ctTop = ctTop;
    this.ivReviewTearing = ivReviewTearing;
    this.ivReviewTearing2 = ivReviewTearing2;
    this.tvAmount = tvAmount;
    this.tvAmountValue = tvAmountValue;
    this.tvBankAccountName = tvBankAccountName;
    this.tvBankAccountNameValue = tvBankAccountNameValue;
    this.tvBankAccountNumber = tvBankAccountNumber;
    this.tvBankAccountNumberValue = tvBankAccountNumberValue;
    this.tvBankName = tvBankName;
    this.tvBankNameValue = tvBankNameValue;
    this.tvBankNotice = tvBankNotice;
    this.tvBankTransfer = tvBankTransfer;
    this.tvDescription = tvDescription;
    this.tvDescriptionValue = tvDescriptionValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that bind received, cast once to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ItemOrderConfirmBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderConfirmBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; it is added to below only when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_order_confirm_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderConfirmBankBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup so that, after a break, it holds the id that failed. With
    // several ids missing, only the first in this order is reported.
    missingId: {
      id = R.id.ct_bank;
      ConstraintLayout ctBank = rootView.findViewById(id);
      if (ctBank == null) {
        break missingId;
      }

      id = R.id.ct_bottom;
      ConstraintLayout ctBottom = rootView.findViewById(id);
      if (ctBottom == null) {
        break missingId;
      }

      id = R.id.ct_top;
      ConstraintLayout ctTop = rootView.findViewById(id);
      if (ctTop == null) {
        break missingId;
      }

      id = R.id.iv_review_tearing;
      ImageView ivReviewTearing = rootView.findViewById(id);
      if (ivReviewTearing == null) {
        break missingId;
      }

      id = R.id.iv_review_tearing_2;
      ImageView ivReviewTearing2 = rootView.findViewById(id);
      if (ivReviewTearing2 == null) {
        break missingId;
      }

      // The twelve FontTextView lookups follow, in the same order as the constructor's parameters.
      id = R.id.tv_amount;
      FontTextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_value;
      FontTextView tvAmountValue = rootView.findViewById(id);
      if (tvAmountValue == null) {
        break missingId;
      }

      id = R.id.tv_bank_account_name;
      FontTextView tvBankAccountName = rootView.findViewById(id);
      if (tvBankAccountName == null) {
        break missingId;
      }

      id = R.id.tv_bank_account_name_value;
      FontTextView tvBankAccountNameValue = rootView.findViewById(id);
      if (tvBankAccountNameValue == null) {
        break missingId;
      }

      id = R.id.tv_bank_account_number;
      FontTextView tvBankAccountNumber = rootView.findViewById(id);
      if (tvBankAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_bank_account_number_value;
      FontTextView tvBankAccountNumberValue = rootView.findViewById(id);
      if (tvBankAccountNumberValue == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      FontTextView tvBankName = rootView.findViewById(id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_bank_name_value;
      FontTextView tvBankNameValue = rootView.findViewById(id);
      if (tvBankNameValue == null) {
        break missingId;
      }

      id = R.id.tv_bank_notice;
      FontTextView tvBankNotice = rootView.findViewById(id);
      if (tvBankNotice == null) {
        break missingId;
      }

      id = R.id.tv_bank_transfer;
      FontTextView tvBankTransfer = rootView.findViewById(id);
      if (tvBankTransfer == null) {
        break missingId;
      }

      id = R.id.tv_description;
      FontTextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_description_value;
      FontTextView tvDescriptionValue = rootView.findViewById(id);
      if (tvDescriptionValue == null) {
        break missingId;
      }

      // This root cast runs only after all seventeen lookups succeed. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ItemOrderConfirmBankBinding((ConstraintLayout) rootView, ctBank, ctBottom, ctTop,
          ivReviewTearing, ivReviewTearing2, tvAmount, tvAmountValue, tvBankAccountName,
          tvBankAccountNameValue, tvBankAccountNumber, tvBankAccountNumberValue, tvBankName,
          tvBankNameValue, tvBankNotice, tvBankTransfer, tvDescription, tvDescriptionValue);
    }
    // The message uses the resource name, e.g. com.lorvefen.choppvn:id/tv_bank_notice, not the raw
    // int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
