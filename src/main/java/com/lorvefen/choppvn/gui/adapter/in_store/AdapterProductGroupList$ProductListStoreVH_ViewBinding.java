/*
 * Binds the product-group view holder's widget fields to the views found by id inside the item
 * layout, and clears them again on unbind. The constructor fills every field from the inflated
 * source view. unbind may run only once: afterwards the holder's fields are null and a second call
 * fails.
 */
package com.lorvefen.choppvn.gui.adapter.in_store;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvefen.choppvn.R;
import com.viewpagerindicator.CirclePageIndicator;

public class AdapterProductGroupList$ProductListStoreVH_ViewBinding implements Unbinder {
  /**
   * The holder whose fields get filled. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private AdapterProductGroupList.ProductListStoreVH target;

  @UiThread
  public AdapterProductGroupList$ProductListStoreVH_ViewBinding(AdapterProductGroupList.ProductListStoreVH target,
      View source) {
    this.target = target;

    // Each lookup requires a view to exist under this id and to be of the given class. The quoted
    // field name only labels the failure message.
    target.tvGroupTitle = Utils.findRequiredViewAsType(source, R.id.tv_group_title, "field 'tvGroupTitle'", TextView.class);
    target.rvProductList = Utils.findRequiredViewAsType(source, R.id.rv_product_list, "field 'rvProductList'", RecyclerView.class);
    target.flCategoryMenu = Utils.findRequiredViewAsType(source, R.id.fl_category_menu, "field 'flCategoryMenu'", FrameLayout.class);
    target.mLayoutFeature = Utils.findRequiredViewAsType(source, R.id.layout_feature, "field 'mLayoutFeature'", ViewGroup.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager_feature, "field 'mViewPager'", ViewPager.class);
    target.mLayoutOperatingHour = Utils.findRequiredViewAsType(source, R.id.layout_feature_operating_hour, "field 'mLayoutOperatingHour'", ViewGroup.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", CirclePageIndicator.class);
    target.listData = Utils.findRequiredViewAsType(source, R.id.layout_list_data, "field 'listData'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AdapterProductGroupList.ProductListStoreVH target = this.target;
    // A second unbind throws rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the holder from keeping the layout's views reachable.
    target.tvGroupTitle = null;
    target.rvProductList = null;
    target.flCategoryMenu = null;
    target.mLayoutFeature = null;
    target.mViewPager = null;
    target.mLayoutOperatingHour = null;
    target.mIndicator = null;
    target.listData = null;
  }
}
