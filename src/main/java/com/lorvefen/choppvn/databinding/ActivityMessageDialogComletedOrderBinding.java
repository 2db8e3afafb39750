/*
 * Binds the activity_message_dialog_comleted_order layout: a FrameLayout root holding two
 * ButtonFontLato buttons, btnCall and btnLogin, and three TVFontLato text views. The inflate
 * overloads inflate the layout and hand the root to bind, which resolves every view by id in a
 * fixed order. If a view is absent, bind stops at the first gap and throws a NullPointerException
 * with that id's resource name. A binding is therefore either fully populated or never created.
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
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class ActivityMessageDialogComletedOrderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ButtonFontLato btnCall;

  @NonNull
  public final ButtonFontLato btnLogin;

  @NonNull
  public final TVFontLato tvActionbarTitle;

  @NonNull
  public final TVFontLato tvMessage;

  @NonNull
  public final TVFontLato tvMessageBottom;

  private ActivityMessageDialogComletedOrderBinding(@NonNull FrameLayout rootView,
      @NonNull ButtonFontLato btnCall, @NonNull ButtonFontLato btnLogin,
      @NonNull TVFontLato tvActionbarTitle, @NonNull TVFontLato tvMessage,
      @NonNull TVFontLato tvMessageBottom) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnLogin = btnLogin;
    this.tvActionbarTitle = tvActionbarTitle;
    this.tvMessage = tvMessage;
    this.tvMessageBottom = tvMessageBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageDialogComletedOrderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageDialogComletedOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is left to addView below, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_message_dialog_comleted_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageDialogComletedOrderBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; the lookups run btn_call, btn_login,
    // tv_actionbar_title, tv_message, tv_message_bottom, so if btn_login and tv_message are both
    // missing only btn_login is reported.
    int id;
    missingId: {
      id = R.id.btn_call;
      ButtonFontLato btnCall = rootView.findViewById(id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btn_login;
      ButtonFontLato btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.tv_actionbar_title;
      TVFontLato tvActionbarTitle = rootView.findViewById(id);
      if (tvActionbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TVFontLato tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_message_bottom;
      TVFontLato tvMessageBottom = rootView.findViewById(id);
      if (tvMessageBottom == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a view of another type passed to bind throws
      // ClassCastException here.
      return new ActivityMessageDialogComletedOrderBinding((FrameLayout) rootView, btnCall,
          btnLogin, tvActionbarTitle, tvMessage, tvMessageBottom);
    }
    // Reached only through a break, with id still naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
