/*
 * Binds layout_product_explore: under a ConstraintLayout root, a ConstraintLayout ct_title, an
 * arrow ImageView, a product RecyclerView, two FontTextViews and a divider View. Inflation always
 * goes through bind, which finds the six children by id and reuses the root as
 * layoutRootGroupCompany. bind throws NullPointerException naming the first id it cannot find.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.FontTextView;

public final class LayoutProductExploreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctTitle;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Same object as rootView; it has no separate id lookup.
   */
  @NonNull
  public final ConstraintLayout layoutRootGroupCompany;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final FontTextView tvDescription;

  @NonNull
  public final FontTextView tvGroupName;

  /**
   * Typed as plain View, so any view carrying v_divider passes the check.
   */
  @NonNull
  public final View vDivider;

  private LayoutProductExploreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctTitle, @NonNull ImageView ivArrow,
      @NonNull ConstraintLayout layoutRootGroupCompany, @NonNull RecyclerView rvProduct,
      @NonNull FontTextView tvDescription, @NonNull FontTextView tvGroupName,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.ctTitle = ctTitle;
    this.ivArrow = ivArrow;
    this.layoutRootGroupCompany = layoutRootGroupCompany;
    this.rvProduct = rvProduct;
    this.tvDescription = tvDescription;
    this.tvGroupName = tvGroupName;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets a given parent set the root's layout params; the addView
    // below then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_product_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductExploreBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, each setting id first, so a break leaves id on the view not
    // found. If rv_product is absent, ct_title and iv_arrow were already found, the text views and
    // divider are never searched, and the message names rv_product.
    missingId: {
      id = R.id.ct_title;
      ConstraintLayout ctTitle = rootView.findViewById(id);
      if (ctTitle == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout layoutRootGroupCompany = (ConstraintLayout) rootView;

      id = R.id.rv_product;
      RecyclerView rvProduct = rootView.findViewById(id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.tv_description;
      FontTextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      FontTextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views.
      return new LayoutProductExploreBinding((ConstraintLayout) rootView, ctTitle, ivArrow,
          layoutRootGroupCompany, rvProduct, tvDescription, tvGroupName, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
