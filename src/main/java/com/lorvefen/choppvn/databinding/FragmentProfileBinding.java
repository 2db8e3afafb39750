/*
 * Binds the fragment_profile layout to typed fields for a menu container, a Material TabLayout and
 * a MySwipeViewPager, under a FrameLayout root. Both inflate overloads end in bind, which resolves
 * the three children by ID in turn. It stops at the first missing one with a NullPointerException
 * naming it. Callers keep the returned object and use its fields and getRoot in place of their own
 * findViewById calls.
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
import com.lorvefen.choppvn.gui.customview.MySwipeViewPager;
import com.google.android.material.tabs.TabLayout;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutMenuRoot;

  @NonNull
  public final TabLayout tablayoutProfile;

  @NonNull
  public final MySwipeViewPager viewpagerProfile;

  private FragmentProfileBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout layoutMenuRoot, @NonNull TabLayout tablayoutProfile,
      @NonNull MySwipeViewPager viewpagerProfile) {
    this.rootView = rootView;
    this.layoutMenuRoot = layoutMenuRoot;
    this.tablayoutProfile = tablayoutProfile;
    this.viewpagerProfile = viewpagerProfile;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // Attachment is done here rather than by the inflater, so bind always receives the inflated
    // root and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.layout_menu_root;
      LinearLayout layoutMenuRoot = rootView.findViewById(id);
      if (layoutMenuRoot == null) {
        break missingId;
      }

      id = R.id.tablayout_profile;
      TabLayout tablayoutProfile = rootView.findViewById(id);
      if (tablayoutProfile == null) {
        break missingId;
      }

      id = R.id.viewpager_profile;
      MySwipeViewPager viewpagerProfile = rootView.findViewById(id);
      if (viewpagerProfile == null) {
        break missingId;
      }

      // The root is cast only after all three children are found. A root that is not a FrameLayout
      // then throws ClassCastException instead of the missing-view error.
      return new FragmentProfileBinding((FrameLayout) rootView, layoutMenuRoot, tablayoutProfile,
          viewpagerProfile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
