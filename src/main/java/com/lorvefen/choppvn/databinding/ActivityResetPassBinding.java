/*
 * Wraps the activity_reset_pass layout in a typed holder for its submit button, password field and
 * the image view next to it. inflate builds the views and passes the root to bind. bind finds all
 * three by ID and creates the holder only when each is present, so every field is non-null.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.ButtonFontLato;
import com.lorvefen.choppvn.gui.customview.EditTextFontLato;

public final class ActivityResetPassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonFontLato btnSubmit;

  @NonNull
  public final EditTextFontLato edtPass;

  @NonNull
  public final ImageView ivViewPass;

  private ActivityResetPassBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonFontLato btnSubmit, @NonNull EditTextFontLato edtPass,
      @NonNull ImageView ivViewPass) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtPass = edtPass;
    this.ivViewPass = ivViewPass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPassBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must place getRoot() into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here, so a given parent only supplies layout params. Attaching is done by
    // addView below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_reset_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPassBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the ID just searched, so a break reports the first absent view in the order
    // btn_submit, edt_pass, iv_view_pass.
    missingId: {
      id = R.id.btn_submit;
      ButtonFontLato btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edt_pass;
      EditTextFontLato edtPass = rootView.findViewById(id);
      if (edtPass == null) {
        break missingId;
      }

      id = R.id.iv_view_pass;
      ImageView ivViewPass = rootView.findViewById(id);
      if (ivViewPass == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a different top element fails with ClassCastException.
      return new ActivityResetPassBinding((LinearLayout) rootView, btnSubmit, edtPass, ivViewPass);
    }
    // The exception names the missing view by resource name, for example a message ending in
    // id/edt_pass.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
