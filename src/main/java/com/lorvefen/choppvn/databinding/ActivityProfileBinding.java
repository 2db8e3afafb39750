/*
 * Binds the activity_profile layout: a LinearLayout root with a FrameLayout container and an
 * included toolbar. The included toolbar is found as a plain view and wrapped in its own
 * ToolbarProfileBinding. Callers inflate through the inflate overloads, which end in bind, or call
 * bind on an existing view. bind checks the container first and then the toolbar, throwing a
 * NullPointerException with the resource name of the first missing id.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout activityProfileLayoutFragment;

  /**
   * A nested binding, built by ToolbarProfileBinding.bind, rather than the toolbar view itself.
   */
  @NonNull
  public final ToolbarProfileBinding activityProfileToolbar;

  private ActivityProfileBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout activityProfileLayoutFragment,
      @NonNull ToolbarProfileBinding activityProfileToolbar) {
    this.rootView = rootView;
    this.activityProfileLayoutFragment = activityProfileLayoutFragment;
    this.activityProfileToolbar = activityProfileToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent resolves layout params only; attaching is done by addView, which throws a
    // NullPointerException for a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so a break leaves the missing view's id here.
    int id;
    missingId: {
      id = R.id.activity_profile_layout_fragment;
      FrameLayout activityProfileLayoutFragment = rootView.findViewById(id);
      if (activityProfileLayoutFragment == null) {
        break missingId;
      }

      id = R.id.activity_profile_toolbar;
      View activityProfileToolbar = rootView.findViewById(id);
      if (activityProfileToolbar == null) {
        break missingId;
      }
      // Called only once the toolbar view is known to be non-null; anything
      // ToolbarProfileBinding.bind throws propagates out of this method uncaught.
      ToolbarProfileBinding binding_activityProfileToolbar = ToolbarProfileBinding.bind(activityProfileToolbar);

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ActivityProfileBinding((LinearLayout) rootView, activityProfileLayoutFragment,
          binding_activityProfileToolbar);
    }
    // Names the missing view by its resource name in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
