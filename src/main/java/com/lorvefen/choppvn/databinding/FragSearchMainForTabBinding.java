/*
 * Binds the frag_search_main_for_tab layout, whose root is a FrameLayout, to a holder with two
 * LinearLayouts and two RecyclerViews found by ID. inflate builds the tree and hands it to bind.
 * bind looks up the four IDs in order and, on the first null result, throws with that ID's
 * resource name, so a returned binding never holds a null view field.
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
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;

public final class FragSearchMainForTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutMain;

  /**
   * Found by its own ID, recycle_lv_trending_search, so it is a separate lookup from rvListKeyWord
   * even though both are RecyclerViews.
   */
  @NonNull
  public final RecyclerView recycleLvTrendingSearch;

  @NonNull
  public final RecyclerView rvListKeyWord;

  @NonNull
  public final LinearLayout trendingSearch;

  private FragSearchMainForTabBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout linearLayoutMain, @NonNull RecyclerView recycleLvTrendingSearch,
      @NonNull RecyclerView rvListKeyWord, @NonNull LinearLayout trendingSearch) {
    this.rootView = rootView;
    this.linearLayoutMain = linearLayoutMain;
    this.recycleLvTrendingSearch = recycleLvTrendingSearch;
    this.rvListKeyWord = rvListKeyWord;
    this.trendingSearch = trendingSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSearchMainForTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSearchMainForTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; with attachToParent true the view is added below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_search_main_for_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSearchMainForTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order is linear_layout_main, recycle_lv_trending_search, rv_list_key_word,
    // trending_search; id tracks the current one so that a break reports it.
    missingId: {
      id = R.id.linear_layout_main;
      LinearLayout linearLayoutMain = rootView.findViewById(id);
      if (linearLayoutMain == null) {
        break missingId;
      }

      id = R.id.recycle_lv_trending_search;
      RecyclerView recycleLvTrendingSearch = rootView.findViewById(id);
      if (recycleLvTrendingSearch == null) {
        break missingId;
      }

      id = R.id.rv_list_key_word;
      RecyclerView rvListKeyWord = rootView.findViewById(id);
      if (rvListKeyWord == null) {
        break missingId;
      }

      id = R.id.trending_search;
      LinearLayout trendingSearch = rootView.findViewById(id);
      if (trendingSearch == null) {
        break missingId;
      }

      // The root cast comes only after all four lookups succeed; a root of another type then
      // throws ClassCastException.
      return new FragSearchMainForTabBinding((FrameLayout) rootView, linearLayoutMain,
          recycleLvTrendingSearch, rvListKeyWord, trendingSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if rv_list_key_word is missing, the first two lookups pass and the third breaks
    // with id set to R.id.rv_list_key_word. Its resource name then ends the message, and
    // trending_search is never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
