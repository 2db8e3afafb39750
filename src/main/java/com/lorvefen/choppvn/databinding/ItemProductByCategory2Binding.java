/*
 * Lets callers reach the views of the item_product_by_category_2 layout, whose root is a
 * LinearLayout, through typed fields: a plain View and three FrameLayouts found by ID. Either
 * inflate overload inflates the layout and hands the root to bind. bind casts the root, then looks
 * up each child ID in order and builds the binding only if all of them are found. Otherwise it
 * throws with the resource name of the first absent ID.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;

public final class ItemProductByCategory2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by ID: bind fills it with the root itself, so it and getRoot() return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutRootChild;

  /**
   * Held as a plain View, so whatever view class carries this ID is accepted without a cast
   * failure.
   */
  @NonNull
  public final View viewFooterOfEachGroup;

  @NonNull
  public final FrameLayout viewProductLeft;

  @NonNull
  public final FrameLayout viewProductRight;

  @NonNull
  public final FrameLayout viewProductRightSeeAll;

  private ItemProductByCategory2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutRootChild, @NonNull View viewFooterOfEachGroup,
      @NonNull FrameLayout viewProductLeft, @NonNull FrameLayout viewProductRight,
      @NonNull FrameLayout viewProductRightSeeAll) {
    this.rootView = rootView;
    this.layoutRootChild = layoutRootChild;
    this.viewFooterOfEachGroup = viewFooterOfEachGroup;
    this.viewProductLeft = viewProductLeft;
    this.viewProductRight = viewProductRight;
    this.viewProductRightSeeAll = viewProductRightSeeAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductByCategory2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductByCategory2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the result is the layout root; a non-null parent
    // only supplies its layout params. Attaching follows below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_product_by_category_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductByCategory2Binding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any missing ID is reported.
      LinearLayout layoutRootChild = (LinearLayout) rootView;

      id = R.id.view_footer_of_each_group;
      View viewFooterOfEachGroup = rootView.findViewById(id);
      if (viewFooterOfEachGroup == null) {
        break missingId;
      }

      id = R.id.view_product_left;
      FrameLayout viewProductLeft = rootView.findViewById(id);
      if (viewProductLeft == null) {
        break missingId;
      }

      id = R.id.view_product_right;
      FrameLayout viewProductRight = rootView.findViewById(id);
      if (viewProductRight == null) {
        break missingId;
      }

      id = R.id.view_product_right_see_all;
      FrameLayout viewProductRightSeeAll = rootView.findViewById(id);
      if (viewProductRightSeeAll == null) {
        break missingId;
      }

      return new ItemProductByCategory2Binding((LinearLayout) rootView, layoutRootChild,
          viewFooterOfEachGroup, viewProductLeft, viewProductRight, viewProductRightSeeAll);
    }
    // id still holds the ID whose lookup returned null; for example, R.id.view_product_right when
    // the first two lookups succeed and the third fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
