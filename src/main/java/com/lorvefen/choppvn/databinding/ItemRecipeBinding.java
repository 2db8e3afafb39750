/*
 * Wraps the item_recipe layout, whose root is a LinearLayout, in typed fields. inflate builds the
 * tree and passes its root to bind, which finds each required child by id and hands them to the
 * private constructor. bind throws a NullPointerException naming the first id it cannot find, so
 * an instance exists only when every looked-up view was present. The root is reachable both
 * through getRoot() and through itemRoot, which hold the same object.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.ImageCollection;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class ItemRecipeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageCollection imgRecipe;

  @NonNull
  public final ImageView imgSeeAll;

  @NonNull
  public final LinearLayout itemCollection;

  /**
   * Same object as rootView: bind assigns it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final LinearLayout itemSeeAll;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Found by id among the root's descendants, unlike itemRoot, so it is a separate view from the
   * root of this binding.
   */
  @NonNull
  public final FrameLayout layoutRootCollectionItem;

  @NonNull
  public final FrameLayout loadMoreProgressBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TVFontLato tvAuthor;

  @NonNull
  public final TVFontLato tvPeople;

  @NonNull
  public final TVFontLato tvRecipeName;

  @NonNull
  public final TVFontLato tvSeeAll;

  @NonNull
  public final TVFontLato tvTime;

  /**
   * Called only from bind after all lookups succeed; arguments are positional and several share a
   * type, so their order must match the parameter list.
   */
  private ItemRecipeBinding(@NonNull LinearLayout rootView, @NonNull ImageCollection imgRecipe,
      @NonNull ImageView imgSeeAll, @NonNull LinearLayout itemCollection,
      @NonNull LinearLayout itemRoot, @NonNull LinearLayout itemSeeAll, @NonNull ImageView ivPlay,
      @NonNull FrameLayout layoutRootCollectionItem, @NonNull FrameLayout loadMoreProgressBar,
      @NonNull ProgressBar progressBar, @NonNull TVFontLato tvAuthor, @NonNull TVFontLato tvPeople,
      @NonNull TVFontLato tvRecipeName, @NonNull TVFontLato tvSeeAll, @NonNull TVFontLato tvTime) {
    this.rootView = rootView;
    this.imgRecipe = imgRecipe;
    this.imgSeeAll = imgSeeAll;
    this.itemCollection = itemCollection;
    this.itemRoot = itemRoot;
    this.itemSeeAll = itemSeeAll;
    this.ivPlay = ivPlay;
    this.layoutRootCollectionItem = layoutRootCollectionItem;
    this.loadMoreProgressBar = loadMoreProgressBar;
    this.progressBar = progressBar;
    this.tvAuthor = tvAuthor;
    this.tvPeople = tvPeople;
    this.tvRecipeName = tvRecipeName;
    this.tvSeeAll = tvSeeAll;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when a parent is given, so the parent only supplies
   * layout params, then attaches manually. attachToParent true with a null parent fails at
   * addView.
   */
  @NonNull
  public static ItemRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in the order written. For example, a layout that has img_recipe but lacks
   * img_see_all leaves id equal to R.id.img_see_all, and the throw below reports that name;
   * item_collection and later ids are never searched.
   */
  @NonNull
  public static ItemRecipeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_recipe;
      ImageCollection imgRecipe = rootView.findViewById(id);
      if (imgRecipe == null) {
        break missingId;
      }

      id = R.id.img_see_all;
      ImageView imgSeeAll = rootView.findViewById(id);
      if (imgSeeAll == null) {
        break missingId;
      }

      id = R.id.item_collection;
      LinearLayout itemCollection = rootView.findViewById(id);
      if (itemCollection == null) {
        break missingId;
      }

      // The root is cast only after the first three lookups succeed, so a root that is not a
      // LinearLayout, with those three children present, raises ClassCastException instead of the
      // missing-view exception.
      LinearLayout itemRoot = (LinearLayout) rootView;

      id = R.id.item_see_all;
      LinearLayout itemSeeAll = rootView.findViewById(id);
      if (itemSeeAll == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.layout_root_collection_item;
      FrameLayout layoutRootCollectionItem = rootView.findViewById(id);
      if (layoutRootCollectionItem == null) {
        break missingId;
      }

      id = R.id.load_more_progress_bar;
      FrameLayout loadMoreProgressBar = rootView.findViewById(id);
      if (loadMoreProgressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TVFontLato tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_people;
      TVFontLato tvPeople = rootView.findViewById(id);
      if (tvPeople == null) {
        break missingId;
      }

      id = R.id.tv_recipe_name;
      TVFontLato tvRecipeName = rootView.findViewById(id);
      if (tvRecipeName == null) {
        break missingId;
      }

      id = R.id.tv_see_all;
      TVFontLato tvSeeAll = rootView.findViewById(id);
      if (tvSeeAll == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TVFontLato tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemRecipeBinding((LinearLayout) rootView, imgRecipe, imgSeeAll, itemCollection,
          itemRoot, itemSeeAll, ivPlay, layoutRootCollectionItem, loadMoreProgressBar, progressBar,
          tvAuthor, tvPeople, tvRecipeName, tvSeeAll, tvTime);
    }
    // Each break follows straight after an id is assigned and searched, so id here is the value
    // whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
