/*
 * Gives typed access to the four required children of the item_order_confirm_alias layout, which
 * has a ConstraintLayout root. inflate builds the view tree and passes it to bind, and bind can
 * also wrap a tree inflated elsewhere. bind throws a NullPointerException naming the first id it
 * cannot find, so a returned binding has no null fields.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.FontTextView;

public final class ItemOrderConfirmAliasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctAlias;

  @NonNull
  public final ConstraintLayout ctInfo;

  @NonNull
  public final FontTextView tvOrderAlias;

  @NonNull
  public final FontTextView tvTitle;

  private ItemOrderConfirmAliasBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctAlias, @NonNull ConstraintLayout ctInfo,
      @NonNull FontTextView tvOrderAlias, @NonNull FontTextView tvTitle) {
    this.rootView = rootView;
    this.ctAlias = ctAlias;
    this.ctInfo = ctInfo;
    this.tvOrderAlias = tvOrderAlias;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderConfirmAliasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderConfirmAliasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. It receives the child only when attachToParent
    // is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.item_order_confirm_alias, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderConfirmAliasBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declared order, starting with ct_alias. findViewById also searches nested
    // descendants, so these views may sit at any depth under the root. A view found under an id
    // but of another class throws ClassCastException at its assignment.
    missingId: {
      id = R.id.ct_alias;
      ConstraintLayout ctAlias = rootView.findViewById(id);
      if (ctAlias == null) {
        break missingId;
      }

      id = R.id.ct_info;
      ConstraintLayout ctInfo = rootView.findViewById(id);
      if (ctInfo == null) {
        break missingId;
      }

      id = R.id.tv_order_alias;
      FontTextView tvOrderAlias = rootView.findViewById(id);
      if (tvOrderAlias == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FontTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemOrderConfirmAliasBinding((ConstraintLayout) rootView, ctAlias, ctInfo,
          tvOrderAlias, tvTitle);
    }
    // getResourceName throws Resources.NotFoundException instead if id has no name in these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
