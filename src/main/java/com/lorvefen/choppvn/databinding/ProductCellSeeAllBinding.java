/*
 * Binds the product_cell_see_all layout, whose root is a SquareFrameLayout, to one image child and
 * one text child held in public final fields. inflate creates the tree and passes it to bind. bind
 * looks up both children and throws a NullPointerException naming the first absent ID, so a
 * returned binding has no null fields.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.SquareFrameLayout;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class ProductCellSeeAllBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final ImageView imgSeeAll;

  @NonNull
  public final SquareFrameLayout layoutRootSeeAllItem;

  @NonNull
  public final TVFontLato tvSeeAll;

  private ProductCellSeeAllBinding(@NonNull SquareFrameLayout rootView,
      @NonNull ImageView imgSeeAll, @NonNull SquareFrameLayout layoutRootSeeAllItem,
      @NonNull TVFontLato tvSeeAll) {
    this.rootView = rootView;
    this.imgSeeAll = imgSeeAll;
    this.layoutRootSeeAllItem = layoutRootSeeAllItem;
    this.tvSeeAll = tvSeeAll;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductCellSeeAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductCellSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root by hand only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.product_cell_see_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductCellSeeAllBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img_see_all;
      ImageView imgSeeAll = rootView.findViewById(id);
      if (imgSeeAll == null) {
        break missingId;
      }

      // The root fills layoutRootSeeAllItem directly, so it is the same object getRoot returns.
      // The cast throws ClassCastException if the view passed to bind is not a SquareFrameLayout.
      SquareFrameLayout layoutRootSeeAllItem = (SquareFrameLayout) rootView;

      id = R.id.tv_see_all;
      TVFontLato tvSeeAll = rootView.findViewById(id);
      if (tvSeeAll == null) {
        break missingId;
      }

      return new ProductCellSeeAllBinding((SquareFrameLayout) rootView, imgSeeAll,
          layoutRootSeeAllItem, tvSeeAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
