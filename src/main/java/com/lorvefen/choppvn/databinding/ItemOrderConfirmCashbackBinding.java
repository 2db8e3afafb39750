/*
 * Binds the item_order_confirm_cashback layout, which has a ConstraintLayout root. bind requires
 * four ConstraintLayout containers, two ImageViews and three FontTextViews, and checks them in a
 * fixed order. It throws at the first missing one; otherwise it builds a binding whose nine public
 * fields are all set. The inflate overloads only create the tree and then delegate to bind.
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

public final class ItemOrderConfirmCashbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ct_bottom, ct_top, iv_review_tearing and iv_review_tearing_2 are also ids in the bank binding.
   * findViewById searches only below the view it is called on, so each binding finds its own
   * copies as long as it is bound to its own root.
   */
  @NonNull
  public final ConstraintLayout ctBottom;

  @NonNull
  public final ConstraintLayout ctCashback;

  @NonNull
  public final ConstraintLayout ctCashbackValue;

  @NonNull
  public final ConstraintLayout ctTop;

  @NonNull
  public final ImageView ivReviewTearing;

  @NonNull
  public final ImageView ivReviewTearing2;

  @NonNull
  public final FontTextView tvCashbackNotice;

  @NonNull
  public final FontTextView tvCashbackValue;

  @NonNull
  public final FontTextView tvExpectedCashback;

  /**
   * The ten arguments are assigned by position. Parameters of the same type can be swapped without
   * a compile error, so the order must match the call in bind.
   */
  private ItemOrderConfirmCashbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctBottom, @NonNull ConstraintLayout ctCashback,
      @NonNull ConstraintLayout ctCashbackValue, @NonNull ConstraintLayout ctTop,
      @NonNull ImageView ivReviewTearing, @NonNull ImageView ivReviewTearing2,
      @NonNull FontTextView tvCashbackNotice, @NonNull FontTextView tvCashbackValue,
      @NonNull FontTextView tvExpectedCashback) {
    this.rootView = rootView;
    this.ctBottom = ctBottom;
    this.ctCashback = ctCashback;
    this.ctCashbackValue = ctCashbackValue;
    this.ctTop = ctTop;
    this.ivReviewTearing = ivReviewTearing;
    this.ivReviewTearing2 = ivReviewTearing2;
    this.tvCashbackNotice = tvCashbackNotice;
    this.tvCashbackValue = tvCashbackValue;
    this.tvExpectedCashback = tvExpectedCashback;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderConfirmCashbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderConfirmCashbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, because the view is added with addView
    // instead of by the inflater.
    View root = inflater.inflate(R.layout.item_order_confirm_cashback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderConfirmCashbackBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so the throw after the block names the view that failed.
    // ct_bottom is checked first and tv_expected_cashback last.
    missingId: {
      id = R.id.ct_bottom;
      ConstraintLayout ctBottom = rootView.findViewById(id);
      if (ctBottom == null) {
        break missingId;
      }

      id = R.id.ct_cashback;
      ConstraintLayout ctCashback = rootView.findViewById(id);
      if (ctCashback == null) {
        break missingId;
      }

      id = R.id.ct_cashback_value;
      ConstraintLayout ctCashbackValue = rootView.findViewById(id);
      if (ctCashbackValue == null) {
        break missingId;
      }

      id = R.id.ct_top;
      ConstraintLayout ctTop = rootView.findViewById(id);
      if (ctTop == null) {
        break missingId;
      }

      id = R.id.iv_review_tearing;
      // A view found at an id but of the wrong class throws ClassCastException here rather than
      // reaching the missing-id message.
      ImageView ivReviewTearing = rootView.findViewById(id);
      if (ivReviewTearing == null) {
        break missingId;
      }

      id = R.id.iv_review_tearing_2;
      ImageView ivReviewTearing2 = rootView.findViewById(id);
      if (ivReviewTearing2 == null) {
        break missingId;
      }

      id = R.id.tv_cashback_notice;
      FontTextView tvCashbackNotice = rootView.findViewById(id);
      if (tvCashbackNotice == null) {
        break missingId;
      }

      id = R.id.tv_cashback_value;
      FontTextView tvCashbackValue = rootView.findViewById(id);
      if (tvCashbackValue == null) {
        break missingId;
      }

      id = R.id.tv_expected_cashback;
      FontTextView tvExpectedCashback = rootView.findViewById(id);
      if (tvExpectedCashback == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new ItemOrderConfirmCashbackBinding((ConstraintLayout) rootView, ctBottom, ctCashback,
          ctCashbackValue, ctTop, ivReviewTearing, ivReviewTearing2, tvCashbackNotice,
          tvCashbackValue, tvExpectedCashback);
    }
    // For example, a missing view gives "Missing required view with ID:
    // com.lorvefen.choppvn:id/tv_cashback_value".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
