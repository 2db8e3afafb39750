/*
 * Binds the category_icon layout. Its FrameLayout root also serves as layoutCategoryIcon and holds
 * an ImageView at iv_category_icon. inflate loads the layout and calls bind, which finds the image
 * view and throws NullPointerException with its resource name if it is absent.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;

public final class CategoryIconBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCategoryIcon;

  /**
   * This is the same object as rootView: bind takes it by casting the root instead of looking it
   * up.
   */
  @NonNull
  public final FrameLayout layoutCategoryIcon;

  private CategoryIconBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCategoryIcon,
      @NonNull FrameLayout layoutCategoryIcon) {
    this.rootView = rootView;
    this.ivCategoryIcon = ivCategoryIcon;
    this.layoutCategoryIcon = layoutCategoryIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent for layout params but does not attach. Attaching is done
    // explicitly, so a null parent cannot be combined with attachToParent true.
    View root = inflater.inflate(R.layout.category_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_category_icon;
      ImageView ivCategoryIcon = rootView.findViewById(id);
      if (ivCategoryIcon == null) {
        break missingId;
      }

      // This cast runs only after iv_category_icon is found, so a root that is not a FrameLayout
      // fails with ClassCastException rather than reporting a missing id.
      FrameLayout layoutCategoryIcon = (FrameLayout) rootView;

      return new CategoryIconBinding((FrameLayout) rootView, ivCategoryIcon, layoutCategoryIcon);
    }
    // The only way here is a failed iv_category_icon lookup, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
