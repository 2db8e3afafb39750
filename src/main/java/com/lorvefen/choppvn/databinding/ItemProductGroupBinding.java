/*
 * Lets callers reach the views of the item_product_group layout, whose root is a LinearLayout,
 * through typed fields: two FrameLayouts, a RecyclerView and a TVFontLato. Unlike
 * ItemProductExploreBinding, the root is not repeated as a separate public field, and the list is
 * looked up as rv_product_list. inflate produces the root and passes it to bind. bind finds every
 * ID or throws naming the first missing one.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class ItemProductGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCategoryMenu;

  @NonNull
  public final FrameLayout layoutListData;

  /**
   * Looked up under rv_product_list; the view carrying that ID must be an androidx RecyclerView,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerView rvProductList;

  @NonNull
  public final TVFontLato tvGroupTitle;

  private ItemProductGroupBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flCategoryMenu, @NonNull FrameLayout layoutListData,
      @NonNull RecyclerView rvProductList, @NonNull TVFontLato tvGroupTitle) {
    this.rootView = rootView;
    this.flCategoryMenu = flCategoryMenu;
    this.layoutListData = layoutListData;
    this.rvProductList = rvProductList;
    this.tvGroupTitle = tvGroupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; any parent only provides layout params
    // until the addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_product_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Lookups run in field order, and id is overwritten each time. For example, with
    // fl_category_menu present and layout_list_data absent, the break leaves id at
    // R.id.layout_list_data.
    missingId: {
      id = R.id.fl_category_menu;
      FrameLayout flCategoryMenu = rootView.findViewById(id);
      if (flCategoryMenu == null) {
        break missingId;
      }

      id = R.id.layout_list_data;
      FrameLayout layoutListData = rootView.findViewById(id);
      if (layoutListData == null) {
        break missingId;
      }

      id = R.id.rv_product_list;
      RecyclerView rvProductList = rootView.findViewById(id);
      if (rvProductList == null) {
        break missingId;
      }

      id = R.id.tv_group_title;
      TVFontLato tvGroupTitle = rootView.findViewById(id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a LinearLayout
      // surfaces as ClassCastException only when every child ID was found.
      return new ItemProductGroupBinding((LinearLayout) rootView, flCategoryMenu, layoutListData,
          rvProductList, tvGroupTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
