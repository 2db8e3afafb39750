/*
 * Inflates layout_search_toolbar, a LinearLayout with two image views and a custom edit text, and
 * keeps typed references to them. inflate delegates to bind, which resolves each of the three by
 * id and builds the instance only if none is missing. The first missing id is thrown in a
 * NullPointerException.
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
import com.lorvefen.choppvn.gui.customview.EditTextFontLato;

public final class LayoutSearchToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnSearchToolbar;

  @NonNull
  public final EditTextFontLato edtSearchToolbar;

  @NonNull
  public final ImageView ivDeleteSearch;

  /**
   * Private, and bind is the only caller, so every field it receives has passed a null check.
   */
  private LayoutSearchToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnSearchToolbar, @NonNull EditTextFontLato edtSearchToolbar,
      @NonNull ImageView ivDeleteSearch) {
    this.rootView = rootView;
    this.btnSearchToolbar = btnSearchToolbar;
    this.edtSearchToolbar = edtSearchToolbar;
    this.ivDeleteSearch = ivDeleteSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attachment is left to addView so that
    // bind gets the toolbar root rather than the parent.
    View root = inflater.inflate(R.layout.layout_search_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_search_toolbar;
      ImageView btnSearchToolbar = rootView.findViewById(id);
      if (btnSearchToolbar == null) {
        break missingId;
      }

      id = R.id.edt_search_toolbar;
      // Must be an EditTextFontLato or a subclass. Another view class under this id throws
      // ClassCastException on assignment.
      EditTextFontLato edtSearchToolbar = rootView.findViewById(id);
      if (edtSearchToolbar == null) {
        break missingId;
      }

      id = R.id.iv_delete_search;
      ImageView ivDeleteSearch = rootView.findViewById(id);
      if (ivDeleteSearch == null) {
        break missingId;
      }

      return new LayoutSearchToolbarBinding((LinearLayout) rootView, btnSearchToolbar,
          edtSearchToolbar, ivDeleteSearch);
    }
    // Runs after a break, and id names whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
