/*
 * Wraps the reward_complete_dialog layout in an object that holds a LinearLayout root and seven
 * child views, among them a LinearLayout under reward_tokens and a progress bar beside the badge
 * image. The two inflate overloads differ only in parent handling and both hand the inflated tree
 * to bind. bind checks each id in turn and stops at the first one it cannot find. The error then
 * carries that id's resource name, so callers get either a fully populated holder or an exception,
 * never a partial one.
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
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.ButtonFontLato;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

/**
 * Each public field is fixed at construction, and there is no method that refreshes them if views
 * are later added to or removed from the tree.
 */
public final class RewardCompleteDialogBinding implements ViewBinding {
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
  public final TVFontLato rewardName;

  @NonNull
  public final LinearLayout rewardTokens;

  @NonNull
  public final TVFontLato tokenCount;

  /**
   * Called from bind only after all seven lookups returned non-null views.
   */
  private RewardCompleteDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonFontLato buttonClose, @NonNull ImageView rewardBadge,
      @NonNull ProgressBar rewardBadgeProgressBar, @NonNull TVFontLato rewardDescription,
      @NonNull TVFontLato rewardName, @NonNull LinearLayout rewardTokens,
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
  public static RewardCompleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated tree without a parent; a caller that needs it attached must add getRoot
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardCompleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; attaching happens separately below, so with
    // attachToParent true a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.reward_complete_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardCompleteDialogBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when a break leaves the block it still holds the id that
    // returned null.
    int id;
    missingId: {
      // The order of these checks decides which id is reported. If both reward_badge and
      // reward_name are absent, the message names reward_badge, because it is checked second and
      // the block is left at once.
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

      id = R.id.reward_name;
      TVFontLato rewardName = rootView.findViewById(id);
      if (rewardName == null) {
        break missingId;
      }

      id = R.id.reward_tokens;
      LinearLayout rewardTokens = rootView.findViewById(id);
      if (rewardTokens == null) {
        break missingId;
      }

      id = R.id.token_count;
      TVFontLato tokenCount = rootView.findViewById(id);
      if (tokenCount == null) {
        break missingId;
      }

      // Casting the root to LinearLayout happens only after all lookups, so a wrong root type
      // surfaces as ClassCastException only when every child exists.
      return new RewardCompleteDialogBinding((LinearLayout) rootView, buttonClose, rewardBadge,
          rewardBadgeProgressBar, rewardDescription, rewardName, rewardTokens, tokenCount);
    }
    // Only reached by a break out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
