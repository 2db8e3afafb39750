/*
 * Binds R.layout.layout_locate_fail: its root FrameLayout and a child FrameLayout with ID
 * btn_set_location_manually. inflate builds the layout and calls bind. bind has one required
 * lookup, so it checks it directly instead of tracking a current ID.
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

public final class LayoutLocateFailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout btnSetLocationManually;

  /**
   * Same object as rootView; bind stores the cast root here.
   */
  @NonNull
  public final FrameLayout layoutLocateFail;

  private LayoutLocateFailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout btnSetLocationManually, @NonNull FrameLayout layoutLocateFail) {
    this.rootView = rootView;
    this.btnSetLocationManually = btnSetLocationManually;
    this.layoutLocateFail = layoutLocateFail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLocateFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLocateFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root, not parent. Adding happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_locate_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLocateFailBinding bind(@NonNull View rootView) {
    FrameLayout btnSetLocationManually = rootView.findViewById(R.id.btn_set_location_manually);
    // A missing button fails with a NullPointerException whose message holds the resource name of
    // btn_set_location_manually.
    if (btnSetLocationManually == null) {
      String missingId = rootView.getResources().getResourceName(R.id.btn_set_location_manually);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a FrameLayout; this runs only after the button
    // lookup succeeds.
    FrameLayout layoutLocateFail = (FrameLayout) rootView;

    return new LayoutLocateFailBinding((FrameLayout) rootView, btnSetLocationManually,
        layoutLocateFail);
  }
}
