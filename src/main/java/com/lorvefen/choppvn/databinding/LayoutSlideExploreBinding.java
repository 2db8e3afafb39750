/*
 * Collects the views of R.layout.layout_slide_explore into one object with typed, non-null fields,
 * so callers look each view up only once. Both inflate overloads inflate the layout and pass its
 * root to bind. bind searches for each child by id and throws a NullPointerException naming the
 * first id it cannot find. Otherwise it builds the instance through the private constructor.
 * layoutRootGroupCompany is the root view itself, so it and getRoot() refer to the same object.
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

public final class LayoutSlideExploreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctTitle;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Set by casting rootView rather than by a lookup, so it is always the same object as getRoot()
   * and can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout layoutRootGroupCompany;

  @NonNull
  public final RecyclerView rvSlide;

  @NonNull
  public final FontTextView tvDescription;

  @NonNull
  public final FontTextView tvGroupName;

  @NonNull
  public final View vDivider;

  private LayoutSlideExploreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctTitle, @NonNull ImageView ivArrow,
      @NonNull ConstraintLayout layoutRootGroupCompany, @NonNull RecyclerView rvSlide,
      @NonNull FontTextView tvDescription, @NonNull FontTextView tvGroupName,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.ctTitle = ctTitle;
    this.ivArrow = ivArrow;
    this.layoutRootGroupCompany = layoutRootGroupCompany;
    this.rvSlide = rvSlide;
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
  public static LayoutSlideExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSlideExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the view is added by hand afterwards. When
    // LayoutInflater attaches, it returns the parent rather than the inflated root, and bind needs
    // the root. Passing parent still gives the root layout params from that container.
    View root = inflater.inflate(R.layout.layout_slide_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSlideExploreBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it still holds the id that failed.
      // For example, if iv_arrow is absent, the message names iv_arrow and not ct_title.
      id = R.id.ct_title;
      ConstraintLayout ctTitle = (ConstraintLayout) rootView.findViewById(id);
      if (ctTitle == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = (ImageView) rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout layoutRootGroupCompany = (ConstraintLayout) rootView;

      id = R.id.rv_slide;
      RecyclerView rvSlide = (RecyclerView) rootView.findViewById(id);
      if (rvSlide == null) {
        break missingId;
      }

      id = R.id.tv_description;
      FontTextView tvDescription = (FontTextView) rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      FontTextView tvGroupName = (FontTextView) rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      return new LayoutSlideExploreBinding((ConstraintLayout) rootView, ctTitle, ivArrow,
          layoutRootGroupCompany, rvSlide, tvDescription, tvGroupName, vDivider);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
