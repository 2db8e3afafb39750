/*
 * Binds the item_category layout, a FrameLayout root with one TVFontLato child. The root is
 * exposed both through getRoot and as itemCategoryLayout. bind casts the root first, then looks up
 * item_category_name, and throws a NullPointerException naming it if it is absent.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout itemCategoryLayout;

  @NonNull
  public final TVFontLato itemCategoryName;

  private ItemCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout itemCategoryLayout, @NonNull TVFontLato itemCategoryName) {
    this.rootView = rootView;
    this.itemCategoryLayout = itemCategoryLayout;
    this.itemCategoryName = itemCategoryName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID set, for the error below.
    int id;
    missingId: {
      // The cast comes before any id is set. A root of another type throws ClassCastException
      // here, and the missing-view path can only be reached from the lookup below, which assigns
      // id first.
      FrameLayout itemCategoryLayout = (FrameLayout) rootView;

      id = R.id.item_category_name;
      TVFontLato itemCategoryName = rootView.findViewById(id);
      if (itemCategoryName == null) {
        break missingId;
      }

      // rootView and itemCategoryLayout receive the same reference.
      return new ItemCategoryBinding((FrameLayout) rootView, itemCategoryLayout, itemCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
