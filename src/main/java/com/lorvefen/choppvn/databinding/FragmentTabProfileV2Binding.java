/*
 * Binds the fragment_tab_profile_v2 layout, whose root is a ConstraintLayout. inflate builds the
 * tree from that resource, and bind searches twenty-two descendants by id in a fixed order,
 * storing each in a final field. The root itself is also kept as layoutLoggedIn, so that field and
 * getRoot return the same object. The first lookup that returns null stops binding and an
 * exception names that view, so a returned binding never has a null field.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentTabProfileV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctName;

  @NonNull
  public final FrameLayout flRice;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivHighlight;

  @NonNull
  public final ImageView ivRedeem;

  /**
   * bind assigns the root view here rather than a descendant found by id.
   */
  @NonNull
  public final ConstraintLayout layoutLoggedIn;

  @NonNull
  public final LinearLayout llNotification;

  @NonNull
  public final SwitchCompat switchNotification;

  @NonNull
  public final TVFontLato tvAbout;

  @NonNull
  public final TVFontLato tvContact;

  @NonNull
  public final TVFontLato tvCredit;

  @NonNull
  public final TVFontLato tvCreditValue;

  @NonNull
  public final TVFontLato tvEdit;

  @NonNull
  public final TVFontLato tvInviteFriends;

  @NonNull
  public final TVFontLato tvLanguage;

  @NonNull
  public final TVFontLato tvName;

  @NonNull
  public final TVFontLato tvRequestProduct;

  @NonNull
  public final TVFontLato tvRice;

  @NonNull
  public final TVFontLato tvRiceValue;

  /**
   * These four fields are typed only as View, so bind accepts any view class for their ids.
   * Callers need a cast to use widget-specific methods on them.
   */
  @NonNull
  public final View vDump;

  @NonNull
  public final View vLineBottom;

  @NonNull
  public final View vLineMid;

  @NonNull
  public final View vLineTop;

  /**
   * Private, so instances come only from bind. The argument order must match the call at the end
   * of bind. Many parameters share the TVFontLato type, so swapping two of them there would still
   * compile but would wire the wrong views to the fields.
   */
  private FragmentTabProfileV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctName, @NonNull FrameLayout flRice,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivHighlight,
      @NonNull ImageView ivRedeem, @NonNull ConstraintLayout layoutLoggedIn,
      @NonNull LinearLayout llNotification, @NonNull SwitchCompat switchNotification,
      @NonNull TVFontLato tvAbout, @NonNull TVFontLato tvContact, @NonNull TVFontLato tvCredit,
      @NonNull TVFontLato tvCreditValue, @NonNull TVFontLato tvEdit,
      @NonNull TVFontLato tvInviteFriends, @NonNull TVFontLato tvLanguage,
      @NonNull TVFontLato tvName, @NonNull TVFontLato tvRequestProduct, @NonNull TVFontLato tvRice,
      @NonNull TVFontLato tvRiceValue, @NonNull View vDump, @NonNull View vLineBottom,
      @NonNull View vLineMid, @NonNull View vLineTop) {
    this.rootView = rootView;
    this.ctName = ctName;
    this.flRice = flRice;
    this.ivAvatar = ivAvatar;
    this.ivHighlight = ivHighlight;
    this.ivRedeem = ivRedeem;
    this.layoutLoggedIn = layoutLoggedIn;
    this.llNotification = llNotification;
    this.switchNotification = switchNotification;
    this.tvAbout = tvAbout;
    this.tvContact = tvContact;
    this.tvCredit = tvCredit;
    this.tvCreditValue = tvCreditValue;
    this.tvEdit = tvEdit;
    this.tvInviteFriends = tvInviteFriends;
    this.tvLanguage = tvLanguage;
    this.tvName = tvName;
    this.tvRequestProduct = tvRequestProduct;
    this.tvRice = tvRice;
    this.tvRiceValue = tvRiceValue;
    this.vDump = vDump;
    this.vLineBottom = vLineBottom;
    this.vLineMid = vLineMid;
    this.vLineTop = vLineTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabProfileV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabProfileV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only provides layout parameters. When attachToParent is true the root is
    // added afterwards, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_tab_profile_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabProfileV2Binding bind(@NonNull View rootView) {
    // id tracks the last searched resource. For example, if both tv_credit and v_line_top are
    // absent, the search stops at tv_credit, the tenth lookup, and the message names it.
    // v_line_top is never searched.
    int id;
    missingId: {
      id = R.id.ct_name;
      ConstraintLayout ctName = rootView.findViewById(id);
      if (ctName == null) {
        break missingId;
      }

      id = R.id.fl_rice;
      FrameLayout flRice = rootView.findViewById(id);
      if (flRice == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // The generic findViewById result is cast on assignment, so a view of another class under
      // this id fails with ClassCastException rather than the missing-view message. The same holds
      // for every typed lookup here.
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_highlight;
      ImageView ivHighlight = rootView.findViewById(id);
      if (ivHighlight == null) {
        break missingId;
      }

      id = R.id.iv_redeem;
      ImageView ivRedeem = rootView.findViewById(id);
      if (ivRedeem == null) {
        break missingId;
      }

      // No lookup or null check is needed for the root. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      ConstraintLayout layoutLoggedIn = (ConstraintLayout) rootView;

      id = R.id.ll_notification;
      LinearLayout llNotification = rootView.findViewById(id);
      if (llNotification == null) {
        break missingId;
      }

      id = R.id.switch_notification;
      SwitchCompat switchNotification = rootView.findViewById(id);
      if (switchNotification == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TVFontLato tvAbout = rootView.findViewById(id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TVFontLato tvContact = rootView.findViewById(id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_credit;
      TVFontLato tvCredit = rootView.findViewById(id);
      if (tvCredit == null) {
        break missingId;
      }

      id = R.id.tv_credit_value;
      TVFontLato tvCreditValue = rootView.findViewById(id);
      if (tvCreditValue == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TVFontLato tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_invite_friends;
      TVFontLato tvInviteFriends = rootView.findViewById(id);
      if (tvInviteFriends == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TVFontLato tvLanguage = rootView.findViewById(id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TVFontLato tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_request_product;
      TVFontLato tvRequestProduct = rootView.findViewById(id);
      if (tvRequestProduct == null) {
        break missingId;
      }

      id = R.id.tv_rice;
      TVFontLato tvRice = rootView.findViewById(id);
      if (tvRice == null) {
        break missingId;
      }

      id = R.id.tv_rice_value;
      TVFontLato tvRiceValue = rootView.findViewById(id);
      if (tvRiceValue == null) {
        break missingId;
      }

      // Plain View lookups only require that the id exists, since any view class satisfies the
      // type.
      id = R.id.v_dump;
      View vDump = rootView.findViewById(id);
      if (vDump == null) {
        break missingId;
      }

      id = R.id.v_line_bottom;
      View vLineBottom = rootView.findViewById(id);
      if (vLineBottom == null) {
        break missingId;
      }

      id = R.id.v_line_mid;
      View vLineMid = rootView.findViewById(id);
      if (vLineMid == null) {
        break missingId;
      }

      id = R.id.v_line_top;
      View vLineTop = rootView.findViewById(id);
      if (vLineTop == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly, with layoutLoggedIn receiving
      // the same root as the first argument.
      return new FragmentTabProfileV2Binding((ConstraintLayout) rootView, ctName, flRice, ivAvatar,
          ivHighlight, ivRedeem, layoutLoggedIn, llNotification, switchNotification, tvAbout,
          tvContact, tvCredit, tvCreditValue, tvEdit, tvInviteFriends, tvLanguage, tvName,
          tvRequestProduct, tvRice, tvRiceValue, vDump, vLineBottom, vLineMid, vLineTop);
    }
    // Reached only through a break. The name comes from the id set just before the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
