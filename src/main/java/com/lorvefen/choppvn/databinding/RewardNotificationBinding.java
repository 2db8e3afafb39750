/*
 * Wraps the reward_notification layout in an object with a FrameLayout root, four text views, an
 * image and two FrameLayout fields. One of those FrameLayout fields is the root itself; the other
 * is looked up under toast_layout_root. Either inflate overload produces the tree and forwards it
 * to bind. bind resolves the ids in order and throws NullPointerException naming the first one
 * that is absent.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

/**
 * toastLayoutRootRoot is the root itself, the same object getRoot returns, while toastLayoutRoot
 * comes from an id lookup.
 */
public final class RewardNotificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TVFontLato rewardDescription;

  @NonNull
  public final TVFontLato rewardName;

  @NonNull
  public final TVFontLato text;

  @NonNull
  public final FrameLayout toastLayoutRoot;

  @NonNull
  public final FrameLayout toastLayoutRootRoot;

  @NonNull
  public final TVFontLato tokenCount;

  @NonNull
  public final ImageView tokenImage;

  /**
   * Receives the root twice, as rootView and as toastLayoutRootRoot, both being the same
   * reference.
   */
  private RewardNotificationBinding(@NonNull FrameLayout rootView,
      @NonNull TVFontLato rewardDescription, @NonNull TVFontLato rewardName,
      @NonNull TVFontLato text, @NonNull FrameLayout toastLayoutRoot,
      @NonNull FrameLayout toastLayoutRootRoot, @NonNull TVFontLato tokenCount,
      @NonNull ImageView tokenImage) {
    this.rootView = rootView;
    this.rewardDescription = rewardDescription;
    this.rewardName = rewardName;
    this.text = text;
    this.toastLayoutRoot = toastLayoutRoot;
    this.toastLayoutRootRoot = toastLayoutRootRoot;
    this.tokenCount = tokenCount;
    this.tokenImage = tokenImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it when asked, and it throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.reward_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardNotificationBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup for the failure message.
    int id;
    missingId: {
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

      id = R.id.text;
      TVFontLato text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // findViewById also tests the view it is called on. So if the root itself carries
      // toast_layout_root, this field and toastLayoutRootRoot refer to the same view.
      id = R.id.toast_layout_root;
      FrameLayout toastLayoutRoot = rootView.findViewById(id);
      if (toastLayoutRoot == null) {
        break missingId;
      }

      // The cast runs before token_count and token_image are searched. A root that is not a
      // FrameLayout throws ClassCastException here, before either of those ids is checked.
      FrameLayout toastLayoutRootRoot = (FrameLayout) rootView;

      id = R.id.token_count;
      TVFontLato tokenCount = rootView.findViewById(id);
      if (tokenCount == null) {
        break missingId;
      }

      id = R.id.token_image;
      ImageView tokenImage = rootView.findViewById(id);
      if (tokenImage == null) {
        break missingId;
      }

      return new RewardNotificationBinding((FrameLayout) rootView, rewardDescription, rewardName,
          text, toastLayoutRoot, toastLayoutRootRoot, tokenCount, tokenImage);
    }
    // Reached only via a break; it turns the failing id into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
