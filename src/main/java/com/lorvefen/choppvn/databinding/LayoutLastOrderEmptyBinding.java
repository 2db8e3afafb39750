/*
 * Binds the empty last-order layout, whose only bound view is its root LinearLayout. bind looks up
 * no IDs: it rejects a null root, casts the given view, and stores it both as the root and as
 * fragmentOrderEmpty.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;

public final class LayoutLastOrderEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final LinearLayout fragmentOrderEmpty;

  private LayoutLastOrderEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentOrderEmpty) {
    this.rootView = rootView;
    this.fragmentOrderEmpty = fragmentOrderEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLastOrderEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLastOrderEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself. Adding it to parent is done separately
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_last_order_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLastOrderEmptyBinding bind(@NonNull View rootView) {
    // Casting null to LinearLayout succeeds, so without this check a binding with a null root
    // would be built. Instead it fails here with a NullPointerException carrying the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    LinearLayout fragmentOrderEmpty = (LinearLayout) rootView;

    return new LayoutLastOrderEmptyBinding((LinearLayout) rootView, fragmentOrderEmpty);
  }
}
