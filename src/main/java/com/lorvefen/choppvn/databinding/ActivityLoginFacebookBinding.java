/*
 * Binds the activity_login_facebook layout to typed fields under a LinearLayout root: a
 * back-action frame, a login button and two TVFontLato views. inflate creates the views and passes
 * the root to bind. bind resolves the four children by id in order and throws, naming the first
 * missing one, so the private constructor receives only non-null views.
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
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class ActivityLoginFacebookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout actionBack;

  @NonNull
  public final ButtonFontLato btnLoginFacebook;

  @NonNull
  public final TVFontLato tvIntroduceLogin;

  @NonNull
  public final TVFontLato tvLogin;

  /**
   * Called only from bind, after every lookup has succeeded.
   */
  private ActivityLoginFacebookBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout actionBack, @NonNull ButtonFontLato btnLoginFacebook,
      @NonNull TVFontLato tvIntroduceLogin, @NonNull TVFontLato tvLogin) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.btnLoginFacebook = btnLoginFacebook;
    this.tvIntroduceLogin = tvIntroduceLogin;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginFacebookBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginFacebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so parent must be non-null when it is
    // true.
    View root = inflater.inflate(R.layout.activity_login_facebook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginFacebookBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with id naming it.
    int id;
    // Checked in the order action_back, btn_login_facebook, tv_introduce_login, tv_login.
    missingId: {
      id = R.id.action_back;
      FrameLayout actionBack = (FrameLayout) rootView.findViewById(id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.btn_login_facebook;
      ButtonFontLato btnLoginFacebook = (ButtonFontLato) rootView.findViewById(id);
      if (btnLoginFacebook == null) {
        break missingId;
      }

      id = R.id.tv_introduce_login;
      TVFontLato tvIntroduceLogin = (TVFontLato) rootView.findViewById(id);
      if (tvIntroduceLogin == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TVFontLato tvLogin = (TVFontLato) rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityLoginFacebookBinding((LinearLayout) rootView, actionBack, btnLoginFacebook,
          tvIntroduceLogin, tvLogin);
    }
    // The full resource name makes the exception say which id in the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
