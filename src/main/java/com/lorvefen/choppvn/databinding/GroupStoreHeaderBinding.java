/*
 * Binds a FrameLayout-rooted header with one TVFontLato title for a store group. Both inflate
 * overloads funnel into bind, which fails with the title's resource name if the layout lacks it.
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
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class GroupStoreHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TVFontLato tvGroupStoreTitle;

  private GroupStoreHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull TVFontLato tvGroupStoreTitle) {
    this.rootView = rootView;
    this.tvGroupStoreTitle = tvGroupStoreTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupStoreHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupStoreHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and then calling addView keeps the same result either way,
    // with bind always getting the header root rather than the parent.
    View root = inflater.inflate(R.layout.group_store_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupStoreHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_group_store_title;
      TVFontLato tvGroupStoreTitle = rootView.findViewById(id);
      if (tvGroupStoreTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout; any other root class throws
      // ClassCastException here.
      return new GroupStoreHeaderBinding((FrameLayout) rootView, tvGroupStoreTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
