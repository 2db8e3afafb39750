/*
 * Binds the fragment_tab_profile layout. bind requires a LinearLayout root, which it also exposes
 * as layoutFragRewards, plus three descendants found by id: a text view, an ObservableScrollView
 * and a RecyclerView. The views are stored in final fields, and any missing descendant ends
 * binding with an exception naming it.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.TVFontLato;
import com.lorvefen.choppvn.gui.customview.layout.ObservableScrollView;

public final class FragmentTabProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutFragRewards;

  @NonNull
  public final TVFontLato rewardInfo;

  @NonNull
  public final ObservableScrollView rewardListScroll;

  @NonNull
  public final RecyclerView rvRewardsList;

  private FragmentTabProfileBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutFragRewards, @NonNull TVFontLato rewardInfo,
      @NonNull ObservableScrollView rewardListScroll, @NonNull RecyclerView rvRewardsList) {
    this.rootView = rootView;
    this.layoutFragRewards = layoutFragRewards;
    this.rewardInfo = rewardInfo;
    this.rewardListScroll = rewardListScroll;
    this.rvRewardsList = rvRewardsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only shapes the root's layout parameters. Adding to it happens only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tab_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the root itself, not a lookup, so it is the same object getRoot returns and needs
      // no null check. The cast fails with ClassCastException if the root is not a LinearLayout.
      LinearLayout layoutFragRewards = (LinearLayout) rootView;

      // Checks run in the order reward_info, reward_list_scroll, rv_rewards_list. If several are
      // missing, only the first in this order is reported.
      id = R.id.reward_info;
      TVFontLato rewardInfo = rootView.findViewById(id);
      if (rewardInfo == null) {
        break missingId;
      }

      id = R.id.reward_list_scroll;
      ObservableScrollView rewardListScroll = rootView.findViewById(id);
      if (rewardListScroll == null) {
        break missingId;
      }

      id = R.id.rv_rewards_list;
      RecyclerView rvRewardsList = rootView.findViewById(id);
      if (rvRewardsList == null) {
        break missingId;
      }

      return new FragmentTabProfileBinding((LinearLayout) rootView, layoutFragRewards, rewardInfo,
          rewardListScroll, rvRewardsList);
    }
    // Reached only through a break, with id still holding the failed lookup's resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
