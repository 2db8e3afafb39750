/*
 * Binds the activity_collection_detail layout to typed, non-null fields: an app bar, a fragment
 * frame, a RecyclerViewHeader, an image ViewPager with its CirclePageIndicator, a product list and
 * three TVFontLato views. Instances come only from inflate or bind. inflate builds the view tree
 * and hands its root to bind. bind looks up each required child by id in a fixed order and throws
 * on the first one that is absent. The mainContent field is not looked up: it is the root view
 * itself, so the layout root must be a LinearLayout.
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
import androidx.viewpager.widget.ViewPager;

import com.bartoszlipinski.recyclerviewheader2.RecyclerViewHeader;
import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.TVFontLato;
import com.lorvefen.choppvn.gui.customview.layout.LayoutListIngredientProduct;
import com.google.android.material.appbar.AppBarLayout;
import com.viewpagerindicator.CirclePageIndicator;

public final class ActivityCollectionDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the same object as mainContent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout frameFragmentMain;

  @NonNull
  public final RecyclerViewHeader header;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final LayoutListIngredientProduct lstProduct;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final ViewPager pagerImageProduct;

  @NonNull
  public final TVFontLato tvCollectionAuthor;

  @NonNull
  public final TVFontLato tvCollectionDescription;

  @NonNull
  public final TVFontLato tvCollectionName;

  private ActivityCollectionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FrameLayout frameFragmentMain,
      @NonNull RecyclerViewHeader header, @NonNull CirclePageIndicator indicator,
      @NonNull LayoutListIngredientProduct lstProduct, @NonNull LinearLayout mainContent,
      @NonNull ViewPager pagerImageProduct, @NonNull TVFontLato tvCollectionAuthor,
      @NonNull TVFontLato tvCollectionDescription, @NonNull TVFontLato tvCollectionName) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.frameFragmentMain = frameFragmentMain;
    this.header = header;
    this.indicator = indicator;
    this.lstProduct = lstProduct;
    this.mainContent = mainContent;
    this.pagerImageProduct = pagerImageProduct;
    this.tvCollectionAuthor = tvCollectionAuthor;
    this.tvCollectionDescription = tvCollectionDescription;
    this.tvCollectionName = tvCollectionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing; the caller places getRoot() in its hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, and parent only supplies layout parameters. Attaching is done
    // by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_collection_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectionDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with id naming it.
    int id;
    // Lookups run in field order, so if several views are missing, only the first one in this
    // order is reported.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.frame_fragment_main;
      FrameLayout frameFragmentMain = (FrameLayout) rootView.findViewById(id);
      if (frameFragmentMain == null) {
        break missingId;
      }

      id = R.id.header;
      RecyclerViewHeader header = (RecyclerViewHeader) rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.indicator;
      CirclePageIndicator indicator = (CirclePageIndicator) rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.lst_product;
      LayoutListIngredientProduct lstProduct = (LayoutListIngredientProduct) rootView.findViewById(id);
      if (lstProduct == null) {
        break missingId;
      }

      // No lookup here: the root itself serves as mainContent, and the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout mainContent = (LinearLayout) rootView;

      id = R.id.pager_image_product;
      ViewPager pagerImageProduct = (ViewPager) rootView.findViewById(id);
      if (pagerImageProduct == null) {
        break missingId;
      }

      id = R.id.tv_collection_author;
      TVFontLato tvCollectionAuthor = (TVFontLato) rootView.findViewById(id);
      if (tvCollectionAuthor == null) {
        break missingId;
      }

      id = R.id.tv_collection_description;
      TVFontLato tvCollectionDescription = (TVFontLato) rootView.findViewById(id);
      if (tvCollectionDescription == null) {
        break missingId;
      }

      id = R.id.tv_collection_name;
      TVFontLato tvCollectionName = (TVFontLato) rootView.findViewById(id);
      if (tvCollectionName == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new ActivityCollectionDetailBinding((LinearLayout) rootView, appbar, frameFragmentMain,
          header, indicator, lstProduct, mainContent, pagerImageProduct, tvCollectionAuthor,
          tvCollectionDescription, tvCollectionName);
    }
    // getResourceName gives the full package:type/entry name, so the message names the absent id
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
