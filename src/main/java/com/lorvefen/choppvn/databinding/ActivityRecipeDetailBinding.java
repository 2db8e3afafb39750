/*
 * Wraps the activity_recipe_detail layout in a typed holder for its app bar, image pager with its
 * indicator, three recycler lists, sticky scroll view, text views and containers. inflate builds
 * the view tree and hands the root to bind. bind resolves each child by ID and keeps it in a final
 * field. main_content is handled differently: it is the root LinearLayout itself, taken without a
 * search, so mainContent and getRoot() refer to the same view. If any searched ID is absent, bind
 * throws before a holder exists, so callers never see a null field.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.TVFontLato;
import com.lorvefen.choppvn.gui.customview.layout.MyStickyScrollView;
import com.google.android.material.appbar.AppBarLayout;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * Fifteen public views plus the private root are all set once in the constructor. The private
 * constructor leaves bind as the only way to create an instance.
 */
public final class ActivityRecipeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton addAllProduct;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout frameFragmentMain;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final ViewPager pagerImageRecipe;

  @NonNull
  public final RecyclerView rvIngredient;

  @NonNull
  public final RecyclerView rvInstruction;

  @NonNull
  public final RecyclerView rvNameRecipe;

  @NonNull
  public final MyStickyScrollView stickyScroll;

  @NonNull
  public final TVFontLato tvCollectionDescription;

  @NonNull
  public final TVFontLato tvCollectionName;

  @NonNull
  public final TVFontLato tvRecipeAuthor;

  @NonNull
  public final FrameLayout viewIngredients;

  @NonNull
  public final TVFontLato viewInstruction;

  private ActivityRecipeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton addAllProduct, @NonNull AppBarLayout appbar,
      @NonNull FrameLayout frameFragmentMain, @NonNull CirclePageIndicator indicator,
      @NonNull LinearLayout mainContent, @NonNull ViewPager pagerImageRecipe,
      @NonNull RecyclerView rvIngredient, @NonNull RecyclerView rvInstruction,
      @NonNull RecyclerView rvNameRecipe, @NonNull MyStickyScrollView stickyScroll,
      @NonNull TVFontLato tvCollectionDescription, @NonNull TVFontLato tvCollectionName,
      @NonNull TVFontLato tvRecipeAuthor, @NonNull FrameLayout viewIngredients,
      @NonNull TVFontLato viewInstruction) {
    this.rootView = rootView;
    this.addAllProduct = addAllProduct;
    this.appbar = appbar;
    this.frameFragmentMain = frameFragmentMain;
    this.indicator = indicator;
    this.mainContent = mainContent;
    this.pagerImageRecipe = pagerImageRecipe;
    this.rvIngredient = rvIngredient;
    this.rvInstruction = rvInstruction;
    this.rvNameRecipe = rvNameRecipe;
    this.stickyScroll = stickyScroll;
    this.tvCollectionDescription = tvCollectionDescription;
    this.tvCollectionName = tvCollectionName;
    this.tvRecipeAuthor = tvRecipeAuthor;
    this.viewIngredients = viewIngredients;
    this.viewInstruction = viewInstruction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecipeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the returned root has no layout params from a container until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecipeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching happens afterwards
    // through addView, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_recipe_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecipeDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every search, so a break leaves it on the first absent view. The search
    // order is add_all_product, appbar, frame_fragment_main, indicator, then pager_image_recipe
    // through view_instruction.
    missingId: {
      id = R.id.add_all_product;
      ImageButton addAllProduct = rootView.findViewById(id);
      if (addAllProduct == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.frame_fragment_main;
      FrameLayout frameFragmentMain = rootView.findViewById(id);
      if (frameFragmentMain == null) {
        break missingId;
      }

      id = R.id.indicator;
      CirclePageIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      // main_content is the root of this layout, so the root is reused with no lookup and this
      // view can never be reported missing. The cast assumes the root is a LinearLayout.
      LinearLayout mainContent = (LinearLayout) rootView;

      id = R.id.pager_image_recipe;
      ViewPager pagerImageRecipe = rootView.findViewById(id);
      if (pagerImageRecipe == null) {
        break missingId;
      }

      id = R.id.rv_ingredient;
      RecyclerView rvIngredient = rootView.findViewById(id);
      if (rvIngredient == null) {
        break missingId;
      }

      id = R.id.rv_instruction;
      RecyclerView rvInstruction = rootView.findViewById(id);
      if (rvInstruction == null) {
        break missingId;
      }

      id = R.id.rv_name_recipe;
      RecyclerView rvNameRecipe = rootView.findViewById(id);
      if (rvNameRecipe == null) {
        break missingId;
      }

      // findViewById searches every depth below the root, so views nested inside the sticky scroll
      // view or the app bar are found the same way as direct children.
      id = R.id.sticky_scroll;
      MyStickyScrollView stickyScroll = rootView.findViewById(id);
      if (stickyScroll == null) {
        break missingId;
      }

      id = R.id.tv_collection_description;
      TVFontLato tvCollectionDescription = rootView.findViewById(id);
      if (tvCollectionDescription == null) {
        break missingId;
      }

      id = R.id.tv_collection_name;
      TVFontLato tvCollectionName = rootView.findViewById(id);
      if (tvCollectionName == null) {
        break missingId;
      }

      id = R.id.tv_recipe_author;
      TVFontLato tvRecipeAuthor = rootView.findViewById(id);
      if (tvRecipeAuthor == null) {
        break missingId;
      }

      // view_ingredients is bound as a FrameLayout while view_instruction is bound as a
      // TVFontLato. Changing either element's type in the layout requires changing the matching
      // field type here.
      id = R.id.view_ingredients;
      FrameLayout viewIngredients = rootView.findViewById(id);
      if (viewIngredients == null) {
        break missingId;
      }

      id = R.id.view_instruction;
      TVFontLato viewInstruction = rootView.findViewById(id);
      if (viewInstruction == null) {
        break missingId;
      }

      // The root is cast to LinearLayout a second time for the private root field. mainContent and
      // getRoot() therefore return the same object.
      return new ActivityRecipeDetailBinding((LinearLayout) rootView, addAllProduct, appbar,
          frameFragmentMain, indicator, mainContent, pagerImageRecipe, rvIngredient, rvInstruction,
          rvNameRecipe, stickyScroll, tvCollectionDescription, tvCollectionName, tvRecipeAuthor,
          viewIngredients, viewInstruction);
    }
    // Resolves the numeric ID to its full resource name, so the message reads, for example,
    // Missing required view with ID: followed by a name ending in id/rv_instruction.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
