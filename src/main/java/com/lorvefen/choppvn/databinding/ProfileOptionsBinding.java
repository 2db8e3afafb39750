/*
 * Binds the profile_options layout, whose root is a ScrollView, to typed fields for ten
 * LinearLayout rows and two SwitchCompat toggles. inflate creates the tree with attachment off,
 * adds it to the parent only when requested, and hands it to bind, which can also be called on a
 * tree inflated elsewhere. bind looks up all twelve children by id in declaration order and
 * returns a binding only when every one is present; otherwise it throws with the resource name of
 * the first id it missed. No field aliases the root here, so the ScrollView is reached only
 * through getRoot.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;

public final class ProfileOptionsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout fragmentProfileChatHead;

  @NonNull
  public final LinearLayout fragmentProfileContactUs;

  @NonNull
  public final LinearLayout fragmentProfileFaqs;

  @NonNull
  public final LinearLayout fragmentProfileInviteFriends;

  @NonNull
  public final LinearLayout fragmentProfileLanguage;

  @NonNull
  public final LinearLayout fragmentProfileNotification;

  @NonNull
  public final LinearLayout fragmentProfileYourOrder;

  /**
   * Found by id like the other rows, not taken from the root, so it is a separate view from
   * getRoot().
   */
  @NonNull
  public final LinearLayout layoutOptions;

  @NonNull
  public final LinearLayout layoutRequestProduct;

  @NonNull
  public final LinearLayout promoCode;

  @NonNull
  public final SwitchCompat switchChatHead;

  @NonNull
  public final SwitchCompat switchNotification;

  /**
   * Private; bind is the only caller, and it passes only views it has null-checked.
   */
  private ProfileOptionsBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout fragmentProfileChatHead,
      @NonNull LinearLayout fragmentProfileContactUs, @NonNull LinearLayout fragmentProfileFaqs,
      @NonNull LinearLayout fragmentProfileInviteFriends,
      @NonNull LinearLayout fragmentProfileLanguage,
      @NonNull LinearLayout fragmentProfileNotification,
      @NonNull LinearLayout fragmentProfileYourOrder, @NonNull LinearLayout layoutOptions,
      @NonNull LinearLayout layoutRequestProduct, @NonNull LinearLayout promoCode,
      @NonNull SwitchCompat switchChatHead, @NonNull SwitchCompat switchNotification) {
    this.rootView = rootView;
    this.fragmentProfileChatHead = fragmentProfileChatHead;
    this.fragmentProfileContactUs = fragmentProfileContactUs;
    this.fragmentProfileFaqs = fragmentProfileFaqs;
    this.fragmentProfileInviteFriends = fragmentProfileInviteFriends;
    this.fragmentProfileLanguage = fragmentProfileLanguage;
    this.fragmentProfileNotification = fragmentProfileNotification;
    this.fragmentProfileYourOrder = fragmentProfileYourOrder;
    this.layoutOptions = layoutOptions;
    this.layoutRequestProduct = layoutRequestProduct;
    this.promoCode = promoCode;
    this.switchChatHead = switchChatHead;
    this.switchNotification = switchNotification;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the result is detached, and the root's layout_ attributes have no parent to make
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the ScrollView root, never the parent.
    View root = inflater.inflate(R.layout.profile_options, parent, false);
    // The parent must be non-null here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileOptionsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Twelve lookups run in fixed order, and id holds the one being tried. With promo_code and
    // switch_notification both missing, promo_code is named.
    missingId: {
      id = R.id.fragment_profile_chat_head;
      LinearLayout fragmentProfileChatHead = rootView.findViewById(id);
      if (fragmentProfileChatHead == null) {
        break missingId;
      }

      id = R.id.fragment_profile_contact_us;
      LinearLayout fragmentProfileContactUs = rootView.findViewById(id);
      if (fragmentProfileContactUs == null) {
        break missingId;
      }

      id = R.id.fragment_profile_faqs;
      LinearLayout fragmentProfileFaqs = rootView.findViewById(id);
      if (fragmentProfileFaqs == null) {
        break missingId;
      }

      id = R.id.fragment_profile_invite_friends;
      LinearLayout fragmentProfileInviteFriends = rootView.findViewById(id);
      if (fragmentProfileInviteFriends == null) {
        break missingId;
      }

      id = R.id.fragment_profile_language;
      LinearLayout fragmentProfileLanguage = rootView.findViewById(id);
      if (fragmentProfileLanguage == null) {
        break missingId;
      }

      id = R.id.fragment_profile_notification;
      LinearLayout fragmentProfileNotification = rootView.findViewById(id);
      if (fragmentProfileNotification == null) {
        break missingId;
      }

      id = R.id.fragment_profile_your_order;
      LinearLayout fragmentProfileYourOrder = rootView.findViewById(id);
      if (fragmentProfileYourOrder == null) {
        break missingId;
      }

      id = R.id.layout_options;
      LinearLayout layoutOptions = rootView.findViewById(id);
      if (layoutOptions == null) {
        break missingId;
      }

      id = R.id.layout_request_product;
      LinearLayout layoutRequestProduct = rootView.findViewById(id);
      if (layoutRequestProduct == null) {
        break missingId;
      }

      id = R.id.promo_code;
      LinearLayout promoCode = rootView.findViewById(id);
      if (promoCode == null) {
        break missingId;
      }

      id = R.id.switch_chat_head;
      // findViewById's result is cast to SwitchCompat on assignment, so a view under this id whose
      // class is outside SwitchCompat's hierarchy throws ClassCastException instead of the
      // missing-id error.
      SwitchCompat switchChatHead = rootView.findViewById(id);
      if (switchChatHead == null) {
        break missingId;
      }

      id = R.id.switch_notification;
      SwitchCompat switchNotification = rootView.findViewById(id);
      if (switchNotification == null) {
        break missingId;
      }

      // The ScrollView cast comes only after every lookup, so a root of another class passes all
      // the lookups and then throws ClassCastException here.
      return new ProfileOptionsBinding((ScrollView) rootView, fragmentProfileChatHead,
          fragmentProfileContactUs, fragmentProfileFaqs, fragmentProfileInviteFriends,
          fragmentProfileLanguage, fragmentProfileNotification, fragmentProfileYourOrder,
          layoutOptions, layoutRequestProduct, promoCode, switchChatHead, switchNotification);
    }
    // getResourceName maps the int id to its package:type/entry name, for example ending in
    // :id/promo_code.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a binding with all twelve views set or this exception; null is never
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
