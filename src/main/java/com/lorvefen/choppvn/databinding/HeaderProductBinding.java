/*
 * Wraps the views of the R.layout.header_product layout in one object, so callers can reach each
 * child through a typed field instead of calling findViewById themselves. The inflate overloads
 * inflate the layout without attaching it, add it to the parent only on request, and then hand the
 * root to bind. bind looks up each child ID in a fixed order and stops at the first one that is
 * not found, throwing NullPointerException with that ID's name. A binding is therefore returned
 * only when every lookup succeeded, and its fields hold those views for as long as the caller
 * keeps the binding.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.FontTextView;
import com.lorvefen.choppvn.gui.customview.MoneyLayout;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

/**
 * Every field is final and is set once in the private constructor, so a binding always refers to
 * the same view tree it was built from. getRoot is the only way to reach the root view; the
 * children are public fields.
 */
public final class HeaderProductBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot. It is the same object that was passed to bind, cast to
   * FrameLayout there, so a layout whose root is another class fails in bind rather than here.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under the img_availability ID. This and the next eight ImageView fields are plain
   * ImageViews, so any ImageView subclass in the layout under the same ID would also bind.
   */
  @NonNull
  public final ImageView imgAvailability;

  @NonNull
  public final ImageView imgBrand;

  @NonNull
  public final ImageView imgCashback;

  @NonNull
  public final ImageView imgMaximum;

  @NonNull
  public final ImageView imgMinimum;

  @NonNull
  public final ImageView imgOrigin;

  @NonNull
  public final ImageView imgPreorder;

  @NonNull
  public final ImageView imgReceive;

  @NonNull
  public final ImageView imgStore;

  /**
   * This and the other MoneyLayout fields use a class from the app's own custom view package, so
   * the layout must declare that class, or a subclass of it, under each matching ID.
   */
  @NonNull
  public final MoneyLayout layoutMoneyProductPrice;

  @NonNull
  public final MoneyLayout layoutMoneyProductPriceVip;

  @NonNull
  public final MoneyLayout layoutTemp;

  @NonNull
  public final LinearLayout layoutVIP;

  @NonNull
  public final MoneyLayout retailPrice;

  /**
   * Holds the RecyclerView found under rv_thumbnail. The binding only stores it; it sets no
   * adapter and no layout manager, so that setup is left to the caller.
   */
  @NonNull
  public final RecyclerView rvThumbnail;

  @NonNull
  public final LinearLayout tableProductAvailability;

  @NonNull
  public final LinearLayout tableProductBrand;

  @NonNull
  public final LinearLayout tableProductCashback;

  @NonNull
  public final LinearLayout tableProductDelivery;

  @NonNull
  public final LinearLayout tableProductMaximum;

  @NonNull
  public final LinearLayout tableProductMinimum;

  @NonNull
  public final LinearLayout tableProductOrigin;

  @NonNull
  public final LinearLayout tableProductPreorder;

  @NonNull
  public final LinearLayout tableProductStoreInfo;

  /**
   * This and most of the following text fields are typed as TVFontLato, so a caller gets that
   * class's methods without casting.
   */
  @NonNull
  public final TVFontLato tvAvailability;

  @NonNull
  public final TVFontLato tvAvailabilityTitle;

  @NonNull
  public final TVFontLato tvBrand;

  @NonNull
  public final TVFontLato tvBrandTitle;

  @NonNull
  public final TVFontLato tvCashback;

  @NonNull
  public final TVFontLato tvCashbackTitle;

  @NonNull
  public final TVFontLato tvMaximum;

  @NonNull
  public final TVFontLato tvMaximumTitle;

  @NonNull
  public final TVFontLato tvMinimum;

  @NonNull
  public final TVFontLato tvMinimumTitle;

  @NonNull
  public final TVFontLato tvOrigin;

  @NonNull
  public final TVFontLato tvOriginTitle;

  @NonNull
  public final TVFontLato tvPackaging;

  /**
   * Unlike its TVFontLato neighbours, this field is typed as FontTextView because that is the
   * class bind assigns it from.
   */
  @NonNull
  public final FontTextView tvPerDiscount;

  @NonNull
  public final TVFontLato tvPreorder;

  @NonNull
  public final TVFontLato tvPreorderTitle;

  @NonNull
  public final TVFontLato tvPriceFree;

  @NonNull
  public final TVFontLato tvProductDescription;

  /**
   * Despite the tv prefix, this field is a LinearLayout. It is a container, so TextView methods
   * such as setText cannot be called on it.
   */
  @NonNull
  public final LinearLayout tvProductDescriptionTable;

  @NonNull
  public final TVFontLato tvProductName;

  @NonNull
  public final TVFontLato tvProductTags;

  @NonNull
  public final TVFontLato tvReceiveTime;

  @NonNull
  public final TVFontLato tvReceiveTimeTitle;

  @NonNull
  public final TVFontLato tvRelatedTitle;

  @NonNull
  public final TVFontLato tvStoreName;

  @NonNull
  public final TVFontLato tvTagline;

  /**
   * Typed as a plain TextView, matching the lookup for the tvVIP ID.
   */
  @NonNull
  public final TextView tvVIP;

  /**
   * Declared as a plain View, so whatever view class the layout uses under view_line is accepted,
   * and only View methods are available on it.
   */
  @NonNull
  public final View viewLine;

  /**
   * The ViewPager2 under vp_image. As with rvThumbnail, the binding installs no adapter.
   */
  @NonNull
  public final ViewPager2 vpImage;

  private HeaderProductBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgAvailability,
      @NonNull ImageView imgBrand, @NonNull ImageView imgCashback, @NonNull ImageView imgMaximum,
      @NonNull ImageView imgMinimum, @NonNull ImageView imgOrigin, @NonNull ImageView imgPreorder,
      @NonNull ImageView imgReceive, @NonNull ImageView imgStore,
      @NonNull MoneyLayout layoutMoneyProductPrice, @NonNull MoneyLayout layoutMoneyProductPriceVip,
      @NonNull MoneyLayout layoutTemp, @NonNull LinearLayout layoutVIP,
      @NonNull MoneyLayout retailPrice, @NonNull RecyclerView rvThumbnail,
      @NonNull LinearLayout tableProductAvailability, @NonNull LinearLayout tableProductBrand,
      @NonNull LinearLayout tableProductCashback, @NonNull LinearLayout tableProductDelivery,
      @NonNull LinearLayout tableProductMaximum, @NonNull LinearLayout tableProductMinimum,
      @NonNull LinearLayout tableProductOrigin, @NonNull LinearLayout tableProductPreorder,
      @NonNull LinearLayout tableProductStoreInfo, @NonNull TVFontLato tvAvailability,
      @NonNull TVFontLato tvAvailabilityTitle, @NonNull TVFontLato tvBrand,
      @NonNull TVFontLato tvBrandTitle, @NonNull TVFontLato tvCashback,
      @NonNull TVFontLato tvCashbackTitle, @NonNull TVFontLato tvMaximum,
      @NonNull TVFontLato tvMaximumTitle, @NonNull TVFontLato tvMinimum,
      @NonNull TVFontLato tvMinimumTitle, @NonNull TVFontLato tvOrigin,
      @NonNull TVFontLato tvOriginTitle, @NonNull TVFontLato tvPackaging,
      @NonNull FontTextView tvPerDiscount, @NonNull TVFontLato tvPreorder,
      @NonNull TVFontLato tvPreorderTitle, @NonNull TVFontLato tvPriceFree,
      @NonNull TVFontLato tvProductDescription,
      @NonNull LinearLayout tvProductDescriptionTable, @NonNull TVFontLato tvProductName,
      @NonNull TVFontLato tvProductTags, @NonNull TVFontLato tvReceiveTime,
      @NonNull TVFontLato tvReceiveTimeTitle, @NonNull TVFontLato tvRelatedTitle,
      @NonNull TVFontLato tvStoreName, @NonNull TVFontLato tvTagline, @NonNull TextView tvVIP,
      @NonNull View viewLine, @NonNull ViewPager2 vpImage) {
    // Each assignment stores the reference it was given. A change made through a field therefore
    // changes the live view on screen, not a copy.
    this.rootView = rootView;
    this.imgAvailability = imgAvailability;
    this.imgBrand = imgBrand;
    this.imgCashback = imgCashback;
    this.imgMaximum = imgMaximum;
    this.imgMinimum = imgMinimum;
    this.imgOrigin = imgOrigin;
    this.imgPreorder = imgPreorder;
    this.imgReceive = imgReceive;
    this.imgStore = imgStore;
    this.layoutMoneyProductPrice = layoutMoneyProductPrice;
    this.layoutMoneyProductPriceVip = layoutMoneyProductPriceVip;
    this.layoutTemp = layoutTemp;
    this.layoutVIP = layoutVIP;
    this.retailPrice = retailPrice;
    this.rvThumbnail = rvThumbnail;
    this.tableProductAvailability = tableProductAvailability;
    this.tableProductBrand = tableProductBrand;
    this.tableProductCashback = tableProductCashback;
    this.tableProductDelivery = tableProductDelivery;
    this.tableProductMaximum = tableProductMaximum;
    this.tableProductMinimum = tableProductMinimum;
    this.tableProductOrigin = tableProductOrigin;
    this.tableProductPreorder = tableProductPreorder;
    this.tableProductStoreInfo = tableProductStoreInfo;
    this.tvAvailability = tvAvailability;
    this.tvAvailabilityTitle = tvAvailabilityTitle;
    this.tvBrand = tvBrand;
    this.tvBrandTitle = tvBrandTitle;
    this.tvCashback = tvCashback;
    this.tvCashbackTitle = tvCashbackTitle;
    this.tvMaximum = tvMaximum;
    this.tvMaximumTitle = tvMaximumTitle;
    this.tvMinimum = tvMinimum;
    this.tvMinimumTitle = tvMinimumTitle;
    this.tvOrigin = tvOrigin;
    this.tvOriginTitle = tvOriginTitle;
    this.tvPackaging = tvPackaging;
    this.tvPerDiscount = tvPerDiscount;
    this.tvPreorder = tvPreorder;
    this.tvPreorderTitle = tvPreorderTitle;
    this.tvPriceFree = tvPriceFree;
    this.tvProductDescription = tvProductDescription;
    this.tvProductDescriptionTable = tvProductDescriptionTable;
    this.tvProductName = tvProductName;
    this.tvProductTags = tvProductTags;
    this.tvReceiveTime = tvReceiveTime;
    this.tvReceiveTimeTitle = tvReceiveTimeTitle;
    this.tvRelatedTitle = tvRelatedTitle;
    this.tvStoreName = tvStoreName;
    this.tvTagline = tvTagline;
    this.tvVIP = tvVIP;
    this.viewLine = viewLine;
    this.vpImage = vpImage;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, which is safe because bind cast the
   * root to that class before the constructor ran.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and false. With no parent, the
   * inflater has nothing to build LayoutParams from, so the root's layout_ attributes take effect
   * only after the caller adds the root to a container.
   */
  @NonNull
  public static HeaderProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the parent.addView call below
   * does not check it. When attachToParent is false, parent may be null; if it is given, it is
   * used only to create LayoutParams for the root.
   */
  @NonNull
  public static HeaderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot in every case, so inflate returns the layout's own root rather
    // than the parent. bind needs that root to find the children, and a true value here would make
    // bind search the parent instead.
    View root = inflater.inflate(R.layout.header_product, parent, false);
    // Attaching here, after inflation, adds the root with the LayoutParams that the inflater built
    // from parent. The result matches inflating with attachToRoot true, but the returned view is
    // still the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view raises NullPointerException even though
    // the root has already been added to parent. A caller that catches that exception keeps the
    // half-used root in its container.
    return bind(root);
  }

  /**
   * Accepts any view as the root. It may come from inflate, or from a layout that was inflated
   * elsewhere or included inside another, as long as the root is a FrameLayout that contains every
   * ID.
   */
  @NonNull
  public static HeaderProductBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives a break. After a break,
    // it holds exactly the ID whose lookup returned null, which the code after the block turns
    // into a name.
    int id;
    // The normal path leaves this block only through the return at its end. Each break skips the
    // return and falls through to the throw below the block.
    missingId: {
      // findViewById checks rootView itself and then its descendants, and returns the first match
      // by ID. Its generic return is cast at the assignment, so a view that exists under this ID
      // but is not an ImageView causes ClassCastException rather than the missing-view path.
      id = R.id.img_availability;
      ImageView imgAvailability = rootView.findViewById(id);
      if (imgAvailability == null) {
        break missingId;
      }

      // Lookups run in declaration order, which only affects which ID is reported when several are
      // missing. For example, if both img_brand and tv_tagline are absent, the exception names
      // img_brand, because it is checked first.
      id = R.id.img_brand;
      ImageView imgBrand = rootView.findViewById(id);
      if (imgBrand == null) {
        break missingId;
      }

      id = R.id.img_cashback;
      ImageView imgCashback = rootView.findViewById(id);
      if (imgCashback == null) {
        break missingId;
      }

      id = R.id.img_maximum;
      ImageView imgMaximum = rootView.findViewById(id);
      if (imgMaximum == null) {
        break missingId;
      }

      id = R.id.img_minimum;
      ImageView imgMinimum = rootView.findViewById(id);
      if (imgMinimum == null) {
        break missingId;
      }

      id = R.id.img_origin;
      ImageView imgOrigin = rootView.findViewById(id);
      if (imgOrigin == null) {
        break missingId;
      }

      id = R.id.img_preorder;
      ImageView imgPreorder = rootView.findViewById(id);
      if (imgPreorder == null) {
        break missingId;
      }

      id = R.id.img_receive;
      ImageView imgReceive = rootView.findViewById(id);
      if (imgReceive == null) {
        break missingId;
      }

      id = R.id.img_store;
      ImageView imgStore = rootView.findViewById(id);
      if (imgStore == null) {
        break missingId;
      }

      // From here the expected class changes to MoneyLayout. A view under
      // layout_money_product_price that has a different class fails at this assignment rather than
      // at the null check.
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

      id = R.id.layoutTemp;
      MoneyLayout layoutTemp = rootView.findViewById(id);
      if (layoutTemp == null) {
        break missingId;
      }

      id = R.id.layoutVIP;
      LinearLayout layoutVIP = rootView.findViewById(id);
      if (layoutVIP == null) {
        break missingId;
      }

      id = R.id.retail_price;
      MoneyLayout retailPrice = rootView.findViewById(id);
      if (retailPrice == null) {
        break missingId;
      }

      // The RecyclerView under rv_thumbnail. Finding it only checks that it exists; nothing about
      // its adapter or contents is examined.
      id = R.id.rv_thumbnail;
      RecyclerView rvThumbnail = rootView.findViewById(id);
      if (rvThumbnail == null) {
        break missingId;
      }

      id = R.id.table_product_availability;
      LinearLayout tableProductAvailability = rootView.findViewById(id);
      if (tableProductAvailability == null) {
        break missingId;
      }

      id = R.id.table_product_brand;
      LinearLayout tableProductBrand = rootView.findViewById(id);
      if (tableProductBrand == null) {
        break missingId;
      }

      id = R.id.table_product_cashback;
      LinearLayout tableProductCashback = rootView.findViewById(id);
      if (tableProductCashback == null) {
        break missingId;
      }

      id = R.id.table_product_delivery;
      LinearLayout tableProductDelivery = rootView.findViewById(id);
      if (tableProductDelivery == null) {
        break missingId;
      }

      id = R.id.table_product_maximum;
      LinearLayout tableProductMaximum = rootView.findViewById(id);
      if (tableProductMaximum == null) {
        break missingId;
      }

      id = R.id.table_product_minimum;
      LinearLayout tableProductMinimum = rootView.findViewById(id);
      if (tableProductMinimum == null) {
        break missingId;
      }

      id = R.id.table_product_origin;
      LinearLayout tableProductOrigin = rootView.findViewById(id);
      if (tableProductOrigin == null) {
        break missingId;
      }

      id = R.id.table_product_preorder;
      LinearLayout tableProductPreorder = rootView.findViewById(id);
      if (tableProductPreorder == null) {
        break missingId;
      }

      id = R.id.table_product_store_info;
      LinearLayout tableProductStoreInfo = rootView.findViewById(id);
      if (tableProductStoreInfo == null) {
        break missingId;
      }

      id = R.id.tv_availability;
      TVFontLato tvAvailability = rootView.findViewById(id);
      if (tvAvailability == null) {
        break missingId;
      }

      id = R.id.tv_availability_title;
      TVFontLato tvAvailabilityTitle = rootView.findViewById(id);
      if (tvAvailabilityTitle == null) {
        break missingId;
      }

      id = R.id.tv_brand;
      TVFontLato tvBrand = rootView.findViewById(id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tv_brand_title;
      TVFontLato tvBrandTitle = rootView.findViewById(id);
      if (tvBrandTitle == null) {
        break missingId;
      }

      id = R.id.tv_cashback;
      TVFontLato tvCashback = rootView.findViewById(id);
      if (tvCashback == null) {
        break missingId;
      }

      id = R.id.tv_cashback_title;
      TVFontLato tvCashbackTitle = rootView.findViewById(id);
      if (tvCashbackTitle == null) {
        break missingId;
      }

      id = R.id.tv_maximum;
      TVFontLato tvMaximum = rootView.findViewById(id);
      if (tvMaximum == null) {
        break missingId;
      }

      id = R.id.tv_maximum_title;
      TVFontLato tvMaximumTitle = rootView.findViewById(id);
      if (tvMaximumTitle == null) {
        break missingId;
      }

      id = R.id.tv_minimum;
      TVFontLato tvMinimum = rootView.findViewById(id);
      if (tvMinimum == null) {
        break missingId;
      }

      id = R.id.tv_minimum_title;
      TVFontLato tvMinimumTitle = rootView.findViewById(id);
      if (tvMinimumTitle == null) {
        break missingId;
      }

      id = R.id.tv_origin;
      TVFontLato tvOrigin = rootView.findViewById(id);
      if (tvOrigin == null) {
        break missingId;
      }

      id = R.id.tv_origin_title;
      TVFontLato tvOriginTitle = rootView.findViewById(id);
      if (tvOriginTitle == null) {
        break missingId;
      }

      id = R.id.tv_packaging;
      TVFontLato tvPackaging = rootView.findViewById(id);
      if (tvPackaging == null) {
        break missingId;
      }

      // The only lookup that expects FontTextView, so this ID's view in the layout must be that
      // class or a subclass of it.
      id = R.id.tv_per_discount;
      FontTextView tvPerDiscount = rootView.findViewById(id);
      if (tvPerDiscount == null) {
        break missingId;
      }

      id = R.id.tv_preorder;
      TVFontLato tvPreorder = rootView.findViewById(id);
      if (tvPreorder == null) {
        break missingId;
      }

      id = R.id.tv_preorder_title;
      TVFontLato tvPreorderTitle = rootView.findViewById(id);
      if (tvPreorderTitle == null) {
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

      // The tv_ ID here resolves to a LinearLayout. Changing the field to a text view type without
      // changing the layout would make this assignment throw ClassCastException.
      id = R.id.tv_product_description_table;
      LinearLayout tvProductDescriptionTable = rootView.findViewById(id);
      if (tvProductDescriptionTable == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TVFontLato tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_tags;
      TVFontLato tvProductTags = rootView.findViewById(id);
      if (tvProductTags == null) {
        break missingId;
      }

      id = R.id.tv_receive_time;
      TVFontLato tvReceiveTime = rootView.findViewById(id);
      if (tvReceiveTime == null) {
        break missingId;
      }

      id = R.id.tv_receive_time_title;
      TVFontLato tvReceiveTimeTitle = rootView.findViewById(id);
      if (tvReceiveTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_related_title;
      TVFontLato tvRelatedTitle = rootView.findViewById(id);
      if (tvRelatedTitle == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TVFontLato tvStoreName = rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_tagline;
      TVFontLato tvTagline = rootView.findViewById(id);
      if (tvTagline == null) {
        break missingId;
      }

      // The variable and the ID both use tvVIP, and the view is typed only as TextView, so any
      // TextView subclass in the layout is accepted.
      id = R.id.tvVIP;
      TextView tvVIP = rootView.findViewById(id);
      if (tvVIP == null) {
        break missingId;
      }

      // Typed as View, so this lookup can only fail by returning null, never by a class mismatch.
      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Last check in the sequence. Reaching the return after it means every one of the lookups
      // above found a view.
      id = R.id.vp_image;
      ViewPager2 vpImage = rootView.findViewById(id);
      if (vpImage == null) {
        break missingId;
      }

      // The FrameLayout cast is not covered by the missing-ID path. A root of another class throws
      // ClassCastException here, after all children were found.
      return new HeaderProductBinding((FrameLayout) rootView, imgAvailability, imgBrand, imgCashback,
          imgMaximum, imgMinimum, imgOrigin, imgPreorder, imgReceive, imgStore,
          layoutMoneyProductPrice, layoutMoneyProductPriceVip, layoutTemp, layoutVIP, retailPrice,
          rvThumbnail, tableProductAvailability, tableProductBrand, tableProductCashback,
          tableProductDelivery, tableProductMaximum, tableProductMinimum, tableProductOrigin,
          tableProductPreorder, tableProductStoreInfo, tvAvailability, tvAvailabilityTitle, tvBrand,
          tvBrandTitle, tvCashback, tvCashbackTitle, tvMaximum, tvMaximumTitle, tvMinimum,
          tvMinimumTitle, tvOrigin, tvOriginTitle, tvPackaging, tvPerDiscount, tvPreorder,
          tvPreorderTitle, tvPriceFree, tvProductDescription, tvProductDescriptionTable,
          tvProductName, tvProductTags, tvReceiveTime, tvReceiveTimeTitle, tvRelatedTitle,
          tvStoreName, tvTagline, tvVIP, viewLine, vpImage);
    }
    // Resolves the numeric ID to a readable name of the form "package:type/entry". For example, a
    // missing img_brand gives "com.lorvefen.choppvn:id/img_brand".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that catch only inflation or resource errors will
    // not intercept it. The message carries the resolved name, such as "Missing required view with
    // ID: com.lorvefen.choppvn:id/img_brand".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
