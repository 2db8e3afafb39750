/*
 * Binds the profile_info layout, whose root is a LinearLayout, to typed fields: nine children
 * found by id, plus the root itself as layoutLoggedIn. inflate builds the tree unattached, adds it
 * to the parent only on request, and always finishes in bind. bind checks the children in
 * declaration order and returns a fully populated binding, or throws with the name of the first id
 * it could not find.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TVFontLato commonTokenCount;

  @NonNull
  public final CircleImageView fragmentProfileAvatar;

  @NonNull
  public final TVFontLato fragmentProfileCredits;

  @NonNull
  public final TVFontLato fragmentProfileEdit;

  @NonNull
  public final TVFontLato fragmentProfileName;

  /**
   * Same object as rootView: bind casts the root to LinearLayout instead of searching for it.
   */
  @NonNull
  public final LinearLayout layoutLoggedIn;

  @NonNull
  public final ImageView redeem;

  @NonNull
  public final RecyclerView rvTokenProgress;

  @NonNull
  public final ImageView tokenHighlight;

  @NonNull
  public final TVFontLato uncommonTokenCount;

  private ProfileInfoBinding(@NonNull LinearLayout rootView, @NonNull TVFontLato commonTokenCount,
      @NonNull CircleImageView fragmentProfileAvatar, @NonNull TVFontLato fragmentProfileCredits,
      @NonNull TVFontLato fragmentProfileEdit, @NonNull TVFontLato fragmentProfileName,
      @NonNull LinearLayout layoutLoggedIn, @NonNull ImageView redeem,
      @NonNull RecyclerView rvTokenProgress, @NonNull ImageView tokenHighlight,
      @NonNull TVFontLato uncommonTokenCount) {
    this.rootView = rootView;
    this.commonTokenCount = commonTokenCount;
    this.fragmentProfileAvatar = fragmentProfileAvatar;
    this.fragmentProfileCredits = fragmentProfileCredits;
    this.fragmentProfileEdit = fragmentProfileEdit;
    this.fragmentProfileName = fragmentProfileName;
    this.layoutLoggedIn = layoutLoggedIn;
    this.redeem = redeem;
    this.rvTokenProgress = rvTokenProgress;
    this.tokenHighlight = tokenHighlight;
    this.uncommonTokenCount = uncommonTokenCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers that add the root to a hierarchy themselves; no layout params come from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns this layout's root; the parent, if
    // any, only supplies layout params.
    View root = inflater.inflate(R.layout.profile_info, parent, false);
    // Requires a non-null parent when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: if fragment_profile_avatar is absent, the break happens with id still set to it,
    // the seven later lookups never run, and the exception below names fragment_profile_avatar.
    missingId: {
      id = R.id.common_token_count;
      // The lookup covers the root and its descendants; a view with this id that is not a
      // TVFontLato throws ClassCastException on assignment.
      TVFontLato commonTokenCount = rootView.findViewById(id);
      if (commonTokenCount == null) {
        break missingId;
      }

      id = R.id.fragment_profile_avatar;
      CircleImageView fragmentProfileAvatar = rootView.findViewById(id);
      if (fragmentProfileAvatar == null) {
        break missingId;
      }

      id = R.id.fragment_profile_credits;
      TVFontLato fragmentProfileCredits = rootView.findViewById(id);
      if (fragmentProfileCredits == null) {
        break missingId;
      }

      id = R.id.fragment_profile_edit;
      TVFontLato fragmentProfileEdit = rootView.findViewById(id);
      if (fragmentProfileEdit == null) {
        break missingId;
      }

      id = R.id.fragment_profile_name;
      TVFontLato fragmentProfileName = rootView.findViewById(id);
      if (fragmentProfileName == null) {
        break missingId;
      }

      // Takes the root itself with no null check and without touching id; a root of another class
      // throws ClassCastException here.
      LinearLayout layoutLoggedIn = (LinearLayout) rootView;

      id = R.id.redeem;
      ImageView redeem = rootView.findViewById(id);
      if (redeem == null) {
        break missingId;
      }

      id = R.id.rv_token_progress;
      RecyclerView rvTokenProgress = rootView.findViewById(id);
      if (rvTokenProgress == null) {
        break missingId;
      }

      id = R.id.token_highlight;
      ImageView tokenHighlight = rootView.findViewById(id);
      if (tokenHighlight == null) {
        break missingId;
      }

      id = R.id.uncommon_token_count;
      TVFontLato uncommonTokenCount = rootView.findViewById(id);
      if (uncommonTokenCount == null) {
        break missingId;
      }

      // All nine lookups succeeded, so every constructor argument is non-null.
      return new ProfileInfoBinding((LinearLayout) rootView, commonTokenCount, fragmentProfileAvatar, fragmentProfileCredits, fragmentProfileEdit, fragmentProfileName, layoutLoggedIn, redeem, rvTokenProgress, tokenHighlight, uncommonTokenCount);
    }
    // Turns the int id into its package:type/entry resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
