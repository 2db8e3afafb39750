/*
 * Binds the reward_item layout to one object with a LinearLayout root and six child views found by
 * id. The root is also exposed as rewardItemLayout. inflate creates the tree from
 * R.layout.reward_item and hands it to bind. bind checks the ids one after another and builds the
 * holder only if all are present. Otherwise it throws NullPointerException with the resource name
 * of the first missing id.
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
import com.lorvefen.choppvn.gui.customview.TVFontLato;

/**
 * rewardItemLayout and getRoot return the same object, since bind fills both from the view it was
 * given.
 */
public final class RewardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView rewardBadge;

  @NonNull
  public final ProgressBar rewardBadgeProgressBar;

  @NonNull
  public final LinearLayout rewardItemLayout;

  @NonNull
  public final TVFontLato rewardName;

  @NonNull
  public final TVFontLato rewardNumToken;

  @NonNull
  public final ProgressBar rewardProgressBar;

  @NonNull
  public final ImageView tokenImage;

  /**
   * Receives the root twice, once as rootView and once as rewardItemLayout; both arguments are the
   * same reference.
   */
  private RewardItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView rewardBadge,
      @NonNull ProgressBar rewardBadgeProgressBar, @NonNull LinearLayout rewardItemLayout,
      @NonNull TVFontLato rewardName, @NonNull TVFontLato rewardNumToken,
      @NonNull ProgressBar rewardProgressBar, @NonNull ImageView tokenImage) {
    this.rootView = rootView;
    this.rewardBadge = rewardBadge;
    this.rewardBadgeProgressBar = rewardBadgeProgressBar;
    this.rewardItemLayout = rewardItemLayout;
    this.rewardName = rewardName;
    this.rewardNumToken = rewardNumToken;
    this.rewardProgressBar = rewardProgressBar;
    this.tokenImage = tokenImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. If it is true, the root is added below, and
    // a null parent then throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.reward_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardItemBinding bind(@NonNull View rootView) {
    // Remembers which id is being searched, so the error after the block can name it.
    int id;
    missingId: {
      // The first of six id lookups. A null result at any of them exits the block at once, and
      // later ids are not searched.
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

      // This cast runs between lookups rather than at the end. A root that is not a LinearLayout
      // therefore throws ClassCastException after reward_badge and reward_badge_progress_bar are
      // found but before reward_name is checked, so a missing reward_name would go unreported.
      LinearLayout rewardItemLayout = (LinearLayout) rootView;

      id = R.id.reward_name;
      TVFontLato rewardName = rootView.findViewById(id);
      if (rewardName == null) {
        break missingId;
      }

      id = R.id.reward_num_token;
      TVFontLato rewardNumToken = rootView.findViewById(id);
      if (rewardNumToken == null) {
        break missingId;
      }

      id = R.id.reward_progress_bar;
      ProgressBar rewardProgressBar = rootView.findViewById(id);
      if (rewardProgressBar == null) {
        break missingId;
      }

      id = R.id.token_image;
      ImageView tokenImage = rootView.findViewById(id);
      if (tokenImage == null) {
        break missingId;
      }

      // The second cast of the root repeats the one above and cannot fail once that one has
      // passed.
      return new RewardItemBinding((LinearLayout) rootView, rewardBadge, rewardBadgeProgressBar,
          rewardItemLayout, rewardName, rewardNumToken, rewardProgressBar, tokenImage);
    }
    // Reached only through a break; the message carries the resource name of the id that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
