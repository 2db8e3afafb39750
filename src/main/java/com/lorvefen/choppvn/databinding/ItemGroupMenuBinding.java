/*
 * Gives typed access to the views of one item_group_menu layout: a LinearLayout root and a
 * TVFontLato. inflate builds the tree and passes it to bind. bind uses the root itself as
 * groupItemViewRoot and needs one child lookup.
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

public final class ItemGroupMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout groupItemViewRoot;

  @NonNull
  public final TVFontLato tvGroupName;

  private ItemGroupMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout groupItemViewRoot, @NonNull TVFontLato tvGroupName) {
    this.rootView = rootView;
    this.groupItemViewRoot = groupItemViewRoot;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled below rather than by the inflater, so the layout root is returned
    // for bind.
    View root = inflater.inflate(R.layout.item_group_menu, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // groupItemViewRoot is the same object as rootView. A root of another type throws
      // ClassCastException rather than the missing-view error.
      LinearLayout groupItemViewRoot = (LinearLayout) rootView;

      id = R.id.tv_group_name;
      TVFontLato tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      return new ItemGroupMenuBinding((LinearLayout) rootView, groupItemViewRoot, tvGroupName);
    }
    // This is reached only when tv_group_name is missing, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
