/*
 * Inflates layout_reward_list and keeps typed references to its fourteen child views. The public
 * inflate overloads delegate to bind, which resolves each view by id in declaration order. bind
 * builds the instance through the private constructor only after all fourteen are found. The first
 * id that cannot be resolved stops the search and becomes the message of a NullPointerException,
 * so callers never receive a binding with absent views.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.FontTextView;

public final class LayoutRewardListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView btnCloseDetail;

  @NonNull
  public final ConstraintLayout ctLoading;

  @NonNull
  public final ConstraintLayout ctRewardDetail;

  @NonNull
  public final ImageView ivDivider;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final ImageView ivRewardClose;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final RecyclerView rvReward;

  @NonNull
  public final FontTextView tvDescription;

  @NonNull
  public final FontTextView tvRewardName;

  @NonNull
  public final FontTextView tvRewardTitle;

  @NonNull
  public final FontTextView tvToken;

  @NonNull
  public final View vBkgLoading;

  @NonNull
  public final View vDivider;

  /**
   * Private, so the only way to obtain an instance is bind, which passes views it has already
   * checked for null.
   */
  private LayoutRewardListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView btnCloseDetail, @NonNull ConstraintLayout ctLoading,
      @NonNull ConstraintLayout ctRewardDetail, @NonNull ImageView ivDivider,
      @NonNull ImageView ivReward, @NonNull ImageView ivRewardClose,
      @NonNull ProgressBar progressBarLoading, @NonNull RecyclerView rvReward,
      @NonNull FontTextView tvDescription, @NonNull FontTextView tvRewardName,
      @NonNull FontTextView tvRewardTitle, @NonNull FontTextView tvToken, @NonNull View vBkgLoading,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.btnCloseDetail = btnCloseDetail;
    this.ctLoading = ctLoading;
    this.ctRewardDetail = ctRewardDetail;
    this.ivDivider = ivDivider;
    this.ivReward = ivReward;
    this.ivRewardClose = ivRewardClose;
    this.progressBarLoading = progressBarLoading;
    this.rvReward = rvReward;
    this.tvDescription = tvDescription;
    this.tvRewardName = tvRewardName;
    this.tvRewardTitle = tvRewardTitle;
    this.tvToken = tvToken;
    this.vBkgLoading = vBkgLoading;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRewardListBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers that will attach the returned root themselves. Passing no parent means nothing
    // is added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRewardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets its layout params be generated for the root
    // while inflate still returns the root. addView then attaches it when asked, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_reward_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRewardListBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives a break and can name the
    // missing view.
    int id;
    missingId: {
      // Lookups run in the same order as the fields. If several views are absent, only the first
      // in this order is reported.
      id = R.id.btn_close_detail;
      FontTextView btnCloseDetail = rootView.findViewById(id);
      if (btnCloseDetail == null) {
        break missingId;
      }

      id = R.id.ct_loading;
      ConstraintLayout ctLoading = rootView.findViewById(id);
      if (ctLoading == null) {
        break missingId;
      }

      id = R.id.ct_reward_detail;
      ConstraintLayout ctRewardDetail = rootView.findViewById(id);
      if (ctRewardDetail == null) {
        break missingId;
      }

      id = R.id.iv_divider;
      ImageView ivDivider = rootView.findViewById(id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.iv_reward;
      ImageView ivReward = rootView.findViewById(id);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.iv_reward_close;
      ImageView ivRewardClose = rootView.findViewById(id);
      if (ivRewardClose == null) {
        break missingId;
      }

      id = R.id.progress_bar_loading;
      // findViewById is generic, so a view with this id but of another class fails with
      // ClassCastException at this assignment rather than returning null.
      ProgressBar progressBarLoading = rootView.findViewById(id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.rv_reward;
      RecyclerView rvReward = rootView.findViewById(id);
      if (rvReward == null) {
        break missingId;
      }

      id = R.id.tv_description;
      FontTextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_reward_name;
      FontTextView tvRewardName = rootView.findViewById(id);
      if (tvRewardName == null) {
        break missingId;
      }

      id = R.id.tv_reward_title;
      FontTextView tvRewardTitle = rootView.findViewById(id);
      if (tvRewardTitle == null) {
        break missingId;
      }

      id = R.id.tv_token;
      FontTextView tvToken = rootView.findViewById(id);
      if (tvToken == null) {
        break missingId;
      }

      id = R.id.v_bkg_loading;
      View vBkgLoading = rootView.findViewById(id);
      if (vBkgLoading == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the inflated root to be a
      // ConstraintLayout.
      return new LayoutRewardListBinding((ConstraintLayout) rootView, btnCloseDetail, ctLoading,
          ctRewardDetail, ivDivider, ivReward, ivRewardClose, progressBarLoading, rvReward,
          tvDescription, tvRewardName, tvRewardTitle, tvToken, vBkgLoading, vDivider);
    }
    // Runs only after a break. id here holds the resource id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
