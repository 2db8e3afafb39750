/*
 * Binds the profile_info_brief layout, a LinearLayout root holding _2-suffixed avatar, name,
 * credits and token-count views, to typed fields. Every inflate path ends in bind, which finds
 * five children by id in order and fills layoutLoggedIn2 with the root itself. It returns a
 * binding only if all five exist, and otherwise throws with the resource name of the first missing
 * id.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileInfoBriefBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TVFontLato commonTokenCount2;

  @NonNull
  public final CircleImageView fragmentProfileAvatar2;

  @NonNull
  public final TVFontLato fragmentProfileCredits2;

  @NonNull
  public final TVFontLato fragmentProfileName2;

  /**
   * Alias of rootView, set from the root in bind rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout layoutLoggedIn2;

  @NonNull
  public final TVFontLato uncommonTokenCount2;

  private ProfileInfoBriefBinding(@NonNull LinearLayout rootView,
      @NonNull TVFontLato commonTokenCount2, @NonNull CircleImageView fragmentProfileAvatar2,
      @NonNull TVFontLato fragmentProfileCredits2, @NonNull TVFontLato fragmentProfileName2,
      @NonNull LinearLayout layoutLoggedIn2, @NonNull TVFontLato uncommonTokenCount2) {
    this.rootView = rootView;
    this.commonTokenCount2 = commonTokenCount2;
    this.fragmentProfileAvatar2 = fragmentProfileAvatar2;
    this.fragmentProfileCredits2 = fragmentProfileCredits2;
    this.fragmentProfileName2 = fragmentProfileName2;
    this.layoutLoggedIn2 = layoutLoggedIn2;
    this.uncommonTokenCount2 = uncommonTokenCount2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileInfoBriefBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileInfoBriefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout's root even when a parent is supplied.
    View root = inflater.inflate(R.layout.profile_info_brief, parent, false);
    // The inflater never attaches, so attaching happens here; parent must be non-null when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileInfoBriefBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id tracks the current lookup. The first null among the five, say fragment_profile_credits_2,
    // is the id reported, and the remaining lookups are skipped.
    missingId: {
      id = R.id.common_token_count_2;
      TVFontLato commonTokenCount2 = rootView.findViewById(id);
      if (commonTokenCount2 == null) {
        break missingId;
      }

      id = R.id.fragment_profile_avatar_2;
      CircleImageView fragmentProfileAvatar2 = rootView.findViewById(id);
      if (fragmentProfileAvatar2 == null) {
        break missingId;
      }

      id = R.id.fragment_profile_credits_2;
      TVFontLato fragmentProfileCredits2 = rootView.findViewById(id);
      if (fragmentProfileCredits2 == null) {
        break missingId;
      }

      id = R.id.fragment_profile_name_2;
      TVFontLato fragmentProfileName2 = rootView.findViewById(id);
      if (fragmentProfileName2 == null) {
        break missingId;
      }

      // The root is cast, not searched for, and id keeps its last value; a non-LinearLayout root
      // throws ClassCastException here.
      LinearLayout layoutLoggedIn2 = (LinearLayout) rootView;

      id = R.id.uncommon_token_count_2;
      TVFontLato uncommonTokenCount2 = rootView.findViewById(id);
      if (uncommonTokenCount2 == null) {
        break missingId;
      }

      return new ProfileInfoBriefBinding((LinearLayout) rootView, commonTokenCount2,
          fragmentProfileAvatar2, fragmentProfileCredits2, fragmentProfileName2, layoutLoggedIn2,
          uncommonTokenCount2);
    }
    // getResourceName gives the package:type/entry form, for example ending in
    // :id/fragment_profile_name_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
