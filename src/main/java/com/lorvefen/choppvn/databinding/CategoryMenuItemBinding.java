/*
 * Wraps the category_menu_item layout, a LinearLayout root with an icon image and a name label, in
 * an object holding typed references to those views. Both inflate overloads build the view tree
 * and pass it to bind. bind finds each child by ID and throws a NullPointerException naming the
 * first ID it cannot find; bind can also be called on a tree inflated elsewhere.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class CategoryMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes the one cast root for both constructor
   * parameters.
   */
  @NonNull
  public final LinearLayout categoryItemViewRoot;

  @NonNull
  public final ImageView ivCategoryIcon;

  @NonNull
  public final TVFontLato tvCategoryName;

  private CategoryMenuItemBinding(@NonNull LinearLayout rootView,
                                  @NonNull LinearLayout categoryItemViewRoot,
                                  @NonNull ImageView ivCategoryIcon,
                                  @NonNull TVFontLato tvCategoryName) {
    this.rootView = rootView;
    this.categoryItemViewRoot = categoryItemViewRoot;
    this.ivCategoryIcon = ivCategoryIcon;
    this.tvCategoryName = tvCategoryName;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root itself and a non-null
    // parent only supplies layout parameters; with attachToParent true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.category_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryMenuItemBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException rather than the missing-ID error.
    LinearLayout __root = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.iv_category_icon;
      ImageView ivCategoryIcon = rootView.findViewById(id);
      if (ivCategoryIcon == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      TVFontLato tvCategoryName = rootView.findViewById(id);
      if (tvCategoryName == null) {
        break missingId;
      }

      return new CategoryMenuItemBinding((LinearLayout) rootView, __root, ivCategoryIcon,
          tvCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
