/*
 * Wraps the item_recipe_explore layout, a LinearLayout root holding a RecyclerView and a
 * TVFontLato, in typed fields. inflate builds the tree and passes the root to bind, which casts
 * the root, finds the two children by id, and throws a NullPointerException naming the first one
 * that is missing.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class ItemRecipeExploreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root by a cast, not a lookup.
   */
  @NonNull
  public final LinearLayout layoutRootGroupCompany;

  @NonNull
  public final RecyclerView rvRecipe;

  @NonNull
  public final TVFontLato tvRecipeName;

  private ItemRecipeExploreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutRootGroupCompany, @NonNull RecyclerView rvRecipe,
      @NonNull TVFontLato tvRecipeName) {
    this.rootView = rootView;
    this.layoutRootGroupCompany = layoutRootGroupCompany;
    this.rvRecipe = rvRecipe;
    this.tvRecipeName = tvRecipeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecipeExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecipeExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params; attaching is
    // done below, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.item_recipe_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecipeExploreBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type fails with
      // ClassCastException even when both children exist.
      LinearLayout layoutRootGroupCompany = (LinearLayout) rootView;

      id = R.id.rv_recipe;
      RecyclerView rvRecipe = rootView.findViewById(id);
      if (rvRecipe == null) {
        break missingId;
      }

      id = R.id.tv_recipe_name;
      TVFontLato tvRecipeName = rootView.findViewById(id);
      if (tvRecipeName == null) {
        break missingId;
      }

      return new ItemRecipeExploreBinding((LinearLayout) rootView, layoutRootGroupCompany, rvRecipe,
          tvRecipeName);
    }
    // Only rv_recipe or tv_recipe_name can be reported here, since the root itself is never looked
    // up by id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
