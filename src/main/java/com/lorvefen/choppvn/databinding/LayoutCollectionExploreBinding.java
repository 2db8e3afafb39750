/*
 * Binds layout_collection_explore, whose ConstraintLayout root holds a ConstraintLayout named
 * ctTitle, an ImageView, a RecyclerView, two FontTextViews and a divider View. inflate builds the
 * tree and passes it to bind, which resolves the six children by ID in field order and reuses the
 * root itself as layoutRootGroupCompany. A missing child stops bind with a NullPointerException
 * that names its ID.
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

public final class LayoutCollectionExploreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctTitle;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Always the same object as rootView, because bind takes it from the root instead of looking it
   * up.
   */
  @NonNull
  public final ConstraintLayout layoutRootGroupCompany;

  @NonNull
  public final RecyclerView rvCollection;

  @NonNull
  public final FontTextView tvDescription;

  @NonNull
  public final FontTextView tvGroupName;

  /**
   * Declared as a plain View, so bind accepts any view type under v_divider.
   */
  @NonNull
  public final View vDivider;

  private LayoutCollectionExploreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctTitle, @NonNull ImageView ivArrow,
      @NonNull ConstraintLayout layoutRootGroupCompany, @NonNull RecyclerView rvCollection,
      @NonNull FontTextView tvDescription, @NonNull FontTextView tvGroupName,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.ctTitle = ctTitle;
    this.ivArrow = ivArrow;
    this.layoutRootGroupCompany = layoutRootGroupCompany;
    this.rvCollection = rvCollection;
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
  public static LayoutCollectionExploreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCollectionExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; when attachToParent is true it is added afterward, and
    // that step needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_collection_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCollectionExploreBinding bind(@NonNull View rootView) {
    // id tracks the most recent lookup so the error after the block can name the missing view.
    int id;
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

      // No lookup happens here, so this step cannot break out. The cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      ConstraintLayout layoutRootGroupCompany = (ConstraintLayout) rootView;

      id = R.id.rv_collection;
      RecyclerView rvCollection = rootView.findViewById(id);
      if (rvCollection == null) {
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

      // Reached only when all six lookups succeed, so no field of the binding is null.
      return new LayoutCollectionExploreBinding((ConstraintLayout) rootView, ctTitle, ivArrow,
          layoutRootGroupCompany, rvCollection, tvDescription, tvGroupName, vDivider);
    }
    // For example, if ct_title and rv_collection are both absent, the search stops at ct_title
    // first, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
