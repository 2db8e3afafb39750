/*
 * Wraps the R.layout.layout_tabs_main root, a MainTabLayout, as a binding. There are no child
 * views to find. bind only checks for null and casts, so tabsMain and getRoot() refer to the same
 * object.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.MainTabLayout;

public final class LayoutTabsMainBinding implements ViewBinding {
  @NonNull
  private final MainTabLayout rootView;

  @NonNull
  public final MainTabLayout tabsMain;

  private LayoutTabsMainBinding(@NonNull MainTabLayout rootView, @NonNull MainTabLayout tabsMain) {
    this.rootView = rootView;
    this.tabsMain = tabsMain;
  }

  @Override
  @NonNull
  public MainTabLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabsMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the root, not parent, comes back for bind. It is added to parent only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_tabs_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabsMainBinding bind(@NonNull View rootView) {
    // This is the only null check in this bind. A null rootView fails here with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a MainTabLayout.
    MainTabLayout tabsMain = (MainTabLayout) rootView;

    return new LayoutTabsMainBinding((MainTabLayout) rootView, tabsMain);
  }
}
