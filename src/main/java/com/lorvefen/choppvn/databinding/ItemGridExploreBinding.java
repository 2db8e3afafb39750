/*
 * Gives typed access to the views of one item_grid_explore layout: a LinearLayout root, a
 * RecyclerView and a TVFontLato. inflate builds the tree and hands it to bind. bind reuses the
 * root as layoutRootSlideExplore and looks up the two children in order, failing on the first one
 * that is absent.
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

public final class ItemGridExploreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutRootSlideExplore;

  @NonNull
  public final RecyclerView rvSlide;

  @NonNull
  public final TVFontLato tvSlideName;

  private ItemGridExploreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutRootSlideExplore, @NonNull RecyclerView rvSlide,
      @NonNull TVFontLato tvSlideName) {
    this.rootView = rootView;
    this.layoutRootSlideExplore = layoutRootSlideExplore;
    this.rvSlide = rvSlide;
    this.tvSlideName = tvSlideName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridExploreBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and no parent-based layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the inflated layout root.
    View root = inflater.inflate(R.layout.item_grid_explore, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridExploreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as layoutRootSlideExplore, so both fields point to the same view. This
      // cast runs before id is set, but every break comes after an assignment to id, so id is
      // always set on the error path.
      LinearLayout layoutRootSlideExplore = (LinearLayout) rootView;

      id = R.id.rv_slide;
      RecyclerView rvSlide = rootView.findViewById(id);
      // Missing rv_slide ends the search here, and tv_slide_name is not checked.
      if (rvSlide == null) {
        break missingId;
      }

      id = R.id.tv_slide_name;
      TVFontLato tvSlideName = rootView.findViewById(id);
      if (tvSlideName == null) {
        break missingId;
      }

      return new ItemGridExploreBinding((LinearLayout) rootView, layoutRootSlideExplore, rvSlide,
          tvSlideName);
    }
    // id holds whichever ID failed last, for example R.id.tv_slide_name when only the text view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
