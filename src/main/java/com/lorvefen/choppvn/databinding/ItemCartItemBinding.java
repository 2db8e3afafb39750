/*
 * Binds the item_cart_item layout, whose root is a RelativeLayout, exposing its thirteen child
 * views and the root itself as final fields. Both inflate paths end in bind, which finds each
 * child by ID in a fixed order and builds the object only when every lookup returns a view. The
 * first missing child ends the search with a NullPointerException naming its resource. The root
 * appears twice: as the private rootView that getRoot returns, and as the public layoutRoot; both
 * hold the same object.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.MoneyLayout;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class ItemCartItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cartDeliveryDetail;

  @NonNull
  public final ImageView cartIcPreorder;

  @NonNull
  public final ImageView iconUpDown;

  @NonNull
  public final ImageView imgProductTheme;

  @NonNull
  public final FrameLayout layoutProductTheme;

  @NonNull
  public final MoneyLayout layoutProductTotal;

  /**
   * Same object as rootView. bind fills it by casting the root, not by looking up an ID.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final TVFontLato tvCartDelivery;

  @NonNull
  public final TVFontLato tvPackaging;

  @NonNull
  public final TVFontLato tvProductName;

  @NonNull
  public final TVFontLato tvQuantity;

  @NonNull
  public final TVFontLato tvStatus;

  @NonNull
  public final TVFontLato tvTotalFreeOos;

  /**
   * A plain TextView, while the other text fields are TVFontLato. A layout that uses a different
   * class for tvVIP would fail when bind assigns it.
   */
  @NonNull
  public final TextView tvVIP;

  private ItemCartItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cartDeliveryDetail, @NonNull ImageView cartIcPreorder,
      @NonNull ImageView iconUpDown, @NonNull ImageView imgProductTheme,
      @NonNull FrameLayout layoutProductTheme, @NonNull MoneyLayout layoutProductTotal,
      @NonNull RelativeLayout layoutRoot, @NonNull TVFontLato tvCartDelivery,
      @NonNull TVFontLato tvPackaging, @NonNull TVFontLato tvProductName,
      @NonNull TVFontLato tvQuantity, @NonNull TVFontLato tvStatus,
      @NonNull TVFontLato tvTotalFreeOos, @NonNull TextView tvVIP) {
    this.rootView = rootView;
    this.cartDeliveryDetail = cartDeliveryDetail;
    this.cartIcPreorder = cartIcPreorder;
    this.iconUpDown = iconUpDown;
    this.imgProductTheme = imgProductTheme;
    this.layoutProductTheme = layoutProductTheme;
    this.layoutProductTotal = layoutProductTotal;
    this.layoutRoot = layoutRoot;
    this.tvCartDelivery = tvCartDelivery;
    this.tvPackaging = tvPackaging;
    this.tvProductName = tvProductName;
    this.tvQuantity = tvQuantity;
    this.tvStatus = tvStatus;
    this.tvTotalFreeOos = tvTotalFreeOos;
    this.tvVIP = tvVIP;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so parent only shapes the layout params. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_cart_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, because it is cast to that type for layoutRoot partway
   * through the lookups.
   */
  @NonNull
  public static ItemCartItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID set, for the error below.
    int id;
    missingId: {
      id = R.id.cart_delivery_detail;
      RelativeLayout cartDeliveryDetail = rootView.findViewById(id);
      if (cartDeliveryDetail == null) {
        break missingId;
      }

      id = R.id.cart_ic_preorder;
      ImageView cartIcPreorder = rootView.findViewById(id);
      if (cartIcPreorder == null) {
        break missingId;
      }

      id = R.id.icon_up_down;
      ImageView iconUpDown = rootView.findViewById(id);
      if (iconUpDown == null) {
        break missingId;
      }

      id = R.id.img_product_theme;
      ImageView imgProductTheme = rootView.findViewById(id);
      if (imgProductTheme == null) {
        break missingId;
      }

      id = R.id.layout_product_theme;
      FrameLayout layoutProductTheme = rootView.findViewById(id);
      if (layoutProductTheme == null) {
        break missingId;
      }

      id = R.id.layout_product_total;
      MoneyLayout layoutProductTotal = rootView.findViewById(id);
      if (layoutProductTotal == null) {
        break missingId;
      }

      // This step has no findViewById and no id update, because the root is this view. The cast
      // cannot yield null, but it throws ClassCastException for another root type before the
      // remaining seven lookups run.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      // id is set again before each lookup. A break after the root cast therefore still reports
      // the view that was not found, not a stale ID.
      id = R.id.tv_cart_delivery;
      TVFontLato tvCartDelivery = rootView.findViewById(id);
      if (tvCartDelivery == null) {
        break missingId;
      }

      id = R.id.tv_packaging;
      TVFontLato tvPackaging = rootView.findViewById(id);
      if (tvPackaging == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TVFontLato tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TVFontLato tvQuantity = rootView.findViewById(id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TVFontLato tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_total_free_oos;
      TVFontLato tvTotalFreeOos = rootView.findViewById(id);
      if (tvTotalFreeOos == null) {
        break missingId;
      }

      id = R.id.tvVIP;
      TextView tvVIP = rootView.findViewById(id);
      if (tvVIP == null) {
        break missingId;
      }

      // The root is passed as both the first and the eighth argument, so rootView and layoutRoot
      // receive the same reference.
      return new ItemCartItemBinding((RelativeLayout) rootView, cartDeliveryDetail, cartIcPreorder,
          iconUpDown, imgProductTheme, layoutProductTheme, layoutProductTotal, layoutRoot,
          tvCartDelivery, tvPackaging, tvProductName, tvQuantity, tvStatus, tvTotalFreeOos, tvVIP);
    }
    // Resolves the ID of the first missing view to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
