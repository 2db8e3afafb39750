/*
 * Binds a FrameLayout-rooted header holding a category menu container, an inner group layout, a
 * progress container and a category name label. bind resolves the four children in a fixed order
 * and stops at the first absent one, so the error names only that ID even when several are
 * missing. Both inflate overloads end in bind, and the constructor is private, so every instance
 * has passed all four checks.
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

public final class GroupProductHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flCategoryMenu;

  @NonNull
  public final FrameLayout layoutRootProductGroup;

  /**
   * Typed as FrameLayout rather than ProgressBar, so the view under progress_bar in this layout
   * must be a FrameLayout or a subclass for the lookup below to succeed.
   */
  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final TVFontLato tvCategoryName;

  private GroupProductHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flCategoryMenu, @NonNull FrameLayout layoutRootProductGroup,
      @NonNull FrameLayout progressBar, @NonNull TVFontLato tvCategoryName) {
    this.rootView = rootView;
    this.flCategoryMenu = flCategoryMenu;
    this.layoutRootProductGroup = layoutRootProductGroup;
    this.progressBar = progressBar;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupProductHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupProductHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.group_product_header, parent, false);
    // Adding is done manually after inflating detached; a true flag requires a non-null parent, or
    // addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupProductHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Example of the ordering: if progress_bar and tv_category_name are both missing, id holds
    // progress_bar when the break happens, so that is the name in the message.
    missingId: {
      id = R.id.fl_category_menu;
      FrameLayout flCategoryMenu = rootView.findViewById(id);
      if (flCategoryMenu == null) {
        break missingId;
      }

      id = R.id.layout_root_product_group;
      FrameLayout layoutRootProductGroup = rootView.findViewById(id);
      if (layoutRootProductGroup == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      FrameLayout progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      TVFontLato tvCategoryName = rootView.findViewById(id);
      if (tvCategoryName == null) {
        break missingId;
      }

      return new GroupProductHeaderBinding((FrameLayout) rootView, flCategoryMenu,
          layoutRootProductGroup, progressBar, tvCategoryName);
    }
    // getResources().getResourceName turns the int ID into "package:id/name" form for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
