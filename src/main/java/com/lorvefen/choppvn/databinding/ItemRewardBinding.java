/*
 * Wraps the item_reward layout, a ConstraintLayout root, in typed fields for its buttons, three
 * nested ConstraintLayout containers, images, texts and two plain views. inflate builds the tree
 * from R.layout.item_reward and hands the root to bind, which finds every required child by id in
 * a fixed order and passes them to the private constructor. If any id is absent, bind throws a
 * NullPointerException naming it, so an instance exists only with every field set. ctParent and
 * getRoot() hold the same root object.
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
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.FontTextView;

public final class ItemRewardBinding implements ViewBinding {
  /**
   * Root passed to bind, cast to ConstraintLayout; also stored in ctParent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView btnGetReward;

  @NonNull
  public final FontTextView btnGetRewardDisable;

  @NonNull
  public final FontTextView btnSoldOut;

  @NonNull
  public final ConstraintLayout ctConfirming;

  @NonNull
  public final ConstraintLayout ctFail;

  /**
   * Not a looked-up child: bind assigns it the root, so it refers to the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout ctParent;

  @NonNull
  public final ConstraintLayout ctSuccess;

  @NonNull
  public final ImageView ivFail;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final FontTextView tvConfirming;

  @NonNull
  public final FontTextView tvDescription;

  @NonNull
  public final FontTextView tvFailDescription;

  @NonNull
  public final FontTextView tvFailTitle;

  @NonNull
  public final FontTextView tvSuccessDescription;

  @NonNull
  public final FontTextView tvSuccessTitle;

  @NonNull
  public final FontTextView tvTitle;

  @NonNull
  public final FontTextView tvToken;

  @NonNull
  public final FontTextView tvWaiting;

  /**
   * Typed as plain View, as is vDivider, so any view class placed under this id passes the lookup.
   */
  @NonNull
  public final View vBkgLoading;

  @NonNull
  public final View vDivider;

  /**
   * Private, so instances come only from bind. Parameters are positional and most share the
   * FontTextView type, so the argument order in bind must match this list, or texts would silently
   * land in the wrong fields.
   */
  private ItemRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView btnGetReward, @NonNull FontTextView btnGetRewardDisable,
      @NonNull FontTextView btnSoldOut, @NonNull ConstraintLayout ctConfirming,
      @NonNull ConstraintLayout ctFail, @NonNull ConstraintLayout ctParent,
      @NonNull ConstraintLayout ctSuccess, @NonNull ImageView ivFail, @NonNull ImageView ivReward,
      @NonNull ImageView ivSuccess, @NonNull ProgressBar progressBarLoading,
      @NonNull FontTextView tvConfirming, @NonNull FontTextView tvDescription,
      @NonNull FontTextView tvFailDescription, @NonNull FontTextView tvFailTitle,
      @NonNull FontTextView tvSuccessDescription, @NonNull FontTextView tvSuccessTitle,
      @NonNull FontTextView tvTitle, @NonNull FontTextView tvToken, @NonNull FontTextView tvWaiting,
      @NonNull View vBkgLoading, @NonNull View vDivider) {
    this.rootView = rootView;
    this.btnGetReward = btnGetReward;
    this.btnGetRewardDisable = btnGetRewardDisable;
    this.btnSoldOut = btnSoldOut;
    this.ctConfirming = ctConfirming;
    this.ctFail = ctFail;
    this.ctParent = ctParent;
    this.ctSuccess = ctSuccess;
    this.ivFail = ivFail;
    this.ivReward = ivReward;
    this.ivSuccess = ivSuccess;
    this.progressBarLoading = progressBarLoading;
    this.tvConfirming = tvConfirming;
    this.tvDescription = tvDescription;
    this.tvFailDescription = tvFailDescription;
    this.tvFailTitle = tvFailTitle;
    this.tvSuccessDescription = tvSuccessDescription;
    this.tvSuccessTitle = tvSuccessTitle;
    this.tvTitle = tvTitle;
    this.tvToken = tvToken;
    this.tvWaiting = tvWaiting;
    this.vBkgLoading = vBkgLoading;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false so the parent only supplies layout params, then calls
   * addView when attachToParent is true. That path needs a non-null parent, since addView is
   * called on it directly.
   */
  @NonNull
  public static ItemRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches ids in the order written and stops at the first absent one. For example, if the
   * layout lacks ct_success, the five lookups before it and the ctParent cast succeed, id becomes
   * R.id.ct_success, findViewById returns null, and the method throws naming ct_success; iv_fail
   * and every later id are never searched.
   */
  @NonNull
  public static ItemRewardBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_get_reward;
      FontTextView btnGetReward = rootView.findViewById(id);
      if (btnGetReward == null) {
        break missingId;
      }

      id = R.id.btn_get_reward_disable;
      FontTextView btnGetRewardDisable = rootView.findViewById(id);
      if (btnGetRewardDisable == null) {
        break missingId;
      }

      id = R.id.btn_sold_out;
      FontTextView btnSoldOut = rootView.findViewById(id);
      if (btnSoldOut == null) {
        break missingId;
      }

      id = R.id.ct_confirming;
      ConstraintLayout ctConfirming = rootView.findViewById(id);
      if (ctConfirming == null) {
        break missingId;
      }

      id = R.id.ct_fail;
      ConstraintLayout ctFail = rootView.findViewById(id);
      if (ctFail == null) {
        break missingId;
      }

      // The root is cast only after the first five lookups succeed. A root of another type with
      // those five children present therefore fails with ClassCastException, not the missing-view
      // exception.
      ConstraintLayout ctParent = (ConstraintLayout) rootView;

      id = R.id.ct_success;
      ConstraintLayout ctSuccess = rootView.findViewById(id);
      if (ctSuccess == null) {
        break missingId;
      }

      id = R.id.iv_fail;
      ImageView ivFail = rootView.findViewById(id);
      if (ivFail == null) {
        break missingId;
      }

      id = R.id.iv_reward;
      ImageView ivReward = rootView.findViewById(id);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.iv_success;
      ImageView ivSuccess = rootView.findViewById(id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.progress_bar_loading;
      ProgressBar progressBarLoading = rootView.findViewById(id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.tv_confirming;
      FontTextView tvConfirming = rootView.findViewById(id);
      if (tvConfirming == null) {
        break missingId;
      }

      id = R.id.tv_description;
      FontTextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_fail_description;
      FontTextView tvFailDescription = rootView.findViewById(id);
      if (tvFailDescription == null) {
        break missingId;
      }

      id = R.id.tv_fail_title;
      FontTextView tvFailTitle = rootView.findViewById(id);
      if (tvFailTitle == null) {
        break missingId;
      }

      id = R.id.tv_success_description;
      FontTextView tvSuccessDescription = rootView.findViewById(id);
      if (tvSuccessDescription == null) {
        break missingId;
      }

      id = R.id.tv_success_title;
      FontTextView tvSuccessTitle = rootView.findViewById(id);
      if (tvSuccessTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FontTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_token;
      FontTextView tvToken = rootView.findViewById(id);
      if (tvToken == null) {
        break missingId;
      }

      id = R.id.tv_waiting;
      FontTextView tvWaiting = rootView.findViewById(id);
      if (tvWaiting == null) {
        break missingId;
      }

      // These last two checks are reached only when every earlier view was found, so a layout
      // missing both reports just v_bkg_loading.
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

      // Reached only when every lookup returned a view; the root is cast again here for the
      // rootView parameter.
      return new ItemRewardBinding((ConstraintLayout) rootView, btnGetReward, btnGetRewardDisable,
          btnSoldOut, ctConfirming, ctFail, ctParent, ctSuccess, ivFail, ivReward, ivSuccess,
          progressBarLoading, tvConfirming, tvDescription, tvFailDescription, tvFailTitle,
          tvSuccessDescription, tvSuccessTitle, tvTitle, tvToken, tvWaiting, vBkgLoading, vDivider);
    }
    // id is the value whose lookup returned null. getResourceName turns it into the
    // package:type/entry form, so the message tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
