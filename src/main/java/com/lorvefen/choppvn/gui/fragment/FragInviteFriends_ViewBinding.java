/*
 * Connects FragInviteFriends' seven view fields to views found by id in the inflated layout, and
 * releases them again. The constructor looks up each id with findRequiredViewAsType, which throws
 * if the view is absent or of another type, so the layout must contain all seven. unbind nulls
 * every field and the target reference; it works once, and a second call throws
 * IllegalStateException.
 */
package com.lorvefen.choppvn.gui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvefen.choppvn.R;

public class FragInviteFriends_ViewBinding implements Unbinder {
  private FragInviteFriends target;

  public FragInviteFriends_ViewBinding(FragInviteFriends target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.mTvMyRefferalCode = Utils.findRequiredViewAsType(source, R.id.tv_my_referral_code, "field 'mTvMyRefferalCode'", TextView.class);
    target.mTvReferralDescription = Utils.findRequiredViewAsType(source, R.id.tv_referral_description, "field 'mTvReferralDescription'", TextView.class);
    target.mLayoutSms = Utils.findRequiredViewAsType(source, R.id.layout_referral_sms, "field 'mLayoutSms'", ViewGroup.class);
    target.mLayoutFacebook = Utils.findRequiredViewAsType(source, R.id.layout_referral_facebook, "field 'mLayoutFacebook'", ViewGroup.class);
    target.mLayoutEmail = Utils.findRequiredViewAsType(source, R.id.layout_referral_email, "field 'mLayoutEmail'", ViewGroup.class);
    target.mLayoutMoreOption = Utils.findRequiredViewAsType(source, R.id.layout_referral_more_option, "field 'mLayoutMoreOption'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    FragInviteFriends target = this.target;
    // The target reference doubles as the bound flag: it is nulled before the fields, so a
    // repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.mTvMyRefferalCode = null;
    target.mTvReferralDescription = null;
    target.mLayoutSms = null;
    target.mLayoutFacebook = null;
    target.mLayoutEmail = null;
    target.mLayoutMoreOption = null;
  }
}
