/*
 * Connects FragTabProfile's view fields to the views with matching ids in its inflated layout, and
 * clears them again on unbind. Each lookup in the constructor is required, so a missing view or
 * one of the wrong type throws when the binding is made instead of leaving a null field. unbind
 * nulls every field and may run only once; after that the stored target is null and a second call
 * throws IllegalStateException.
 */
package com.lorvefen.choppvn.gui.fragment.account;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.TVFontLato;
import com.lorvefen.choppvn.gui.customview.layout.ObservableScrollView;

public class FragTabProfile_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind, and null marks the bindings as cleared.
   */
  private FragTabProfile target;

  public FragTabProfile_ViewBinding(FragTabProfile target, View source) {
    this.target = target;

    // The description string passed with each lookup names the field in the error raised when the
    // view is missing.
    target.rvRewardList = Utils.findRequiredViewAsType(source, R.id.rv_rewards_list, "field 'rvRewardList'", RecyclerView.class);
    target.scrollRewardList = Utils.findRequiredViewAsType(source, R.id.reward_list_scroll, "field 'scrollRewardList'", ObservableScrollView.class);
    target.rvTokenProgress = Utils.findRequiredViewAsType(source, R.id.rv_token_progress, "field 'rvTokenProgress'", RecyclerView.class);
    target.commonTokenCount = Utils.findRequiredViewAsType(source, R.id.common_token_count, "field 'commonTokenCount'", TVFontLato.class);
    target.ivTokenHighlight = Utils.findRequiredViewAsType(source, R.id.token_highlight, "field 'ivTokenHighlight'", ImageView.class);
    target.ivRedeem = Utils.findRequiredViewAsType(source, R.id.redeem, "field 'ivRedeem'", ImageView.class);
    target.avatarCircleImageView = Utils.findRequiredViewAsType(source, R.id.fragment_profile_avatar, "field 'avatarCircleImageView'", ImageView.class);
    target.nameTvFontLato = Utils.findRequiredViewAsType(source, R.id.fragment_profile_name, "field 'nameTvFontLato'", TextView.class);
    target.creditsTvFontLato = Utils.findRequiredViewAsType(source, R.id.fragment_profile_credits, "field 'creditsTvFontLato'", TextView.class);
    target.editImageView = Utils.findRequiredViewAsType(source, R.id.fragment_profile_edit, "field 'editImageView'", TextView.class);
    target.mLayoutLoggedIn = Utils.findRequiredViewAsType(source, R.id.layout_logged_in, "field 'mLayoutLoggedIn'", ViewGroup.class);
    target.layoutFrag = Utils.findRequiredViewAsType(source, R.id.layout_frag_rewards, "field 'layoutFrag'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // A local copy keeps the fragment reachable while this.target is reset and its fields are
    // nulled.
    FragTabProfile target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRewardList = null;
    target.scrollRewardList = null;
    target.rvTokenProgress = null;
    target.commonTokenCount = null;
    target.ivTokenHighlight = null;
    target.ivRedeem = null;
    target.avatarCircleImageView = null;
    target.nameTvFontLato = null;
    target.creditsTvFontLato = null;
    target.editImageView = null;
    target.mLayoutLoggedIn = null;
    target.layoutFrag = null;
  }
}
