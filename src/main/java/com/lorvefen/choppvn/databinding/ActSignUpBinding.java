/*
 * Binds the act_sign_up layout to twelve typed child fields. inflate creates the tree from
 * R.layout.act_sign_up and passes its root to bind, which fetches each child by id and only then
 * calls the private constructor. The root must be a LinearLayout, and every one of the twelve ids
 * must resolve, because the fields are final and marked non-null. A missing view ends binding with
 * a NullPointerException whose message carries the resource name of the first id not found.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.ButtonFontLato;
import com.lorvefen.choppvn.gui.customview.EditTextFontLato;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class ActSignUpBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so the root cannot be swapped. It is the same
   * object bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout actionBack;

  @NonNull
  public final ButtonFontLato btnSignUp;

  @NonNull
  public final EditTextFontLato edtEmail;

  @NonNull
  public final EditTextFontLato edtFirstName;

  @NonNull
  public final EditTextFontLato edtLastName;

  @NonNull
  public final EditTextFontLato edtPass;

  @NonNull
  public final EditTextFontLato edtPhone;

  @NonNull
  public final EditTextFontLato edtReferralCode;

  @NonNull
  public final ImageView ivViewPass;

  @NonNull
  public final TVFontLato tvMoreInfoLogin;

  @NonNull
  public final TVFontLato tvPhoneRegion;

  @NonNull
  public final TVFontLato tvUseRealName;

  private ActSignUpBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout actionBack,
      @NonNull ButtonFontLato btnSignUp, @NonNull EditTextFontLato edtEmail,
      @NonNull EditTextFontLato edtFirstName, @NonNull EditTextFontLato edtLastName,
      @NonNull EditTextFontLato edtPass, @NonNull EditTextFontLato edtPhone,
      @NonNull EditTextFontLato edtReferralCode, @NonNull ImageView ivViewPass,
      @NonNull TVFontLato tvMoreInfoLogin, @NonNull TVFontLato tvPhoneRegion,
      @NonNull TVFontLato tvUseRealName) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.btnSignUp = btnSignUp;
    this.edtEmail = edtEmail;
    this.edtFirstName = edtFirstName;
    this.edtLastName = edtLastName;
    this.edtPass = edtPass;
    this.edtPhone = edtPhone;
    this.edtReferralCode = edtReferralCode;
    this.ivViewPass = ivViewPass;
    this.tvMoreInfoLogin = tvMoreInfoLogin;
    this.tvPhoneRegion = tvPhoneRegion;
    this.tvUseRealName = tvUseRealName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. As a result, the root's layout_ attributes are not turned into
    // layout parameters, and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root. When parent is given, it is used
    // only to build layout parameters, and addView below attaches the view when asked.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.act_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSignUpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step writes its id into id before calling findViewById. This lets the code after the
      // block report exactly which lookup failed.
      id = R.id.action_back;
      FrameLayout actionBack = rootView.findViewById(id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.btn_sign_up;
      ButtonFontLato btnSignUp = rootView.findViewById(id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.edt_email;
      // findViewById's result is cast to EditTextFontLato, so a view of another class under this
      // id throws ClassCastException instead of breaking out.
      EditTextFontLato edtEmail = rootView.findViewById(id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edt_first_name;
      EditTextFontLato edtFirstName = rootView.findViewById(id);
      if (edtFirstName == null) {
        break missingId;
      }

      id = R.id.edt_last_name;
      EditTextFontLato edtLastName = rootView.findViewById(id);
      if (edtLastName == null) {
        break missingId;
      }

      id = R.id.edt_pass;
      EditTextFontLato edtPass = rootView.findViewById(id);
      if (edtPass == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditTextFontLato edtPhone = rootView.findViewById(id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.edt_referral_code;
      EditTextFontLato edtReferralCode = rootView.findViewById(id);
      if (edtReferralCode == null) {
        break missingId;
      }

      id = R.id.iv_view_pass;
      ImageView ivViewPass = rootView.findViewById(id);
      if (ivViewPass == null) {
        break missingId;
      }

      id = R.id.tv_more_info_login;
      TVFontLato tvMoreInfoLogin = rootView.findViewById(id);
      if (tvMoreInfoLogin == null) {
        break missingId;
      }

      id = R.id.tv_phone_region;
      TVFontLato tvPhoneRegion = rootView.findViewById(id);
      if (tvPhoneRegion == null) {
        break missingId;
      }

      id = R.id.tv_use_real_name;
      TVFontLato tvUseRealName = rootView.findViewById(id);
      if (tvUseRealName == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views. The constructor just stores
      // them.
      return new ActSignUpBinding((LinearLayout) rootView, actionBack, btnSignUp, edtEmail,
          edtFirstName, edtLastName, edtPass, edtPhone, edtReferralCode, ivViewPass,
          tvMoreInfoLogin, tvPhoneRegion, tvUseRealName);
    }
    // getResourceName gives the full package:type/entry name. If only edt_phone is absent, the
    // message ends in id/edt_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
