/*
 * Binds the fragment_checkout_address layout. inflate builds the tree and passes its root to bind.
 * bind finds two child views by id, throws as soon as one is absent, and otherwise wraps them
 * together with the root.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;

public final class FragmentCheckoutAddressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutInfoContain;

  @NonNull
  public final ScrollView layoutMainData;

  @NonNull
  public final FrameLayout layoutRoot;

  private FragmentCheckoutAddressBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout layoutInfoContain, @NonNull ScrollView layoutMainData,
      @NonNull FrameLayout layoutRoot) {
    this.rootView = rootView;
    this.layoutInfoContain = layoutInfoContain;
    this.layoutMainData = layoutMainData;
    this.layoutRoot = layoutRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the step below; parent, when given, only sizes the root.
    View root = inflater.inflate(R.layout.fragment_checkout_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutAddressBinding bind(@NonNull View rootView) {
    int id;
    // Only two lookups here can fail; layoutRoot needs no search.
    missingId: {
      id = R.id.layout_info_contain;
      LinearLayout layoutInfoContain = rootView.findViewById(id);
      if (layoutInfoContain == null) {
        break missingId;
      }

      id = R.id.layout_main_data;
      ScrollView layoutMainData = rootView.findViewById(id);
      if (layoutMainData == null) {
        break missingId;
      }

      // layoutRoot is the root itself, cast rather than looked up, so it can never be missing; the
      // layoutRoot field and rootView end up holding the same object.
      FrameLayout layoutRoot = (FrameLayout) rootView;

      return new FragmentCheckoutAddressBinding((FrameLayout) rootView, layoutInfoContain,
          layoutMainData, layoutRoot);
    }
    // id still holds the lookup that failed, so the message names the first absent view in check
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
