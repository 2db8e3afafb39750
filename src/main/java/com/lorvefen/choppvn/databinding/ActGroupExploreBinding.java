/*
 * Binds act_group_explore, exposing a RecyclerView and a NestedScrollView under a LinearLayout
 * root. Both inflate overloads reach bind, which looks up rv_explore_group and then sticky_scroll.
 * It returns a binding only when both exist; a missing one raises a NullPointerException carrying
 * its resource name.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;

/**
 * The root is kept private and reached through getRoot, which returns the same LinearLayout on
 * every call.
 */
public final class ActGroupExploreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvExploreGroup;

  @NonNull
  public final NestedScrollView stickyScroll;

  private ActGroupExploreBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvExploreGroup, @NonNull NestedScrollView stickyScroll) {
    this.rootView = rootView;
    this.rvExploreGroup = rvExploreGroup;
    this.stickyScroll = stickyScroll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActGroupExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActGroupExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with false returns the layout's own root. With true the
    // inflater would return the parent, and bind would then search and cast that instead of the
    // layout root.
    View root = inflater.inflate(R.layout.act_group_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActGroupExploreBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.rv_explore_group;
      RecyclerView rvExploreGroup = rootView.findViewById(R.id.rv_explore_group);
      if (rvExploreGroup == null) {
        break missingId;
      }

      id = R.id.sticky_scroll;
      // findViewById checks the root itself and then searches the whole subtree, so sticky_scroll
      // may sit at any depth below the root.
      NestedScrollView stickyScroll = rootView.findViewById(R.id.sticky_scroll);
      if (stickyScroll == null) {
        break missingId;
      }

      return new ActGroupExploreBinding((LinearLayout) rootView, rvExploreGroup, stickyScroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
