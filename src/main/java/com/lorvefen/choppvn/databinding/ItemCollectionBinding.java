/*
 * Binds the item_collection layout, whose root is a LinearLayout, exposing eleven child views plus
 * the root itself as final fields. Both inflate paths end in bind. bind finds each child by ID in
 * a fixed order, takes the root by cast for itemRoot, and builds the object only if every lookup
 * returns a view. The first absent child ends the lookups with a NullPointerException naming its
 * resource, so no instance holds a null field.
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

public final class ItemCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageCollection imgProduct;

  @NonNull
  public final ImageView imgSeeAll;

  @NonNull
  public final LinearLayout itemCollection;

  /**
   * Same object as rootView, filled by casting the root in bind rather than by lookup.
   */
  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final LinearLayout itemSeeAll;

  @NonNull
  public final ImageView ivPlayVideo;

  @NonNull
  public final FrameLayout layoutRootCollectionItem;

  /**
   * Declared as a FrameLayout, not a ProgressBar. The separate progressBar field holds the
   * ProgressBar view.
   */
  @NonNull
  public final FrameLayout loadMoreProgressBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TVFontLato tvAuthor;

  @NonNull
  public final TVFontLato tvCollectionName;

  @NonNull
  public final TVFontLato tvSeeAll;

  private ItemCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageCollection imgProduct, @NonNull ImageView imgSeeAll,
      @NonNull LinearLayout itemCollection, @NonNull LinearLayout itemRoot,
      @NonNull LinearLayout itemSeeAll, @NonNull ImageView ivPlayVideo,
      @NonNull FrameLayout layoutRootCollectionItem, @NonNull FrameLayout loadMoreProgressBar,
      @NonNull ProgressBar progressBar, @NonNull TVFontLato tvAuthor,
      @NonNull TVFontLato tvCollectionName, @NonNull TVFontLato tvSeeAll) {
    this.rootView = rootView;
    this.imgProduct = imgProduct;
    this.imgSeeAll = imgSeeAll;
    this.itemCollection = itemCollection;
    this.itemRoot = itemRoot;
    this.itemSeeAll = itemSeeAll;
    this.ivPlayVideo = ivPlayVideo;
    this.layoutRootCollectionItem = layoutRootCollectionItem;
    this.loadMoreProgressBar = loadMoreProgressBar;
    this.progressBar = progressBar;
    this.tvAuthor = tvAuthor;
    this.tvCollectionName = tvCollectionName;
    this.tvSeeAll = tvSeeAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so parent only shapes the layout params. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, because it is cast for itemRoot after the first three lookups
   * and again in the constructor call.
   */
  @NonNull
  public static ItemCollectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID set, for the error below.
    int id;
    missingId: {
      id = R.id.img_product;
      ImageCollection imgProduct = rootView.findViewById(id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.img_see_all;
      ImageView imgSeeAll = rootView.findViewById(id);
      if (imgSeeAll == null) {
        break missingId;
      }

      // Looked up by ID under the root, whereas itemRoot below is the root taken directly.
      id = R.id.item_collection;
      LinearLayout itemCollection = rootView.findViewById(id);
      if (itemCollection == null) {
        break missingId;
      }

      // No id is set for this step, because it cannot come back null. A root of another type
      // throws ClassCastException before the remaining eight lookups run.
      LinearLayout itemRoot = (LinearLayout) rootView;

      id = R.id.item_see_all;
      LinearLayout itemSeeAll = rootView.findViewById(id);
      if (itemSeeAll == null) {
        break missingId;
      }

      id = R.id.iv_play_video;
      ImageView ivPlayVideo = rootView.findViewById(id);
      if (ivPlayVideo == null) {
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

      id = R.id.tv_collection_name;
      TVFontLato tvCollectionName = rootView.findViewById(id);
      if (tvCollectionName == null) {
        break missingId;
      }

      id = R.id.tv_see_all;
      TVFontLato tvSeeAll = rootView.findViewById(id);
      if (tvSeeAll == null) {
        break missingId;
      }

      // Returned only when all eleven lookups succeeded. rootView and itemRoot receive the same
      // reference.
      return new ItemCollectionBinding((LinearLayout) rootView, imgProduct, imgSeeAll, itemCollection,
          itemRoot, itemSeeAll, ivPlayVideo, layoutRootCollectionItem, loadMoreProgressBar,
          progressBar, tvAuthor, tvCollectionName, tvSeeAll);
    }
    // Resolves the ID of the first missing view to its resource name, so the message identifies it
    // instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
