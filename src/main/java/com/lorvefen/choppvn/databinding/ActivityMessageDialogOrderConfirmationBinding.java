/*
 * Binds the activity_message_dialog_order_confirmation layout, whose root is a LinearLayout. It
 * holds two LinearLayouts used as the call and chat controls, a ButtonFontLato share button and
 * three TVFontLato text views. Both inflate overloads finish in bind, which finds each of the six
 * views by id in declaration order. The first missing one ends the search with a
 * NullPointerException naming its resource.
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
import com.lorvefen.choppvn.gui.customview.ButtonFontLato;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class ActivityMessageDialogOrderConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout rather than a button; the element with id btn_call must be a
   * LinearLayout, or assigning the lookup result in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout btnCall;

  /**
   * Same rule as btnCall: the btn_chat element must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout btnChat;

  @NonNull
  public final ButtonFontLato btnShare;

  @NonNull
  public final TVFontLato referMessageTextView;

  @NonNull
  public final TVFontLato tvHelp;

  @NonNull
  public final TVFontLato tvInviteFriends;

  private ActivityMessageDialogOrderConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnCall, @NonNull LinearLayout btnChat,
      @NonNull ButtonFontLato btnShare, @NonNull TVFontLato referMessageTextView,
      @NonNull TVFontLato tvHelp, @NonNull TVFontLato tvInviteFriends) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnChat = btnChat;
    this.btnShare = btnShare;
    this.referMessageTextView = referMessageTextView;
    this.tvHelp = tvHelp;
    this.tvInviteFriends = tvInviteFriends;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageDialogOrderConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageDialogOrderConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent only supplies layout params. The manual
    // addView below throws a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_message_dialog_order_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageDialogOrderConfirmationBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the exception path below knows which id failed.
    int id;
    missingId: {
      id = R.id.btn_call;
      LinearLayout btnCall = rootView.findViewById(id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btn_chat;
      LinearLayout btnChat = rootView.findViewById(id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ButtonFontLato btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.refer_message_text_view;
      TVFontLato referMessageTextView = rootView.findViewById(id);
      if (referMessageTextView == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TVFontLato tvHelp = rootView.findViewById(id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_invite_friends;
      TVFontLato tvInviteFriends = rootView.findViewById(id);
      if (tvInviteFriends == null) {
        break missingId;
      }

      // Reached only once all six lookups succeed; casting the root fails with ClassCastException
      // if it is not a LinearLayout.
      return new ActivityMessageDialogOrderConfirmationBinding((LinearLayout) rootView, btnCall,
          btnChat, btnShare, referMessageTextView, tvHelp, tvInviteFriends);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
