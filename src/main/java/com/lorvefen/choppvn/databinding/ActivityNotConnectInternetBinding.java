/*
 * Binds the activity_not_connect_internet layout: a FrameLayout root with btnBack and btnLogin
 * buttons and two TVFontLato text views, tvMessage and tvTitleNotConnect. Inflating goes through
 * inflate, which always ends in bind. bind resolves the four views by id in declaration order and
 * throws a NullPointerException naming the first missing one, so a returned binding never holds a
 * null view.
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

public final class ActivityNotConnectInternetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ButtonFontLato btnBack;

  @NonNull
  public final ButtonFontLato btnLogin;

  @NonNull
  public final TVFontLato tvMessage;

  @NonNull
  public final TVFontLato tvTitleNotConnect;

  private ActivityNotConnectInternetBinding(@NonNull FrameLayout rootView,
      @NonNull ButtonFontLato btnBack, @NonNull ButtonFontLato btnLogin,
      @NonNull TVFontLato tvMessage, @NonNull TVFontLato tvTitleNotConnect) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnLogin = btnLogin;
    this.tvMessage = tvMessage;
    this.tvTitleNotConnect = tvTitleNotConnect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotConnectInternetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor sized by a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotConnectInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, because attachToParent is passed as false here. When attaching is
    // requested, addView does it below, and a null parent then throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_not_connect_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotConnectInternetBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup; on a break it identifies the missing view, e.g.
    // tv_title_not_connect if only that one is absent.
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

      id = R.id.tv_message;
      TVFontLato tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title_not_connect;
      TVFontLato tvTitleNotConnect = rootView.findViewById(id);
      if (tvTitleNotConnect == null) {
        break missingId;
      }

      // Casts the root to FrameLayout; a root of another type gives ClassCastException.
      return new ActivityNotConnectInternetBinding((FrameLayout) rootView, btnBack, btnLogin,
          tvMessage, tvTitleNotConnect);
    }
    // Builds the exception message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
