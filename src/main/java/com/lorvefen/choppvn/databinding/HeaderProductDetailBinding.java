/*
 * Binds the views of the header_product_detail layout, whose root is a FrameLayout, into one
 * object with a final field for each child view. Callers either inflate the layout through one of
 * the two inflate methods or pass an already inflated root to bind. Both inflate paths end in
 * bind, which looks up each child by ID in a fixed order and builds the object only once every
 * lookup has returned a view. A missing child stops the lookups and raises a NullPointerException
 * naming its resource, so no instance ever holds a null field.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.bartoszlipinski.recyclerviewheader2.RecyclerViewHeader;
import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.MoneyLayout;
import com.lorvefen.choppvn.gui.customview.TVFontLato;
import com.lorvefen.choppvn.gui.customview.layout.ListSimilarProduct;
import com.viewpagerindicator.CirclePageIndicator;

public final class HeaderProductDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and returned through getRoot, whose
   * FrameLayout return type narrows the View that ViewBinding declares.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerViewHeader header;

  @NonNull
  public final ImageView imgOrigin;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final MoneyLayout layoutMoneyProductPrice;

  @NonNull
  public final MoneyLayout layoutMoneyProductPriceVip;

  @NonNull
  public final ListSimilarProduct lstSimilarProduct;

  @NonNull
  public final ViewPager pagerImageProduct;

  @NonNull
  public final MoneyLayout retailPrice;

  @NonNull
  public final TVFontLato tvBrand;

  @NonNull
  public final TVFontLato tvPriceFree;

  @NonNull
  public final TVFontLato tvProductDescription;

  @NonNull
  public final TVFontLato tvProductName;

  @NonNull
  public final TVFontLato tvProductPriceDescription;

  @NonNull
  public final TVFontLato tvRelatedTitle;

  @NonNull
  public final TVFontLato tvStoreStatus;

  /**
   * Private, so instances come only from bind after every view has been found. It stores the
   * references exactly as given and does not check them again.
   */
  private HeaderProductDetailBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerViewHeader header, @NonNull ImageView imgOrigin,
      @NonNull CirclePageIndicator indicator, @NonNull MoneyLayout layoutMoneyProductPrice,
      @NonNull MoneyLayout layoutMoneyProductPriceVip, @NonNull ListSimilarProduct lstSimilarProduct,
      @NonNull ViewPager pagerImageProduct, @NonNull MoneyLayout retailPrice,
      @NonNull TVFontLato tvBrand, @NonNull TVFontLato tvPriceFree,
      @NonNull TVFontLato tvProductDescription, @NonNull TVFontLato tvProductName,
      @NonNull TVFontLato tvProductPriceDescription, @NonNull TVFontLato tvRelatedTitle,
      @NonNull TVFontLato tvStoreStatus) {
    this.rootView = rootView;
    this.header = header;
    this.imgOrigin = imgOrigin;
    this.indicator = indicator;
    this.layoutMoneyProductPrice = layoutMoneyProductPrice;
    this.layoutMoneyProductPriceVip = layoutMoneyProductPriceVip;
    this.lstSimilarProduct = lstSimilarProduct;
    this.pagerImageProduct = pagerImageProduct;
    this.retailPrice = retailPrice;
    this.tvBrand = tvBrand;
    this.tvPriceFree = tvPriceFree;
    this.tvProductDescription = tvProductDescription;
    this.tvProductName = tvProductName;
    this.tvProductPriceDescription = tvProductPriceDescription;
    this.tvRelatedTitle = tvRelatedTitle;
    this.tvStoreStatus = tvStoreStatus;
  }

  /**
   * Returns the same root that bind received, so callers can add it to a container or use it as
   * content.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root takes no layout params from a container and is not
   * attached. It behaves the same as inflate(inflater, null, false).
   */
  @NonNull
  public static HeaderProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent but attaches only through addView, then binds the result. parent must
   * be non-null when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static HeaderProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build layout params for the root.
    // Attaching is left to the explicit step below.
    View root = inflater.inflate(R.layout.header_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up all fifteen child views under rootView and wraps them, or throws if any is absent.
   * findViewById searches rootView itself as well as its descendants.
   */
  @NonNull
  public static HeaderProductDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID set, for the error below.
    int id;
    missingId: {
      // Each step writes id before calling findViewById. A break therefore always leaves id
      // holding the ID whose lookup came back null.
      id = R.id.header;
      RecyclerViewHeader header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.img_origin;
      ImageView imgOrigin = rootView.findViewById(id);
      if (imgOrigin == null) {
        break missingId;
      }

      id = R.id.indicator;
      CirclePageIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.layout_money_product_price;
      MoneyLayout layoutMoneyProductPrice = rootView.findViewById(id);
      if (layoutMoneyProductPrice == null) {
        break missingId;
      }

      id = R.id.layout_money_product_price_vip;
      MoneyLayout layoutMoneyProductPriceVip = rootView.findViewById(id);
      if (layoutMoneyProductPriceVip == null) {
        break missingId;
      }

      id = R.id.lst_similar_product;
      ListSimilarProduct lstSimilarProduct = rootView.findViewById(id);
      if (lstSimilarProduct == null) {
        break missingId;
      }

      id = R.id.pager_image_product;
      ViewPager pagerImageProduct = rootView.findViewById(id);
      if (pagerImageProduct == null) {
        break missingId;
      }

      id = R.id.retail_price;
      MoneyLayout retailPrice = rootView.findViewById(id);
      if (retailPrice == null) {
        break missingId;
      }

      // Lookups stop at the first gap. If tv_brand and tv_store_status were both absent, the error
      // names tv_brand, because it is checked first.
      id = R.id.tv_brand;
      TVFontLato tvBrand = rootView.findViewById(id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tv_price_free;
      TVFontLato tvPriceFree = rootView.findViewById(id);
      if (tvPriceFree == null) {
        break missingId;
      }

      id = R.id.tv_product_description;
      TVFontLato tvProductDescription = rootView.findViewById(id);
      if (tvProductDescription == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TVFontLato tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_price_description;
      TVFontLato tvProductPriceDescription = rootView.findViewById(id);
      if (tvProductPriceDescription == null) {
        break missingId;
      }

      id = R.id.tv_related_title;
      TVFontLato tvRelatedTitle = rootView.findViewById(id);
      if (tvRelatedTitle == null) {
        break missingId;
      }

      id = R.id.tv_store_status;
      TVFontLato tvStoreStatus = rootView.findViewById(id);
      if (tvStoreStatus == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The FrameLayout cast is applied only
      // here, so a root of another type fails with ClassCastException instead of the missing-view
      // error.
      return new HeaderProductDetailBinding((FrameLayout) rootView, header, imgOrigin, indicator,
          layoutMoneyProductPrice, layoutMoneyProductPriceVip, lstSimilarProduct, pagerImageProduct,
          retailPrice, tvBrand, tvPriceFree, tvProductDescription, tvProductName,
          tvProductPriceDescription, tvRelatedTitle, tvStoreStatus);
    }
    // Turns the numeric ID into its full resource name, in the package:type/entry form, so the
    // message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns an instance with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
