/*
 * Collects the R.layout.layout_subscribe hierarchy, a FrameLayout holding a button and three
 * text-entry fields, into typed, non-null fields. inflate gives the inflated root to bind. bind
 * looks up the four children in order and throws a NullPointerException naming the first missing
 * one. layoutRootSubscribe is the root view itself, so it shares its object with getRoot().
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.ButtonFontLato;
import com.lorvefen.choppvn.gui.customview.EditTextFontLato;

public final class LayoutSubscribeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ButtonFontLato btnStartNow;

  @NonNull
  public final EditTextFontLato edtEmail;

  @NonNull
  public final EditTextFontLato edtFirstName;

  @NonNull
  public final EditTextFontLato edtLastName;

  /**
   * Refers to the root view, so it always equals getRoot().
   */
  @NonNull
  public final FrameLayout layoutRootSubscribe;

  private LayoutSubscribeBinding(@NonNull FrameLayout rootView,
      @NonNull ButtonFontLato btnStartNow, @NonNull EditTextFontLato edtEmail,
      @NonNull EditTextFontLato edtFirstName, @NonNull EditTextFontLato edtLastName,
      @NonNull FrameLayout layoutRootSubscribe) {
    this.rootView = rootView;
    this.btnStartNow = btnStartNow;
    this.edtEmail = edtEmail;
    this.edtFirstName = edtFirstName;
    this.edtLastName = edtLastName;
    this.layoutRootSubscribe = layoutRootSubscribe;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the return value is the inflated root rather than parent.
    // When attachToParent is true, the next lines add it by hand.
    View root = inflater.inflate(R.layout.layout_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubscribeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // The lookups stop at the first null. For example, if edt_email is missing, edt_first_name
      // and edt_last_name are never searched for, and the message names edt_email.
      id = R.id.btn_start_now;
      ButtonFontLato btnStartNow = (ButtonFontLato) rootView.findViewById(id);
      if (btnStartNow == null) {
        break missingId;
      }

      id = R.id.edt_email;
      EditTextFontLato edtEmail = (EditTextFontLato) rootView.findViewById(id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edt_first_name;
      EditTextFontLato edtFirstName = (EditTextFontLato) rootView.findViewById(id);
      if (edtFirstName == null) {
        break missingId;
      }

      id = R.id.edt_last_name;
      EditTextFontLato edtLastName = (EditTextFontLato) rootView.findViewById(id);
      if (edtLastName == null) {
        break missingId;
      }

      // The root is only cast after all four children are found. A root that is not a FrameLayout
      // throws ClassCastException here instead of the missing-view error.
      FrameLayout layoutRootSubscribe = (FrameLayout) rootView;

      return new LayoutSubscribeBinding((FrameLayout) rootView, btnStartNow, edtEmail, edtFirstName,
          edtLastName, layoutRootSubscribe);
    }
    // The failed id is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
