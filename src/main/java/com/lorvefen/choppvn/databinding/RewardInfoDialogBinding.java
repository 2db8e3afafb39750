/*
 * Gives typed access to the reward_info_dialog layout: a LinearLayout root plus seven children,
 * including a RecyclerView under reward_tokens and a TVFontBlondeScript under reward_name. inflate
 * produces the tree from R.layout.reward_info_dialog and passes it to bind. bind fetches each
 * child by id and either returns a holder with all seven views or throws NullPointerException
 * naming the first absent id. The holder keeps only references; filling the RecyclerView or the
 * text is left to whoever uses it.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.ButtonFontLato;
import com.lorvefen.choppvn.gui.customview.TVFontBlondeScript;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

/**
 * Every field is public and final, so callers reach the views directly, and the references cannot
 * be swapped after bind returns.
 */
public final class RewardInfoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonFontLato buttonClose;

  @NonNull
  public final ImageView rewardBadge;

  @NonNull
  public final ProgressBar rewardBadgeProgressBar;

  @NonNull
  public final TVFontLato rewardDescription;

  @NonNull
  public final TVFontBlondeScript rewardName;

  @NonNull
  public final RecyclerView rewardTokens;

  @NonNull
  public final TVFontLato tokenCount;

  /**
   * Private; the only construction path is the final statement of bind.
   */
  private RewardInfoDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonFontLato buttonClose, @NonNull ImageView rewardBadge,
      @NonNull ProgressBar rewardBadgeProgressBar, @NonNull TVFontLato rewardDescription,
      @NonNull TVFontBlondeScript rewardName, @NonNull RecyclerView rewardTokens,
      @NonNull TVFontLato tokenCount) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.rewardBadge = rewardBadge;
    this.rewardBadgeProgressBar = rewardBadgeProgressBar;
    this.rewardDescription = rewardDescription;
    this.rewardName = rewardName;
    this.rewardTokens = rewardTokens;
    this.tokenCount = tokenCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attaching, when requested, is done by addView below,
    // which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.reward_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardInfoDialogBinding bind(@NonNull View rootView) {
    // Set to each id just before it is searched, so the failure branch can report it.
    int id;
    missingId: {
      // findViewById casts its result to the declared type. Under reward_tokens this must be a
      // RecyclerView, and any other class throws ClassCastException rather than reaching the
      // missing-id branch.
      id = R.id.button_close;
      ButtonFontLato buttonClose = rootView.findViewById(id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.reward_badge;
      ImageView rewardBadge = rootView.findViewById(id);
      if (rewardBadge == null) {
        break missingId;
      }

      id = R.id.reward_badge_progress_bar;
      ProgressBar rewardBadgeProgressBar = rootView.findViewById(id);
      if (rewardBadgeProgressBar == null) {
        break missingId;
      }

      id = R.id.reward_description;
      TVFontLato rewardDescription = rootView.findViewById(id);
      if (rewardDescription == null) {
        break missingId;
      }

      // reward_name is taken as TVFontBlondeScript here, so a layout with another view class under
      // this id fails at this assignment.
      id = R.id.reward_name;
      TVFontBlondeScript rewardName = rootView.findViewById(id);
      if (rewardName == null) {
        break missingId;
      }

      id = R.id.reward_tokens;
      RecyclerView rewardTokens = rootView.findViewById(id);
      if (rewardTokens == null) {
        break missingId;
      }

      id = R.id.token_count;
      TVFontLato tokenCount = rootView.findViewById(id);
      if (tokenCount == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast comes last, after every lookup has succeeded.
      return new RewardInfoDialogBinding((LinearLayout) rootView, buttonClose, rewardBadge,
          rewardBadgeProgressBar, rewardDescription, rewardName, rewardTokens, tokenCount);
    }
    // Runs only after a break; the resource name of the failed id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
