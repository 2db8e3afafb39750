/*
 * Inflates layout_recipe_explore and keeps typed references to its views. Both inflate overloads
 * end in bind, which finds every required child by id and hands them to the private constructor,
 * so any instance holds all of its views. A failed lookup makes bind throw a NullPointerException
 * naming the first missing id.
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

public final class LayoutRecipeExploreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctTitle;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ConstraintLayout layoutRootGroupCompany;

  @NonNull
  public final RecyclerView rvRecipe;

  @NonNull
  public final FontTextView tvDescription;

  @NonNull
  public final FontTextView tvGroupName;

  @NonNull
  public final View vDivider;

  private LayoutRecipeExploreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctTitle, @NonNull ImageView ivArrow,
      @NonNull ConstraintLayout layoutRootGroupCompany, @NonNull RecyclerView rvRecipe,
      @NonNull FontTextView tvDescription, @NonNull FontTextView tvGroupName,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.ctTitle = ctTitle;
    this.ivArrow = ivArrow;
    this.layoutRootGroupCompany = layoutRootGroupCompany;
    this.rvRecipe = rvRecipe;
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
  public static LayoutRecipeExploreBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and LayoutInflater does not apply the root's layout_
    // attributes as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecipeExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true inflate would return the
    // parent and bind would then search the wrong view. The parent is still used to build the
    // root's layout params.
    View root = inflater.inflate(R.layout.layout_recipe_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecipeExploreBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, with id still
    // holding the id that was not found.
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

      // The root is reused here without a lookup, and a root that is not a ConstraintLayout fails
      // with ClassCastException.
      ConstraintLayout layoutRootGroupCompany = (ConstraintLayout) rootView;

      id = R.id.rv_recipe;
      RecyclerView rvRecipe = rootView.findViewById(id);
      if (rvRecipe == null) {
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

      return new LayoutRecipeExploreBinding((ConstraintLayout) rootView, ctTitle, ivArrow,
          layoutRootGroupCompany, rvRecipe, tvDescription, tvGroupName, vDivider);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
