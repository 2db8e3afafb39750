/*
 * Binds act_collection_product: a LinearLayout root with an AppBarLayout and a FrameLayout,
 * exposed as appbar and mainFragment. inflate inflates the layout, adds it to the parent when
 * asked, then calls bind. bind checks appbar first and then main_fragment, and the first one that
 * is absent ends the lookup with a NullPointerException naming it.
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
import com.google.android.material.appbar.AppBarLayout;

public final class ActCollectionProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout mainFragment;

  private ActCollectionProductBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FrameLayout mainFragment) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.mainFragment = mainFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCollectionProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCollectionProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_collection_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCollectionProductBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // If both views are missing, only appbar is reported, because checking stops at the first
    // failure.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.main_fragment;
      FrameLayout mainFragment = rootView.findViewById(R.id.main_fragment);
      if (mainFragment == null) {
        break missingId;
      }

      // The fields are final and set once here, so the binding does not follow views that are
      // later swapped out of the tree.
      return new ActCollectionProductBinding((LinearLayout) rootView, appbar, mainFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
