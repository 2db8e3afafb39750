/*
 * Wraps the demo_paging layout, a FrameLayout root with thirty child views, in an object exposing
 * each child as a typed public field. inflate builds the tree and hands it to bind, and bind can
 * also take a tree inflated elsewhere. bind looks the children up one after another inside a
 * labeled block and leaves the block at the first one not found. It then turns that ID into a name
 * and throws a NullPointerException, so a binding is returned only when every child was found.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.ButtonFontLato;
import com.lorvefen.choppvn.gui.customview.MoneyLayout;
import com.lorvefen.choppvn.gui.customview.TVFontLato;
import com.viewpagerindicator.CirclePageIndicator;

public final class DemoPagingBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout bindings in this package, no public field aliases the root; callers
   * reach it only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ButtonFontLato btnAddToCart;

  @NonNull
  public final ButtonFontLato btnAddToCartAlone;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageButton btnFavorite;

  @NonNull
  public final ImageButton btnMinus;

  @NonNull
  public final ImageButton btnPlus;

  @NonNull
  public final ImageView imgOrigin;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final LinearLayout layoutFooter;

  @NonNull
  public final LinearLayout layoutFooterButton;

  @NonNull
  public final LinearLayout layoutFooterTextView;

  /**
   * Three fields share the MoneyLayout type, with retailPrice and layoutMoneyTotal being the other
   * two, and each is bound to its own ID, so swapping those IDs in the layout would silently
   * change which view a caller updates.
   */
  @NonNull
  public final MoneyLayout layoutMoneyProductPrice;

  @NonNull
  public final MoneyLayout layoutMoneyTotal;

  @NonNull
  public final FrameLayout layoutQuantityButton;

  @NonNull
  public final NestedScrollView layoutScrollMain;

  @NonNull
  public final ViewPager pagerImageProduct;

  @NonNull
  public final RecyclerView recyclerViewListProduct;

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
  public final TVFontLato tvProductQuantity;

  @NonNull
  public final TVFontLato tvQuantityTitle;

  @NonNull
  public final TVFontLato tvQuantityUnit;

  @NonNull
  public final TVFontLato tvStoreStatus;

  @NonNull
  public final TVFontLato tvTrendingTitle;

  /**
   * Typed as plain View, so a view of any class carrying this ID passes bind.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View viewBetweenFooter;

  /**
   * Private, so instances come only from bind; each argument is stored unchanged, and bind passes
   * them in the order its lookups run.
   */
  private DemoPagingBinding(@NonNull FrameLayout rootView, @NonNull ButtonFontLato btnAddToCart,
      @NonNull ButtonFontLato btnAddToCartAlone, @NonNull ImageButton btnClose,
      @NonNull ImageButton btnFavorite, @NonNull ImageButton btnMinus, @NonNull ImageButton btnPlus,
      @NonNull ImageView imgOrigin, @NonNull CirclePageIndicator indicator,
      @NonNull LinearLayout layoutFooter, @NonNull LinearLayout layoutFooterButton,
      @NonNull LinearLayout layoutFooterTextView,
      @NonNull MoneyLayout layoutMoneyProductPrice, @NonNull MoneyLayout layoutMoneyTotal,
      @NonNull FrameLayout layoutQuantityButton, @NonNull NestedScrollView layoutScrollMain,
      @NonNull ViewPager pagerImageProduct, @NonNull RecyclerView recyclerViewListProduct,
      @NonNull MoneyLayout retailPrice, @NonNull TVFontLato tvBrand,
      @NonNull TVFontLato tvPriceFree, @NonNull TVFontLato tvProductDescription,
      @NonNull TVFontLato tvProductName, @NonNull TVFontLato tvProductPriceDescription,
      @NonNull TVFontLato tvProductQuantity, @NonNull TVFontLato tvQuantityTitle,
      @NonNull TVFontLato tvQuantityUnit, @NonNull TVFontLato tvStoreStatus,
      @NonNull TVFontLato tvTrendingTitle, @NonNull View view1,
      @NonNull View viewBetweenFooter) {
    this.rootView = rootView;
    this.btnAddToCart = btnAddToCart;
    this.btnAddToCartAlone = btnAddToCartAlone;
    this.btnClose = btnClose;
    this.btnFavorite = btnFavorite;
    this.btnMinus = btnMinus;
    this.btnPlus = btnPlus;
    this.imgOrigin = imgOrigin;
    this.indicator = indicator;
    this.layoutFooter = layoutFooter;
    this.layoutFooterButton = layoutFooterButton;
    this.layoutFooterTextView = layoutFooterTextView;
    this.layoutMoneyProductPrice = layoutMoneyProductPrice;
    this.layoutMoneyTotal = layoutMoneyTotal;
    this.layoutQuantityButton = layoutQuantityButton;
    this.layoutScrollMain = layoutScrollMain;
    this.pagerImageProduct = pagerImageProduct;
    this.recyclerViewListProduct = recyclerViewListProduct;
    this.retailPrice = retailPrice;
    this.tvBrand = tvBrand;
    this.tvPriceFree = tvPriceFree;
    this.tvProductDescription = tvProductDescription;
    this.tvProductName = tvProductName;
    this.tvProductPriceDescription = tvProductPriceDescription;
    this.tvProductQuantity = tvProductQuantity;
    this.tvQuantityTitle = tvQuantityTitle;
    this.tvQuantityUnit = tvQuantityUnit;
    this.tvStoreStatus = tvStoreStatus;
    this.tvTrendingTitle = tvTrendingTitle;
    this.view1 = view1;
    this.viewBetweenFooter = viewBetweenFooter;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemoPagingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemoPagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root, and a non-null parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.demo_paging, parent, false);
    if (attachToParent) {
      // Attaching here rather than through the inflater keeps root the layout root in both cases;
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemoPagingBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that a break leaves the ID of the view that was not found,
    // which the code after the block reports.
    int id;
    // Lookups run in a fixed order and the first miss ends the block, so when several views are
    // absent only the first in this order is reported.
    missingId: {
      id = R.id.btn_add_to_cart;
      // findViewById checks the root and its descendants; its result is cast to the declared type
      // on assignment, so a view with this ID of another class throws ClassCastException instead
      // of reaching the null check.
      ButtonFontLato btnAddToCart = rootView.findViewById(id);
      if (btnAddToCart == null) {
        break missingId;
      }

      id = R.id.btn_add_to_cart_alone;
      ButtonFontLato btnAddToCartAlone = rootView.findViewById(id);
      if (btnAddToCartAlone == null) {
        break missingId;
      }

      // Example: if btn_add_to_cart and btn_add_to_cart_alone exist but btn_close does not, id
      // holds R.id.btn_close at the break and later IDs such as btn_favorite are never checked.
      id = R.id.btn_close;
      ImageButton btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_favorite;
      ImageButton btnFavorite = rootView.findViewById(id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.btn_minus;
      ImageButton btnMinus = rootView.findViewById(id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btn_plus;
      ImageButton btnPlus = rootView.findViewById(id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.img_origin;
      ImageView imgOrigin = rootView.findViewById(id);
      if (imgOrigin == null) {
        break missingId;
      }

      id = R.id.indicator;
      // CirclePageIndicator comes from the com.viewpagerindicator library and is found and
      // null-checked like the app's own views.
      CirclePageIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.layout_footer;
      LinearLayout layoutFooter = rootView.findViewById(id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.layout_footer_button;
      LinearLayout layoutFooterButton = rootView.findViewById(id);
      if (layoutFooterButton == null) {
        break missingId;
      }

      id = R.id.layout_footer_text_view;
      LinearLayout layoutFooterTextView = rootView.findViewById(id);
      if (layoutFooterTextView == null) {
        break missingId;
      }

      id = R.id.layout_money_product_price;
      MoneyLayout layoutMoneyProductPrice = rootView.findViewById(id);
      if (layoutMoneyProductPrice == null) {
        break missingId;
      }

      id = R.id.layout_money_total;
      MoneyLayout layoutMoneyTotal = rootView.findViewById(id);
      if (layoutMoneyTotal == null) {
        break missingId;
      }

      id = R.id.layout_quantity_button;
      FrameLayout layoutQuantityButton = rootView.findViewById(id);
      if (layoutQuantityButton == null) {
        break missingId;
      }

      id = R.id.layout_scroll_main;
      // NestedScrollView is from androidx.core; the view with this ID must be that class or a
      // subclass of it, or the assignment throws.
      NestedScrollView layoutScrollMain = rootView.findViewById(id);
      if (layoutScrollMain == null) {
        break missingId;
      }

      id = R.id.pager_image_product;
      ViewPager pagerImageProduct = rootView.findViewById(id);
      if (pagerImageProduct == null) {
        break missingId;
      }

      id = R.id.recycler_view_list_product;
      RecyclerView recyclerViewListProduct = rootView.findViewById(id);
      if (recyclerViewListProduct == null) {
        break missingId;
      }

      id = R.id.retail_price;
      MoneyLayout retailPrice = rootView.findViewById(id);
      if (retailPrice == null) {
        break missingId;
      }

      id = R.id.tv_brand;
      // This and the nine TVFontLato lookups after it, through tv_trending_title, follow the same
      // pattern, and each can end the block.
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

      id = R.id.tv_product_quantity;
      TVFontLato tvProductQuantity = rootView.findViewById(id);
      if (tvProductQuantity == null) {
        break missingId;
      }

      id = R.id.tv_quantity_title;
      TVFontLato tvQuantityTitle = rootView.findViewById(id);
      if (tvQuantityTitle == null) {
        break missingId;
      }

      id = R.id.tv_quantity_unit;
      TVFontLato tvQuantityUnit = rootView.findViewById(id);
      if (tvQuantityUnit == null) {
        break missingId;
      }

      id = R.id.tv_store_status;
      TVFontLato tvStoreStatus = rootView.findViewById(id);
      if (tvStoreStatus == null) {
        break missingId;
      }

      id = R.id.tv_trending_title;
      TVFontLato tvTrendingTitle = rootView.findViewById(id);
      if (tvTrendingTitle == null) {
        break missingId;
      }

      id = R.id.view_1;
      // Looked up as plain View, so only a missing ID can fail this step, never the type.
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_between_footer;
      // Last lookup; only after it passes does control reach the constructor call.
      View viewBetweenFooter = rootView.findViewById(id);
      if (viewBetweenFooter == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all thirty lookups pass, so a root of
      // another type throws ClassCastException only when no child is missing.
      return new DemoPagingBinding((FrameLayout) rootView, btnAddToCart, btnAddToCartAlone,
          btnClose, btnFavorite, btnMinus, btnPlus, imgOrigin, indicator, layoutFooter,
          layoutFooterButton, layoutFooterTextView, layoutMoneyProductPrice, layoutMoneyTotal,
          layoutQuantityButton, layoutScrollMain, pagerImageProduct, recyclerViewListProduct,
          retailPrice, tvBrand, tvPriceFree, tvProductDescription, tvProductName,
          tvProductPriceDescription, tvProductQuantity, tvQuantityTitle, tvQuantityUnit,
          tvStoreStatus, tvTrendingTitle, view1, viewBetweenFooter);
    }
    // getResourceName converts the numeric ID to a name such as com.lorvefen.choppvn:id/btn_close for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no partly filled binding is ever returned to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
