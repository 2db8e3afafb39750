/*
 * Binds the item_order_confirm_contact layout, which has a ConstraintLayout root and six required
 * children. Inflation runs through inflate into bind, which checks each id in order and throws at
 * the first one missing. A returned binding exposes every child through a final, non-null field.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.FontTextView;

public final class ItemOrderConfirmContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctContact;

  /**
   * Guideline is a ConstraintLayout helper view, but bind still treats it as required: a layout
   * without gl_center fails to bind.
   */
  @NonNull
  public final Guideline glCenter;

  @NonNull
  public final FontTextView tvCall;

  @NonNull
  public final FontTextView tvChat;

  @NonNull
  public final FontTextView tvHelp;

  /**
   * Typed as plain View, so any view class at v_top passes; only a missing v_top fails.
   */
  @NonNull
  public final View vTop;

  private ItemOrderConfirmContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctContact, @NonNull Guideline glCenter, @NonNull FontTextView tvCall,
      @NonNull FontTextView tvChat, @NonNull FontTextView tvHelp, @NonNull View vTop) {
    this.rootView = rootView;
    this.ctContact = ctContact;
    this.glCenter = glCenter;
    this.tvCall = tvCall;
    this.tvChat = tvChat;
    this.tvHelp = tvHelp;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderConfirmContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderConfirmContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params during inflation; attaching is left to the check below,
    // which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_order_confirm_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderConfirmContactBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so that a break leaves the failing id behind for the error
    // message. Lookups stop at the first missing view.
    missingId: {
      id = R.id.ct_contact;
      ConstraintLayout ctContact = rootView.findViewById(id);
      if (ctContact == null) {
        break missingId;
      }

      id = R.id.gl_center;
      Guideline glCenter = rootView.findViewById(id);
      if (glCenter == null) {
        break missingId;
      }

      id = R.id.tv_call;
      FontTextView tvCall = rootView.findViewById(id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      FontTextView tvChat = rootView.findViewById(id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_help;
      FontTextView tvHelp = rootView.findViewById(id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = rootView.findViewById(id);
      if (vTop == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, but only after all six
      // children were found.
      return new ItemOrderConfirmContactBinding((ConstraintLayout) rootView, ctContact, glCenter,
          tvCall, tvChat, tvHelp, vTop);
    }
    // getResourceName turns the int id into a readable name and throws Resources.NotFoundException
    // if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
