/*
 * Binds the toolbar_global layout, which has only its Toolbar root. bind checks the root for null,
 * casts it, and stores the same object as both the private root and toolbarGlobal.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;

public final class ToolbarGlobalBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolbarGlobal;

  private ToolbarGlobalBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbarGlobal) {
    this.rootView = rootView;
    this.toolbarGlobal = toolbarGlobal;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarGlobalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarGlobalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching keeps the return value as the Toolbar root that bind casts;
    // attaching through addView needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_global, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarGlobalBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a Toolbar throws ClassCastException here.
    Toolbar toolbarGlobal = (Toolbar) rootView;

    return new ToolbarGlobalBinding((Toolbar) rootView, toolbarGlobal);
  }
}
