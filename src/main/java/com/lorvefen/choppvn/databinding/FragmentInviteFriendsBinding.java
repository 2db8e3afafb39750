/*
 * Holds typed references to four LinearLayout rows and two TVFontLato text views inside the
 * FrameLayout root of the fragment_invite_friends layout. Either inflate method ends in bind,
 * which resolves the six children by ID in declaration order and throws on the first one missing.
 * So no public field is ever null on a built instance.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class FragmentInviteFriendsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutReferralEmail;

  @NonNull
  public final LinearLayout layoutReferralFacebook;

  @NonNull
  public final LinearLayout layoutReferralMoreOption;

  @NonNull
  public final LinearLayout layoutReferralSms;

  @NonNull
  public final TVFontLato tvMyReferralCode;

  @NonNull
  public final TVFontLato tvReferralDescription;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentInviteFriendsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout layoutReferralEmail, @NonNull LinearLayout layoutReferralFacebook,
      @NonNull LinearLayout layoutReferralMoreOption, @NonNull LinearLayout layoutReferralSms,
      @NonNull TVFontLato tvMyReferralCode, @NonNull TVFontLato tvReferralDescription) {
    this.rootView = rootView;
    this.layoutReferralEmail = layoutReferralEmail;
    this.layoutReferralFacebook = layoutReferralFacebook;
    this.layoutReferralMoreOption = layoutReferralMoreOption;
    this.layoutReferralSms = layoutReferralSms;
    this.tvMyReferralCode = tvMyReferralCode;
    this.tvReferralDescription = tvReferralDescription;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attach false, so parent only contributes layout params and the
   * inflated root, not parent, is returned. addView then attaches it when requested. Passing
   * attachToParent true with a null parent throws NullPointerException.
   */
  @NonNull
  public static FragmentInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_invite_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteFriendsBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup that failed. Each failure branch assigns it right before break,
    // so it is defined whenever the code after the labeled block runs.
    int id;
    missingId: {
      // findViewById searches rootView and its descendants and returns the first match. So a
      // duplicate ID in the layout resolves to whichever view that search reaches first.
      LinearLayout layoutReferralEmail = rootView.findViewById(R.id.layout_referral_email);
      if (layoutReferralEmail == null) {
        id = R.id.layout_referral_email;
        break missingId;
      }

      LinearLayout layoutReferralFacebook = rootView.findViewById(R.id.layout_referral_facebook);
      if (layoutReferralFacebook == null) {
        id = R.id.layout_referral_facebook;
        break missingId;
      }

      LinearLayout layoutReferralMoreOption = rootView.findViewById(R.id.layout_referral_more_option);
      if (layoutReferralMoreOption == null) {
        id = R.id.layout_referral_more_option;
        break missingId;
      }

      LinearLayout layoutReferralSms = rootView.findViewById(R.id.layout_referral_sms);
      if (layoutReferralSms == null) {
        id = R.id.layout_referral_sms;
        break missingId;
      }

      TVFontLato tvMyReferralCode = rootView.findViewById(R.id.tv_my_referral_code);
      if (tvMyReferralCode == null) {
        id = R.id.tv_my_referral_code;
        break missingId;
      }

      TVFontLato tvReferralDescription = rootView.findViewById(R.id.tv_referral_description);
      if (tvReferralDescription == null) {
        id = R.id.tv_referral_description;
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout, but only after all six
      // children have been found.
      return new FragmentInviteFriendsBinding((FrameLayout) rootView, layoutReferralEmail,
          layoutReferralFacebook, layoutReferralMoreOption, layoutReferralSms, tvMyReferralCode,
          tvReferralDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
