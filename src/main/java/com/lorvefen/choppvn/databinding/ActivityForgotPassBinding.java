/*
 * Binds the activity_forgot_pass layout to typed fields for a back-action frame, a send button and
 * an email field, each a custom Lato-font view. Construction goes through inflate, which builds
 * the layout and delegates to bind. bind looks up the three children in order and throws, naming
 * the first missing one, so the private constructor receives only non-null views.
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

public final class ActivityForgotPassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout actionBack;

  @NonNull
  public final ButtonFontLato btnSend;

  @NonNull
  public final EditTextFontLato edtEmail;

  private ActivityForgotPassBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout actionBack, @NonNull ButtonFontLato btnSend,
      @NonNull EditTextFontLato edtEmail) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.btnSend = btnSend;
    this.edtEmail = edtEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPassBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_forgot_pass, parent, false);
    if (attachToParent) {
      // Attachment happens here rather than inside inflate, and needs parent to be non-null when
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPassBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with id naming it.
    int id;
    // The checks run as action_back, btn_send, edt_email; the reported id is the first of these
    // not found.
    missingId: {
      id = R.id.action_back;
      FrameLayout actionBack = (FrameLayout) rootView.findViewById(id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.btn_send;
      ButtonFontLato btnSend = (ButtonFontLato) rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.edt_email;
      EditTextFontLato edtEmail = (EditTextFontLato) rootView.findViewById(id);
      if (edtEmail == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityForgotPassBinding((LinearLayout) rootView, actionBack, btnSend, edtEmail);
    }
    // Resolved to a full resource name, so the message reads package:id/name rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
