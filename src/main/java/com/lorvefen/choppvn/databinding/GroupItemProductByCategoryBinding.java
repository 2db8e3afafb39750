/*
 * Binds the group_item_product_by_category layout: a FrameLayout root with four required
 * descendants, found by id in a fixed order and held in final fields. Binding fails with an
 * exception naming the first descendant that is absent.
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

public final class GroupItemProductByCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flCategoryMenu;

  /**
   * Found by id like the other descendants. Because findViewById also matches the view it is
   * called on, this can be the root itself if the root carries that id.
   */
  @NonNull
  public final FrameLayout layoutRootProductGroup;

  /**
   * The progress_bar id must resolve to a FrameLayout or a subclass, since that is this field's
   * type. Any other view class fails with ClassCastException during bind.
   */
  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final TVFontLato tvCategoryName;

  private GroupItemProductByCategoryBinding(@NonNull FrameLayout rootView,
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
  public static GroupItemProductByCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupItemProductByCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.group_item_product_by_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupItemProductByCategoryBinding bind(@NonNull View rootView) {
    // Updated before each search, so after a break it holds the id that returned null. For
    // example, if progress_bar and tv_category_name are both absent, progress_bar is reported.
    int id;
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

      // Reached only when all four lookups succeeded. The cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new GroupItemProductByCategoryBinding((FrameLayout) rootView, flCategoryMenu,
          layoutRootProductGroup, progressBar, tvCategoryName);
    }
    // getResourceName converts the failed id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
