/*
 * Binds the frag_product_detail layout, rooted at a FrameLayout, to a holder of typed views. It
 * holds three ImageButtons, two TVFontLato text views, a LayoutProductDetail, an
 * ObservableScrollView, a header FrameLayout, and the root again as layoutRoot. Either inflate
 * overload builds the tree and passes it to bind. bind looks up eight children by ID in a fixed
 * order and stops with an exception at the first absent one. When bind returns, every field refers
 * to a view inside the same tree.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.TVFontLato;
import com.lorvefen.choppvn.gui.customview.layout.LayoutProductDetail;
import com.lorvefen.choppvn.gui.customview.layout.ObservableScrollView;

public final class FragProductDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageButton btnFavorite;

  @NonNull
  public final ImageButton btnShare;

  @NonNull
  public final LayoutProductDetail layoutProductDetail;

  @NonNull
  public final FrameLayout layoutProductHeader;

  @NonNull
  public final FrameLayout layoutRoot;

  @NonNull
  public final ObservableScrollView scrollProduct;

  @NonNull
  public final TVFontLato tvStoreName;

  @NonNull
  public final TVFontLato tvStoreStatus;

  private FragProductDetailBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnClose,
      @NonNull ImageButton btnFavorite, @NonNull ImageButton btnShare,
      @NonNull LayoutProductDetail layoutProductDetail, @NonNull FrameLayout layoutProductHeader,
      @NonNull FrameLayout layoutRoot, @NonNull ObservableScrollView scrollProduct,
      @NonNull TVFontLato tvStoreName, @NonNull TVFontLato tvStoreStatus) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnFavorite = btnFavorite;
    this.btnShare = btnShare;
    this.layoutProductDetail = layoutProductDetail;
    this.layoutProductHeader = layoutProductHeader;
    this.layoutRoot = layoutRoot;
    this.scrollProduct = scrollProduct;
    this.tvStoreName = tvStoreName;
    this.tvStoreStatus = tvStoreStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params; whether the view joins it is decided separately
    // below.
    View root = inflater.inflate(R.layout.frag_product_detail, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragProductDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each of the eight lookups, so after a break it holds the ID that was
    // not found. The order, btn_close through tv_store_status, decides which one is reported when
    // several are missing.
    missingId: {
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

      id = R.id.btn_share;
      ImageButton btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.layout_product_detail;
      LayoutProductDetail layoutProductDetail = rootView.findViewById(id);
      if (layoutProductDetail == null) {
        break missingId;
      }

      id = R.id.layout_product_header;
      FrameLayout layoutProductHeader = rootView.findViewById(id);
      if (layoutProductHeader == null) {
        break missingId;
      }

      // The cast sits between two lookups, so a root that is not a FrameLayout throws
      // ClassCastException only after btn_close through layout_product_header have all been found.
      FrameLayout layoutRoot = (FrameLayout) rootView;

      id = R.id.scroll_product;
      ObservableScrollView scrollProduct = rootView.findViewById(id);
      if (scrollProduct == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TVFontLato tvStoreName = rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_store_status;
      TVFontLato tvStoreStatus = rootView.findViewById(id);
      if (tvStoreStatus == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the rootView and layoutRoot arguments are
      // the same object.
      return new FragProductDetailBinding((FrameLayout) rootView, btnClose, btnFavorite, btnShare,
          layoutProductDetail, layoutProductHeader, layoutRoot, scrollProduct, tvStoreName,
          tvStoreStatus);
    }
    // getResourceName turns the numeric ID into its package:type/name form, e.g.
    // com.lorvefen.choppvn:id/tv_store_status, so the message names the layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with tv_store_name absent the break happens at its check and the message names
    // tv_store_name, even if tv_store_status is absent too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
