/*
 * Binds act_pin_confirm: a LinearLayout root with a FrameLayout, a ButtonFontLato, an
 * EditTextFontLato and two TVFontLato views. The inflate overloads inflate the layout, attach it
 * when asked, and call bind. bind resolves action_back, btn_confirm, edt_pin, tv_more_info_login
 * and tv_send_pin_again in order and builds the binding only if all five are found. A missing view
 * stops the lookup at once, and its resource name goes into a NullPointerException.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.ButtonFontLato;
import com.lorvefen.choppvn.gui.customview.EditTextFontLato;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class ActPinConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout actionBack;

  @NonNull
  public final ButtonFontLato btnConfirm;

  @NonNull
  public final EditTextFontLato edtPin;

  @NonNull
  public final TVFontLato tvMoreInfoLogin;

  @NonNull
  public final TVFontLato tvSendPinAgain;

  /**
   * The constructor is private, so every instance comes from bind with all five views already
   * found, which keeps every field non-null.
   */
  private ActPinConfirmBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout actionBack,
      @NonNull ButtonFontLato btnConfirm, @NonNull EditTextFontLato edtPin,
      @NonNull TVFontLato tvMoreInfoLogin, @NonNull TVFontLato tvSendPinAgain) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.btnConfirm = btnConfirm;
    this.edtPin = edtPin;
    this.tvMoreInfoLogin = tvMoreInfoLogin;
    this.tvSendPinAgain = tvSendPinAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPinConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPinConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_pin_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root itself. If the layout's top view is not a LinearLayout, the
    // cast in bind throws ClassCastException after any addView has already run.
    return bind(root);
  }

  @NonNull
  public static ActPinConfirmBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.action_back;
      // action_back is checked first, so a layout missing it reports action_back even if later ids
      // are also absent.
      FrameLayout actionBack = rootView.findViewById(R.id.action_back);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      ButtonFontLato btnConfirm = rootView.findViewById(R.id.btn_confirm);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edt_pin;
      EditTextFontLato edtPin = rootView.findViewById(R.id.edt_pin);
      if (edtPin == null) {
        break missingId;
      }

      id = R.id.tv_more_info_login;
      TVFontLato tvMoreInfoLogin = rootView.findViewById(R.id.tv_more_info_login);
      if (tvMoreInfoLogin == null) {
        break missingId;
      }

      id = R.id.tv_send_pin_again;
      TVFontLato tvSendPinAgain = rootView.findViewById(R.id.tv_send_pin_again);
      if (tvSendPinAgain == null) {
        break missingId;
      }

      // tvMoreInfoLogin and tvSendPinAgain share a type, so the compiler will not catch these two
      // arguments being swapped.
      return new ActPinConfirmBinding((LinearLayout) rootView, actionBack, btnConfirm, edtPin,
          tvMoreInfoLogin, tvSendPinAgain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
