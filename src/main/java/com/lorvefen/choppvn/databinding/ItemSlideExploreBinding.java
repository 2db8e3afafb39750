/*
 * Binds the item_slide_explore layout to typed fields: its LinearLayout root, a RecyclerView and a
 * TVFontLato. inflate creates the views and bind finds the two children by id; the root is reused
 * for layoutRootSlideExplore rather than looked up. Any missing child makes bind throw with that
 * child's id name.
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

public final class ItemSlideExploreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same object as the root: bind assigns it from rootView, not from a findViewById
   * call.
   */
  @NonNull
  public final LinearLayout layoutRootSlideExplore;

  @NonNull
  public final RecyclerView rvSlide;

  @NonNull
  public final TVFontLato tvSlideName;

  private ItemSlideExploreBinding(@NonNull LinearLayout rootView,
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
  public static ItemSlideExploreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root's layout_ attributes get no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSlideExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_slide_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSlideExploreBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // id is still unassigned at this point; that compiles because every break below follows an
      // assignment to id.
      LinearLayout layoutRootSlideExplore = (LinearLayout) rootView;

      id = R.id.rv_slide;
      RecyclerView rvSlide = (RecyclerView) rootView.findViewById(id);
      if (rvSlide == null) {
        break missingId;
      }

      id = R.id.tv_slide_name;
      TVFontLato tvSlideName = (TVFontLato) rootView.findViewById(id);
      if (tvSlideName == null) {
        break missingId;
      }

      return new ItemSlideExploreBinding((LinearLayout) rootView, layoutRootSlideExplore, rvSlide,
          tvSlideName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
