/*
 * Wraps an inflated grid-explore layout and resolves its views once into final fields, so callers
 * reach them without repeated lookups. Callers get an instance from one of the two inflate
 * methods, which inflate R.layout.layout_grid_explore and hand the root to bind. They can also
 * call bind directly on a root that is already inflated. bind checks each required child in turn
 * and throws a NullPointerException naming the first ID it cannot find, so a constructed instance
 * has every field set.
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

public final class LayoutGridExploreBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as layoutRootGroupCompany, because bind passes the
   * cast root to both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctTitle;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Not looked up by ID: bind casts the root view itself to ConstraintLayout and stores it here.
   */
  @NonNull
  public final ConstraintLayout layoutRootGroupCompany;

  @NonNull
  public final RecyclerView rvGrid;

  @NonNull
  public final FontTextView tvDescription;

  @NonNull
  public final FontTextView tvGroupName;

  @NonNull
  public final View vDivider;

  private LayoutGridExploreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctTitle, @NonNull ImageView ivArrow,
      @NonNull ConstraintLayout layoutRootGroupCompany, @NonNull RecyclerView rvGrid,
      @NonNull FontTextView tvDescription, @NonNull FontTextView tvGroupName,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.ctTitle = ctTitle;
    this.ivArrow = ivArrow;
    this.layoutRootGroupCompany = layoutRootGroupCompany;
    this.rvGrid = rvGrid;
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
  public static LayoutGridExploreBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the returned root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGridExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than
    // parent, and bind needs that root. parent still supplies layout params, and the root is added
    // by hand below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_grid_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGridExploreBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID searched, so a break leaves it pointing at the missing view. For
    // example, if rv_grid is absent the block exits after that lookup and the message names
    // rv_grid, even though ct_title and iv_arrow were found. Only the first missing view in this
    // fixed order is reported.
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout; this only runs
      // after ct_title and iv_arrow were found.
      ConstraintLayout layoutRootGroupCompany = (ConstraintLayout) rootView;

      id = R.id.rv_grid;
      RecyclerView rvGrid = rootView.findViewById(id);
      if (rvGrid == null) {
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

      return new LayoutGridExploreBinding((ConstraintLayout) rootView, ctTitle, ivArrow,
          layoutRootGroupCompany, rvGrid, tvDescription, tvGroupName, vDivider);
    }
    // getResourceName turns the int ID into a readable "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
