/*
 * Binds the fragment_request_product layout to typed fields for a request button, a content
 * EditTextFontLato and a screen title TVFontLato, under a FrameLayout root. Both inflate methods
 * feed the inflated tree to bind. bind resolves the three children by ID and throws a
 * NullPointerException with the resource name of the first one it cannot find.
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
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class FragmentRequestProductBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ButtonFontLato btnRequest;

  @NonNull
  public final EditTextFontLato edtContent;

  @NonNull
  public final TVFontLato tvScreenTitle;

  /**
   * Reached only from bind, after every lookup has returned a non-null view.
   */
  private FragmentRequestProductBinding(@NonNull FrameLayout rootView,
      @NonNull ButtonFontLato btnRequest, @NonNull EditTextFontLato edtContent,
      @NonNull TVFontLato tvScreenTitle) {
    this.rootView = rootView;
    this.btnRequest = btnRequest;
    this.edtContent = edtContent;
    this.tvScreenTitle = tvScreenTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. When it is true, the view is added to
    // parent afterwards, and a null parent there throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_request_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestProductBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.btn_request;
      ButtonFontLato btnRequest = rootView.findViewById(id);
      if (btnRequest == null) {
        break missingId;
      }

      id = R.id.edt_content;
      EditTextFontLato edtContent = rootView.findViewById(id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.tv_screen_title;
      TVFontLato tvScreenTitle = rootView.findViewById(id);
      if (tvScreenTitle == null) {
        break missingId;
      }

      return new FragmentRequestProductBinding((FrameLayout) rootView, btnRequest, edtContent,
          tvScreenTitle);
    }
    // For example, with tv_screen_title absent, two lookups succeed and the message names
    // tv_screen_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
