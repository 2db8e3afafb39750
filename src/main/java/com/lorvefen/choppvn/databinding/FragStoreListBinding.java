/*
 * Binds the frag_store_list layout, rooted at a FrameLayout, to a holder with ten child views
 * found by ID. These are a page indicator, three LinearLayouts, a progress bar, two RecyclerViews,
 * a NestedScrollView and two TVFontLato labels. inflate builds the view tree and passes it to
 * bind, which does the lookups in a fixed order and throws at the first absent ID. A binding
 * exists only when all ten were found, and its fields then point into that one tree.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.TVFontLato;
import com.viewpagerindicator.UnderlinePageIndicator;

public final class FragStoreListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final UnderlinePageIndicator indicatorLine;

  @NonNull
  public final LinearLayout layoutHotCompany;

  @NonNull
  public final LinearLayout layoutTrendingProduct;

  @NonNull
  public final LinearLayout linearLayoutMain;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView recycleLvHotStore;

  @NonNull
  public final RecyclerView recycleLvTrendingProduct;

  @NonNull
  public final NestedScrollView scrollStoreList;

  @NonNull
  public final TVFontLato tvHotCompany;

  @NonNull
  public final TVFontLato tvTrendingTitle;

  private FragStoreListBinding(@NonNull FrameLayout rootView,
      @NonNull UnderlinePageIndicator indicatorLine, @NonNull LinearLayout layoutHotCompany,
      @NonNull LinearLayout layoutTrendingProduct, @NonNull LinearLayout linearLayoutMain,
      @NonNull ProgressBar progressbar, @NonNull RecyclerView recycleLvHotStore,
      @NonNull RecyclerView recycleLvTrendingProduct, @NonNull NestedScrollView scrollStoreList,
      @NonNull TVFontLato tvHotCompany, @NonNull TVFontLato tvTrendingTitle) {
    this.rootView = rootView;
    this.indicatorLine = indicatorLine;
    this.layoutHotCompany = layoutHotCompany;
    this.layoutTrendingProduct = layoutTrendingProduct;
    this.linearLayoutMain = linearLayoutMain;
    this.progressbar = progressbar;
    this.recycleLvHotStore = recycleLvHotStore;
    this.recycleLvTrendingProduct = recycleLvTrendingProduct;
    this.scrollStoreList = scrollStoreList;
    this.tvHotCompany = tvHotCompany;
    this.tvTrendingTitle = tvTrendingTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragStoreListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root receives no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragStoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given; attaching happens only below, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.frag_store_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragStoreListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned before each lookup, so when a break leaves this block id names the view that
    // was null; the lookups run from indicator_line to tv_trending_title.
    missingId: {
      id = R.id.indicator_line;
      // findViewById searches the root and all its descendants, so a view nested at any depth,
      // such as inside the scroll view, is still found.
      UnderlinePageIndicator indicatorLine = rootView.findViewById(id);
      if (indicatorLine == null) {
        break missingId;
      }

      id = R.id.layout_hot_company;
      LinearLayout layoutHotCompany = rootView.findViewById(id);
      if (layoutHotCompany == null) {
        break missingId;
      }

      id = R.id.layout_trending_product;
      LinearLayout layoutTrendingProduct = rootView.findViewById(id);
      if (layoutTrendingProduct == null) {
        break missingId;
      }

      id = R.id.linear_layout_main;
      LinearLayout linearLayoutMain = rootView.findViewById(id);
      if (linearLayoutMain == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.recycle_lv_hot_store;
      RecyclerView recycleLvHotStore = rootView.findViewById(id);
      if (recycleLvHotStore == null) {
        break missingId;
      }

      id = R.id.recycle_lv_trending_product;
      RecyclerView recycleLvTrendingProduct = rootView.findViewById(id);
      if (recycleLvTrendingProduct == null) {
        break missingId;
      }

      id = R.id.scroll_store_list;
      NestedScrollView scrollStoreList = rootView.findViewById(id);
      if (scrollStoreList == null) {
        break missingId;
      }

      id = R.id.tv_hot_company;
      TVFontLato tvHotCompany = rootView.findViewById(id);
      if (tvHotCompany == null) {
        break missingId;
      }

      id = R.id.tv_trending_title;
      TVFontLato tvTrendingTitle = rootView.findViewById(id);
      if (tvTrendingTitle == null) {
        break missingId;
      }

      // Only reached after all ten lookups succeed; the FrameLayout cast can still throw
      // ClassCastException if the root has another type.
      return new FragStoreListBinding((FrameLayout) rootView, indicatorLine, layoutHotCompany,
          layoutTrendingProduct, linearLayoutMain, progressbar, recycleLvHotStore,
          recycleLvTrendingProduct, scrollStoreList, tvHotCompany, tvTrendingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with only tv_hot_company absent, the first eight lookups pass and the ninth
    // breaks with id equal to R.id.tv_hot_company. That resource name ends the message, and
    // tv_trending_title is never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
