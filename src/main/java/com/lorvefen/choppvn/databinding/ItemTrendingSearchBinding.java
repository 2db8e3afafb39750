/*
 * Binds the item_trending_search layout, a LinearLayout root with one TextView, to typed fields:
 * inflate builds the views and bind finds the TextView by id or throws naming the missing id.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;

public final class ItemTrendingSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTrendingSearch;

  private ItemTrendingSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTrendingSearch) {
    this.rootView = rootView;
    this.tvTrendingSearch = tvTrendingSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrendingSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent given, so the view comes back detached and its root layout_ attributes produce no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrendingSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for LayoutParams; addView attaches afterwards and needs a
    // non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.item_trending_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrendingSearchBinding bind(@NonNull View rootView) {
    // If tv_trending_search is missing, the break leaves id at R.id.tv_trending_search for
    // getResourceName.
    int id;
    missingId: {
      id = R.id.tv_trending_search;
      TextView tvTrendingSearch = (TextView) rootView.findViewById(id);
      if (tvTrendingSearch == null) {
        break missingId;
      }

      return new ItemTrendingSearchBinding((LinearLayout) rootView, tvTrendingSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
