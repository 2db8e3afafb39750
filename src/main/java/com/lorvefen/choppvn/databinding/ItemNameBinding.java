/*
 * Binds the item_name layout: a ConstraintLayout root with a FontTextView for the group name and a
 * plain View named under_line. inflate creates the tree and passes it to bind. bind resolves both
 * children, returning a binding with non-null fields or throwing with the name of the first id it
 * could not find.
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

public final class ItemNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView tvNameGroup;

  @NonNull
  public final View underLine;

  private ItemNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView tvNameGroup, @NonNull View underLine) {
    this.rootView = rootView;
    this.tvNameGroup = tvNameGroup;
    this.underLine = underLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. Attaching happens through addView when attachToParent
    // is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNameBinding bind(@NonNull View rootView) {
    int id;
    // tv_name_group is checked before under_line, so the message names tv_name_group whenever both
    // are missing.
    missingId: {
      id = R.id.tv_name_group;
      FontTextView tvNameGroup = rootView.findViewById(id);
      if (tvNameGroup == null) {
        break missingId;
      }

      id = R.id.under_line;
      // underLine is typed as View, so any view class carrying this id is accepted without a cast
      // failure.
      View underLine = rootView.findViewById(id);
      if (underLine == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout runs after both lookups and throws ClassCastException
      // for any other root type.
      return new ItemNameBinding((ConstraintLayout) rootView, tvNameGroup, underLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
