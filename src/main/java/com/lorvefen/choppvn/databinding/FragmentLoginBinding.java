/*
 * Holds a typed reference to the single ButtonFontLato in the fragment_login layout under a
 * LinearLayout root. bind finds it by ID and throws if it is absent.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.ButtonFontLato;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonFontLato btnLoginFacebook;

  private FragmentLoginBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonFontLato btnLoginFacebook) {
    this.rootView = rootView;
    this.btnLoginFacebook = btnLoginFacebook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so the returned view is the layout root, then adds it to parent on
   * request. parent must then be non-null.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // With only one required child, the check is done inline, and no labeled block or id variable
    // is needed.
    ButtonFontLato btnLoginFacebook = rootView.findViewById(R.id.btn_login_facebook);
    if (btnLoginFacebook == null) {
      String missingId = rootView.getResources().getResourceName(R.id.btn_login_facebook);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new FragmentLoginBinding((LinearLayout) rootView, btnLoginFacebook);
  }
}
