/*
 * Binds the act_add_all_product_recipe layout to typed fields: a FrameLayout root, an
 * AppBarLayout, a LinearLayout, a RecyclerView and a TVFontLato. Callers either use one of the two
 * inflate methods, which inflate the layout and pass its root to bind, or call bind directly on a
 * view tree that already holds the layout. bind looks up each child by id and builds an instance
 * only when all four are found, so every public field is set for the life of the object.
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
import com.google.android.material.appbar.AppBarLayout;

public final class ActAddAllProductRecipeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout frameMain;

  @NonNull
  public final RecyclerView rvIngredient;

  @NonNull
  public final TVFontLato tvCollectionName;

  private ActAddAllProductRecipeBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout frameMain,
      @NonNull RecyclerView rvIngredient, @NonNull TVFontLato tvCollectionName) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.frameMain = frameMain;
    this.rvIngredient = rvIngredient;
    this.tvCollectionName = tvCollectionName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAddAllProductRecipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAddAllProductRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false, so it only supplies layout params
    // and the call returns the layout's own root instead of the parent. Attaching is then done by
    // the addView below, and only when the caller asks for it.
    View root = inflater.inflate(R.layout.act_add_all_product_recipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAddAllProductRecipeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run in a fixed order, and id is reassigned before each one, so after a break it
    // names the first missing view rather than a later one.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.frame_main;
      LinearLayout frameMain = rootView.findViewById(R.id.frame_main);
      if (frameMain == null) {
        break missingId;
      }

      id = R.id.rv_ingredient;
      RecyclerView rvIngredient = rootView.findViewById(R.id.rv_ingredient);
      if (rvIngredient == null) {
        break missingId;
      }

      id = R.id.tv_collection_name;
      TVFontLato tvCollectionName = rootView.findViewById(R.id.tv_collection_name);
      if (tvCollectionName == null) {
        break missingId;
      }

      // This cast works only if the layout's top-level view is a FrameLayout; any other root type
      // throws ClassCastException here.
      return new ActAddAllProductRecipeBinding((FrameLayout) rootView, appbar, frameMain,
          rvIngredient, tvCollectionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
