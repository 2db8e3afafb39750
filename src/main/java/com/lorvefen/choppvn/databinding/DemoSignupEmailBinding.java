/*
 * Wraps the demo_signup_email layout, a LinearLayout root with a back container, a button, an
 * email field and a text label, in an object with typed public fields. inflate builds the tree and
 * hands it to bind. bind checks the four IDs in turn and throws a NullPointerException naming the
 * first one not found; otherwise it passes the views to the private constructor.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.ButtonFontLato;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class DemoSignupEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FrameLayout rather than a button; the binding only ensures that a view with this ID exists
   * and has this type.
   */
  @NonNull
  public final FrameLayout actionBack;

  @NonNull
  public final ButtonFontLato btnLoginFacebook;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final TVFontLato tvMoreInfoLogin;

  private DemoSignupEmailBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout actionBack,
      @NonNull ButtonFontLato btnLoginFacebook, @NonNull EditText edtEmail,
      @NonNull TVFontLato tvMoreInfoLogin) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.btnLoginFacebook = btnLoginFacebook;
    this.edtEmail = edtEmail;
    this.tvMoreInfoLogin = tvMoreInfoLogin;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemoSignupEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemoSignupEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the layout root and the parent only supplies layout
    // parameters; with attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.demo_signup_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemoSignupEmailBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the missing view; with
    // action_back present and edt_email absent, the message names edt_email and tv_more_info_login
    // is never checked.
    int id;
    missingId: {
      id = R.id.action_back;
      FrameLayout actionBack = rootView.findViewById(id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.btn_login_facebook;
      ButtonFontLato btnLoginFacebook = rootView.findViewById(id);
      if (btnLoginFacebook == null) {
        break missingId;
      }

      id = R.id.edt_email;
      // A plain EditText; a view of another class with this ID throws ClassCastException on
      // assignment rather than failing the null check.
      EditText edtEmail = rootView.findViewById(id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.tv_more_info_login;
      TVFontLato tvMoreInfoLogin = rootView.findViewById(id);
      if (tvMoreInfoLogin == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups pass, so a root that is not a
      // LinearLayout fails with ClassCastException only when every child exists.
      return new DemoSignupEmailBinding((LinearLayout) rootView, actionBack, btnLoginFacebook,
          edtEmail, tvMoreInfoLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
