/*
 * Binds act_login_email, a LinearLayout root holding a FrameLayout, a ButtonFontLato, two
 * EditTextFontLato fields, an ImageView and two TVFontLato fields. The inflate overloads inflate
 * the layout, attach it to the parent when asked, and call bind. bind walks seven ids from
 * action_back to tv_sign_up and builds the binding only after all seven resolve. The first one
 * missing stops the walk and is reported in a NullPointerException.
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

/**
 * Each public field is final and non-null once the binding is built, so callers read views from it
 * without another lookup or null check.
 */
public final class ActLoginEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout actionBack;

  @NonNull
  public final ButtonFontLato btnLogin;

  @NonNull
  public final EditTextFontLato edtEmail;

  @NonNull
  public final EditTextFontLato edtPass;

  @NonNull
  public final ImageView ivViewPass;

  @NonNull
  public final TVFontLato tvForgotPass;

  @NonNull
  public final TVFontLato tvSignUp;

  private ActLoginEmailBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout actionBack,
      @NonNull ButtonFontLato btnLogin, @NonNull EditTextFontLato edtEmail,
      @NonNull EditTextFontLato edtPass, @NonNull ImageView ivViewPass,
      @NonNull TVFontLato tvForgotPass, @NonNull TVFontLato tvSignUp) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.btnLogin = btnLogin;
    this.edtEmail = edtEmail;
    this.edtPass = edtPass;
    this.ivViewPass = ivViewPass;
    this.tvForgotPass = tvForgotPass;
    this.tvSignUp = tvSignUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLoginEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLoginEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag stops the inflater from attaching the view and makes it return the layout's
    // root, which bind needs to cast to LinearLayout.
    View root = inflater.inflate(R.layout.act_login_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLoginEmailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.action_back;
      FrameLayout actionBack = rootView.findViewById(R.id.action_back);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.btn_login;
      ButtonFontLato btnLogin = rootView.findViewById(R.id.btn_login);
      if (btnLogin == null) {
        break missingId;
      }

      // edt_email and edt_pass share the EditTextFontLato type but are looked up under separate
      // ids, so swapping their ids in the layout would swap the two fields without any error.
      id = R.id.edt_email;
      EditTextFontLato edtEmail = rootView.findViewById(R.id.edt_email);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edt_pass;
      EditTextFontLato edtPass = rootView.findViewById(R.id.edt_pass);
      if (edtPass == null) {
        break missingId;
      }

      id = R.id.iv_view_pass;
      ImageView ivViewPass = rootView.findViewById(R.id.iv_view_pass);
      if (ivViewPass == null) {
        break missingId;
      }

      id = R.id.tv_forgot_pass;
      TVFontLato tvForgotPass = rootView.findViewById(R.id.tv_forgot_pass);
      if (tvForgotPass == null) {
        break missingId;
      }

      id = R.id.tv_sign_up;
      TVFontLato tvSignUp = rootView.findViewById(R.id.tv_sign_up);
      if (tvSignUp == null) {
        break missingId;
      }

      // The argument order here must match the constructor's parameter order; with two
      // EditTextFontLato and two TVFontLato arguments, a swapped pair would still compile.
      return new ActLoginEmailBinding((LinearLayout) rootView, actionBack, btnLogin, edtEmail,
          edtPass, ivViewPass, tvForgotPass, tvSignUp);
    }
    // The name is resolved only on failure, so the successful path does no resource-name lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
