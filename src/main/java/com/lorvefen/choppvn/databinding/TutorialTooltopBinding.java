/*
 * Wraps the tutorial_tooltop layout, whose FrameLayout root is the only view exposed, as toolTip.
 * The inflate methods build and optionally attach the view, then call bind, which needs no child
 * lookups.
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

public final class TutorialTooltopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout toolTip;

  private TutorialTooltopBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout toolTip) {
    this.rootView = rootView;
    this.toolTip = toolTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialTooltopBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialTooltopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.tutorial_tooltop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialTooltopBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView"; there are no child ids to report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is unchecked, so any root that is not a FrameLayout throws ClassCastException.
    // toolTip and rootView then refer to the same view.
    FrameLayout toolTip = (FrameLayout) rootView;

    return new TutorialTooltopBinding((FrameLayout) rootView, toolTip);
  }
}
