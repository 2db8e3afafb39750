/*
 * Collects the R.layout.layout_verify_otp hierarchy, a ConstraintLayout with a confirm button, an
 * entry field, a close icon, seven text views and a divider, into typed, non-null fields. inflate
 * hands the inflated root to bind. bind looks up all eleven children by id in a fixed order. It
 * stops at the first one absent and throws a NullPointerException with its resource name.
 * Otherwise it passes all of them to the private constructor, and getRoot later returns the same
 * root.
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
import com.lorvefen.choppvn.gui.customview.ButtonFontLato;
import com.lorvefen.choppvn.gui.customview.EditTextFontLato;
import com.lorvefen.choppvn.gui.customview.FontTextView;

public final class LayoutVerifyOtpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonFontLato btnConfirm;

  @NonNull
  public final EditTextFontLato edtOtp;

  @NonNull
  public final ImageView ivOtpClose;

  @NonNull
  public final FontTextView tvEnterOtp;

  @NonNull
  public final FontTextView tvNotReceive;

  @NonNull
  public final FontTextView tvOr;

  @NonNull
  public final FontTextView tvPhoneNumber;

  @NonNull
  public final FontTextView tvResend;

  @NonNull
  public final FontTextView tvUpdateYourPhone;

  @NonNull
  public final FontTextView tvVerifyTitle;

  /**
   * Kept as a plain View, because its lookup below is not cast to any subtype.
   */
  @NonNull
  public final View vDivider;

  private LayoutVerifyOtpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonFontLato btnConfirm, @NonNull EditTextFontLato edtOtp,
      @NonNull ImageView ivOtpClose, @NonNull FontTextView tvEnterOtp,
      @NonNull FontTextView tvNotReceive, @NonNull FontTextView tvOr,
      @NonNull FontTextView tvPhoneNumber, @NonNull FontTextView tvResend,
      @NonNull FontTextView tvUpdateYourPhone, @NonNull FontTextView tvVerifyTitle,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edtOtp = edtOtp;
    this.ivOtpClose = ivOtpClose;
    this.tvEnterOtp = tvEnterOtp;
    this.tvNotReceive = tvNotReceive;
    this.tvOr = tvOr;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvResend = tvResend;
    this.tvUpdateYourPhone = tvUpdateYourPhone;
    this.tvVerifyTitle = tvVerifyTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVerifyOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached because an attaching inflate returns parent, not the root that bind
    // expects. attachToParent is honored by the following addView.
    View root = inflater.inflate(R.layout.layout_verify_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVerifyOtpBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // The lookups run in the order below and stop at the first null. For example, if tv_or is
      // missing, the message names tv_or, and tv_phone_number and the later ids are never searched
      // for.
      id = R.id.btn_confirm;
      ButtonFontLato btnConfirm = (ButtonFontLato) rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edt_otp;
      EditTextFontLato edtOtp = (EditTextFontLato) rootView.findViewById(id);
      if (edtOtp == null) {
        break missingId;
      }

      id = R.id.iv_otp_close;
      ImageView ivOtpClose = (ImageView) rootView.findViewById(id);
      if (ivOtpClose == null) {
        break missingId;
      }

      id = R.id.tv_enter_otp;
      FontTextView tvEnterOtp = (FontTextView) rootView.findViewById(id);
      if (tvEnterOtp == null) {
        break missingId;
      }

      id = R.id.tv_not_receive;
      FontTextView tvNotReceive = (FontTextView) rootView.findViewById(id);
      if (tvNotReceive == null) {
        break missingId;
      }

      id = R.id.tv_or;
      FontTextView tvOr = (FontTextView) rootView.findViewById(id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      FontTextView tvPhoneNumber = (FontTextView) rootView.findViewById(id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_resend;
      FontTextView tvResend = (FontTextView) rootView.findViewById(id);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.tv_update_your_phone;
      FontTextView tvUpdateYourPhone = (FontTextView) rootView.findViewById(id);
      if (tvUpdateYourPhone == null) {
        break missingId;
      }

      id = R.id.tv_verify_title;
      FontTextView tvVerifyTitle = (FontTextView) rootView.findViewById(id);
      if (tvVerifyTitle == null) {
        break missingId;
      }

      // vDivider needs no cast, so a missing divider is the only thing that can fail here.
      id = R.id.v_divider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      // The root is cast only after all eleven children are found. A root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-view error.
      return new LayoutVerifyOtpBinding((ConstraintLayout) rootView, btnConfirm, edtOtp, ivOtpClose,
          tvEnterOtp, tvNotReceive, tvOr, tvPhoneNumber, tvResend, tvUpdateYourPhone, tvVerifyTitle,
          vDivider);
    }
    // Only a break reaches this line. id still holds the id of the lookup that failed, and it is
    // turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
