/*
 * Binds the item_order_confirm_referral layout: a ConstraintLayout root holding a FontButton, a
 * LinearLayout, two FontTextViews and a plain View, all required. bind looks them up in a fixed
 * order and throws a NullPointerException naming the first missing id. Otherwise it returns a
 * binding with every field set.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.FontButton;
import com.lorvefen.choppvn.gui.customview.FontTextView;

public final class ItemOrderConfirmReferralBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup assigns the result to FontButton, so a view at btn_share of another class throws
   * ClassCastException in bind.
   */
  @NonNull
  public final FontButton btnShare;

  @NonNull
  public final LinearLayout llReferral;

  @NonNull
  public final FontTextView tvReferral;

  @NonNull
  public final FontTextView tvReferralDescription;

  /**
   * Declared as View, so any view class at v_top is accepted; only a missing v_top fails.
   */
  @NonNull
  public final View vTop;

  private ItemOrderConfirmReferralBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontButton btnShare, @NonNull LinearLayout llReferral,
      @NonNull FontTextView tvReferral, @NonNull FontTextView tvReferralDescription,
      @NonNull View vTop) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.llReferral = llReferral;
    this.tvReferral = tvReferral;
    this.tvReferralDescription = tvReferralDescription;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderConfirmReferralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderConfirmReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point. It receives the view only when
    // attachToParent is true, in which case a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_order_confirm_referral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderConfirmReferralBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each findViewById lets the code after the block report exactly which
    // lookup failed. With several ids missing, btn_share is reported first, then ll_referral, and
    // so on.
    missingId: {
      id = R.id.btn_share;
      FontButton btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.ll_referral;
      LinearLayout llReferral = rootView.findViewById(id);
      if (llReferral == null) {
        break missingId;
      }

      id = R.id.tv_referral;
      FontTextView tvReferral = rootView.findViewById(id);
      if (tvReferral == null) {
        break missingId;
      }

      id = R.id.tv_referral_description;
      FontTextView tvReferralDescription = rootView.findViewById(id);
      if (tvReferralDescription == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = rootView.findViewById(id);
      if (vTop == null) {
        break missingId;
      }

      // The root cast happens last, after the five lookups succeed.
      return new ItemOrderConfirmReferralBinding((ConstraintLayout) rootView, btnShare, llReferral,
          tvReferral, tvReferralDescription, vTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
