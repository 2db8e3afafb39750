/*
 * Holds typed references to the views of the activity_message_dialog layout: a FrameLayout root,
 * two ButtonFontLato buttons and two TVFontLato text views. Both inflate overloads end in bind,
 * and callers that already hold an inflated view can call bind directly. bind looks up every
 * required view by id and throws a NullPointerException naming the first id it cannot find, so any
 * binding it returns has all fields set.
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

public final class ActivityMessageDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ButtonFontLato btnBack;

  @NonNull
  public final ButtonFontLato btnLogin;

  @NonNull
  public final TVFontLato tvActionbarTitle;

  @NonNull
  public final TVFontLato tvMessage;

  private ActivityMessageDialogBinding(@NonNull FrameLayout rootView, @NonNull ButtonFontLato btnBack,
      @NonNull ButtonFontLato btnLogin, @NonNull TVFontLato tvActionbarTitle,
      @NonNull TVFontLato tvMessage) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnLogin = btnLogin;
    this.tvActionbarTitle = tvActionbarTitle;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets default layout params and is attached to nothing.
   */
  @NonNull
  public static ActivityMessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, while the parent still resolves
    // the root's layout params. Attaching is done by addView below instead, so attachToParent true
    // with a null parent ends in a NullPointerException there.
    View root = inflater.inflate(R.layout.activity_message_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageDialogBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so after a break out of the missingId block it still
    // holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.btn_back;
      ButtonFontLato btnBack = rootView.findViewById(id);
      if (btnBack == null) {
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

      // The cast throws ClassCastException if rootView is not a FrameLayout, for example a view
      // inflated from another layout.
      return new ActivityMessageDialogBinding((FrameLayout) rootView, btnBack, btnLogin,
          tvActionbarTitle, tvMessage);
    }
    // Turns the numeric id into its resource name so the message names the missing view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
