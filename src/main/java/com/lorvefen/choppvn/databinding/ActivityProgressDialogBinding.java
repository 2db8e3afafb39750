/*
 * Wraps the activity_progress_dialog layout in a typed holder for its login button, action-bar
 * title and message view. inflate builds the views and passes the root to bind. bind finds each
 * view by ID and stores it in a final field. The constructor is private and only bind calls it, so
 * every field is non-null once a holder exists.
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

public final class ActivityProgressDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ButtonFontLato btnLogin;

  @NonNull
  public final TVFontLato tvActionbarTitle;

  @NonNull
  public final TVFontLato tvMessage;

  private ActivityProgressDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ButtonFontLato btnLogin, @NonNull TVFontLato tvActionbarTitle,
      @NonNull TVFontLato tvMessage) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.tvActionbarTitle = tvActionbarTitle;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so the parent only supplies layout params. Attaching is done by
    // addView below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProgressDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID just tried. Breaking out of the block lets the exception name the
    // first absent view, checked in the order btn_login, tv_actionbar_title, tv_message.
    missingId: {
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

      // Casting the root to FrameLayout means a layout with any other top view fails here with a
      // ClassCastException.
      return new ActivityProgressDialogBinding((FrameLayout) rootView, btnLogin, tvActionbarTitle,
          tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
