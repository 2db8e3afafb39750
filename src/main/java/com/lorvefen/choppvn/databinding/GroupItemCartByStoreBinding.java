/*
 * Binds the group_item_cart_by_store layout: a RelativeLayout root with one required text view,
 * tv_store_name. inflate builds the tree, and bind finds that view once and stores it.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class GroupItemCartByStoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TVFontLato tvStoreName;

  private GroupItemCartByStoreBinding(@NonNull RelativeLayout rootView,
      @NonNull TVFontLato tvStoreName) {
    this.rootView = rootView;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupItemCartByStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupItemCartByStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root layout parameters suited to that
    // parent without adding it. Adding happens only when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.group_item_cart_by_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupItemCartByStoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_store_name;
      TVFontLato tvStoreName = rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      // The lookup succeeded here. The root must be a RelativeLayout, or the cast throws
      // ClassCastException.
      return new GroupItemCartByStoreBinding((RelativeLayout) rootView, tvStoreName);
    }
    // Reached only through the break, so the message always names tv_store_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
