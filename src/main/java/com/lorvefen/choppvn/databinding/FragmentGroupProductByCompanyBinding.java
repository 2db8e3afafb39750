/*
 * Holds typed references to an expandable list, a frame container, a recycler view and the root
 * LinearLayout of the fragment_group_product_by_company layout. bind finds the three children by
 * ID and reuses the root as layoutRoot. It throws naming the first missing child, so a constructed
 * instance never holds a null field.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;

public final class FragmentGroupProductByCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableListView groupLvProduct;

  /**
   * Refers to the same view as rootView, because bind takes it from a cast of the root instead of
   * an ID lookup.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final FrameLayout lstProduct;

  @NonNull
  public final RecyclerView rvListKeyWord;

  private FragmentGroupProductByCompanyBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView groupLvProduct, @NonNull LinearLayout layoutRoot,
      @NonNull FrameLayout lstProduct, @NonNull RecyclerView rvListKeyWord) {
    this.rootView = rootView;
    this.groupLvProduct = groupLvProduct;
    this.layoutRoot = layoutRoot;
    this.lstProduct = lstProduct;
    this.rvListKeyWord = rvListKeyWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupProductByCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. Inflation itself never attaches, so the
   * view that is returned is always the layout root.
   */
  @NonNull
  public static FragmentGroupProductByCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_group_product_by_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupProductByCompanyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ExpandableListView groupLvProduct = rootView.findViewById(R.id.group_lv_product);
      if (groupLvProduct == null) {
        id = R.id.group_lv_product;
        break missingId;
      }

      // The cast happens after the first lookup, so a layout missing group_lv_product reports that
      // ID before a wrong root type would raise ClassCastException.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      FrameLayout lstProduct = rootView.findViewById(R.id.lst_product);
      if (lstProduct == null) {
        id = R.id.lst_product;
        break missingId;
      }

      RecyclerView rvListKeyWord = rootView.findViewById(R.id.rv_list_key_word);
      if (rvListKeyWord == null) {
        id = R.id.rv_list_key_word;
        break missingId;
      }

      return new FragmentGroupProductByCompanyBinding((LinearLayout) rootView, groupLvProduct,
          layoutRoot, lstProduct, rvListKeyWord);
    }
    // Reached only through break, with id holding the first failed lookup. getResourceName renders
    // it as package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
