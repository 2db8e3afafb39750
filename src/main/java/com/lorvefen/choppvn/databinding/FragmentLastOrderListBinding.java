/*
 * Holds typed references to five views of the fragment_last_order_list layout, among them a
 * RecyclerView and a SwipeRefreshLayout, below a FrameLayout root. The inflate methods build the
 * tree and call bind. bind resolves the five IDs in field order and throws for the first absent
 * one, so a returned instance has every field set.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class FragmentLastOrderListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentOrderEmpty;

  @NonNull
  public final LinearLayout fragmentOrderNotEmpty;

  @NonNull
  public final RecyclerView recyclerViewLvOrder;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TVFontLato tvOrderEmpty;

  /**
   * Called only from bind, after all five lookups have succeeded.
   */
  private FragmentLastOrderListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentOrderEmpty, @NonNull LinearLayout fragmentOrderNotEmpty,
      @NonNull RecyclerView recyclerViewLvOrder, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TVFontLato tvOrderEmpty) {
    this.rootView = rootView;
    this.fragmentOrderEmpty = fragmentOrderEmpty;
    this.fragmentOrderNotEmpty = fragmentOrderNotEmpty;
    this.recyclerViewLvOrder = recyclerViewLvOrder;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvOrderEmpty = tvOrderEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLastOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate is told not to attach, so it returns the layout's root rather than parent. The root is
   * then attached by addView when attachToParent is true, which fails with NullPointerException if
   * parent is null.
   */
  @NonNull
  public static FragmentLastOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_last_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLastOrderListBinding bind(@NonNull View rootView) {
    // Set only just before a break, so it is read only when a lookup failed, and then it names
    // that first failed ID.
    int id;
    missingId: {
      FrameLayout fragmentOrderEmpty = rootView.findViewById(R.id.fragment_order_empty);
      if (fragmentOrderEmpty == null) {
        id = R.id.fragment_order_empty;
        break missingId;
      }

      LinearLayout fragmentOrderNotEmpty = rootView.findViewById(R.id.fragment_order_not_empty);
      if (fragmentOrderNotEmpty == null) {
        id = R.id.fragment_order_not_empty;
        break missingId;
      }

      RecyclerView recyclerViewLvOrder = rootView.findViewById(R.id.recycler_view_lv_order);
      if (recyclerViewLvOrder == null) {
        id = R.id.recycler_view_lv_order;
        break missingId;
      }

      // The generic findViewById casts on assignment, so a view of another type under
      // swipe_refresh_layout throws ClassCastException here rather than returning null.
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
      if (swipeRefreshLayout == null) {
        id = R.id.swipe_refresh_layout;
        break missingId;
      }

      TVFontLato tvOrderEmpty = rootView.findViewById(R.id.tv_order_empty);
      if (tvOrderEmpty == null) {
        id = R.id.tv_order_empty;
        break missingId;
      }

      return new FragmentLastOrderListBinding((FrameLayout) rootView, fragmentOrderEmpty,
          fragmentOrderNotEmpty, recyclerViewLvOrder, swipeRefreshLayout, tvOrderEmpty);
    }
    // Only reached through break. For instance, a layout without tv_order_empty yields a message
    // ending in its resource name, because the other four lookups succeeded first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
