/*
 * Gives typed handles to the three required views of the activity_message_black_list layout, whose
 * root is a FrameLayout. It follows the same flow as the main activity binding: inflate ends in
 * bind, and bind looks up each id, then either builds the binding or throws a NullPointerException
 * naming the first missing id.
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

public final class ActivityMessageBlackListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ButtonFontLato btnCall;

  @NonNull
  public final TVFontLato tvActionbarTitle;

  @NonNull
  public final TVFontLato tvMessage;

  private ActivityMessageBlackListBinding(@NonNull FrameLayout rootView,
      @NonNull ButtonFontLato btnCall, @NonNull TVFontLato tvActionbarTitle,
      @NonNull TVFontLato tvMessage) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.tvActionbarTitle = tvActionbarTitle;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so the new root, not the parent, is returned; a null parent with
    // attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.activity_message_black_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBlackListBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in the order btn_call, tv_actionbar_title, tv_message, so only the first
    // absent one is reported.
    missingId: {
      id = R.id.btn_call;
      ButtonFontLato btnCall = rootView.findViewById(id);
      if (btnCall == null) {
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

      // The cast to FrameLayout throws ClassCastException if the given root is of another type.
      return new ActivityMessageBlackListBinding((FrameLayout) rootView, btnCall, tvActionbarTitle,
          tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
