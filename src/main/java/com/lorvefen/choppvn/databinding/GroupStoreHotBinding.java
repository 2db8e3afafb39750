/*
 * Binds a LinearLayout-rooted trending section holding a RecyclerView of products and a TVFontLato
 * group name. The root doubles as layoutTrendingProduct, so only two children are looked up, list
 * first and name second. Both inflate overloads end in bind, which throws with the first missing
 * ID instead of returning a partial binding.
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

public final class GroupStoreHotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutTrendingProduct;

  @NonNull
  public final RecyclerView rvTrendingProducts;

  @NonNull
  public final TVFontLato tvGroupName;

  private GroupStoreHotBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutTrendingProduct, @NonNull RecyclerView rvTrendingProducts,
      @NonNull TVFontLato tvGroupName) {
    this.rootView = rootView;
    this.layoutTrendingProduct = layoutTrendingProduct;
    this.rvTrendingProducts = rvTrendingProducts;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupStoreHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupStoreHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.group_store_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupStoreHotBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // No lookup is needed because the root is this layout, so id is not set yet; any break after
      // this point still has id set by the lookup that failed.
      LinearLayout layoutTrendingProduct = (LinearLayout) rootView;

      id = R.id.rv_trending_products;
      RecyclerView rvTrendingProducts = rootView.findViewById(id);
      if (rvTrendingProducts == null) {
        break missingId;
      }

      // tv_group_name is also looked up by GroupStoreBinding, but findViewById only searches under
      // this root, so the two layouts do not interfere.
      id = R.id.tv_group_name;
      TVFontLato tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      return new GroupStoreHotBinding((LinearLayout) rootView, layoutTrendingProduct,
          rvTrendingProducts, tvGroupName);
    }
    // With a missing name view the message reads "Missing required view with ID:
    // <package>:id/tv_group_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
