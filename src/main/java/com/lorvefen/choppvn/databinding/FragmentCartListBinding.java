/*
 * Binds the R.layout.fragment_cart_list tree. Its FrameLayout root holds a FrameLayout, a
 * ProgressBar and two included sub-layouts. The included roots are found as plain Views and handed
 * to LayoutYourCartEmptyBinding.bind and LayoutYourCartNoEmpty2Binding.bind, so this object
 * exposes them as nested binding objects rather than raw views. All lookups run through bind in a
 * fixed order, and the first missing id aborts with its resource name.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;

public final class FragmentCartListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding object, not a view; the included layout's views are reached through its
   * fields.
   */
  @NonNull
  public final LayoutYourCartEmptyBinding layoutEmpty;

  @NonNull
  public final FrameLayout layoutMain;

  @NonNull
  public final LayoutYourCartNoEmpty2Binding layoutNoEmpty;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentCartListBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutYourCartEmptyBinding layoutEmpty, @NonNull FrameLayout layoutMain,
      @NonNull LayoutYourCartNoEmpty2Binding layoutNoEmpty, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.layoutMain = layoutMain;
    this.layoutNoEmpty = layoutNoEmpty;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout's root for bind; attaching is done by
    // addView below when requested.
    View root = inflater.inflate(R.layout.fragment_cart_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each nested bind runs right after its include is found, before the next id is looked up.
    missingId: {
      id = R.id.layout_empty;
      View layoutEmpty = rootView.findViewById(id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // Any exception from this nested bind propagates straight out of this method. It skips the
      // remaining lookups and the missing-id message below.
      LayoutYourCartEmptyBinding binding_layoutEmpty = LayoutYourCartEmptyBinding.bind(layoutEmpty);

      id = R.id.layout_main;
      FrameLayout layoutMain = rootView.findViewById(id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layout_no_empty;
      View layoutNoEmpty = rootView.findViewById(id);
      if (layoutNoEmpty == null) {
        break missingId;
      }
      // Same as above: a failure inside this nested bind leaves before progress_bar is checked.
      LayoutYourCartNoEmpty2Binding binding_layoutNoEmpty = LayoutYourCartNoEmpty2Binding.bind(layoutNoEmpty);

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast needs the root to be a FrameLayout, or it throws ClassCastException after all
      // four lookups have succeeded.
      return new FragmentCartListBinding((FrameLayout) rootView, binding_layoutEmpty, layoutMain,
          binding_layoutNoEmpty, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
