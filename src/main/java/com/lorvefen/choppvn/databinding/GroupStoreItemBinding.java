/*
 * Binds a LinearLayout-rooted store tile: an image with a progress indicator and a special icon
 * inside an image container, a product count label, and a price statement block with its divider.
 * bind looks up eight children in the order of the fields and throws with the first absent ID; the
 * root itself supplies layoutStoreItem. Both inflate overloads pass their tree to bind, and the
 * private constructor means every instance has all nine view fields set.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class GroupStoreItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under divider_price_statement passes the lookup without
   * a cast failure.
   */
  @NonNull
  public final View dividerPriceStatement;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivLorvefenSpecialIcon;

  @NonNull
  public final LinearLayout layoutPriceStatement;

  @NonNull
  public final FrameLayout layoutStoreImage;

  /**
   * Same object as rootView and getRoot, taken by cast instead of by ID.
   */
  @NonNull
  public final LinearLayout layoutStoreItem;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TVFontLato tvNumProducts;

  @NonNull
  public final TVFontLato tvPriceStatement;

  private GroupStoreItemBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerPriceStatement, @NonNull ImageView image,
      @NonNull ImageView ivLorvefenSpecialIcon, @NonNull LinearLayout layoutPriceStatement,
      @NonNull FrameLayout layoutStoreImage, @NonNull LinearLayout layoutStoreItem,
      @NonNull ProgressBar progressBar, @NonNull TVFontLato tvNumProducts,
      @NonNull TVFontLato tvPriceStatement) {
    this.rootView = rootView;
    this.dividerPriceStatement = dividerPriceStatement;
    this.image = image;
    this.ivLorvefenSpecialIcon = ivLorvefenSpecialIcon;
    this.layoutPriceStatement = layoutPriceStatement;
    this.layoutStoreImage = layoutStoreImage;
    this.layoutStoreItem = layoutStoreItem;
    this.progressBar = progressBar;
    this.tvNumProducts = tvNumProducts;
    this.tvPriceStatement = tvPriceStatement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupStoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupStoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since addView is called on it directly after
    // a detached inflate.
    View root = inflater.inflate(R.layout.group_store_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupStoreItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Example: if image and tv_num_products are both absent, the break happens at image and the
    // message names image only.
    missingId: {
      id = R.id.divider_price_statement;
      View dividerPriceStatement = rootView.findViewById(id);
      if (dividerPriceStatement == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_lorvefen_special_icon;
      ImageView ivLorvefenSpecialIcon = rootView.findViewById(id);
      if (ivLorvefenSpecialIcon == null) {
        break missingId;
      }

      id = R.id.layout_price_statement;
      LinearLayout layoutPriceStatement = rootView.findViewById(id);
      if (layoutPriceStatement == null) {
        break missingId;
      }

      id = R.id.layout_store_image;
      FrameLayout layoutStoreImage = rootView.findViewById(id);
      if (layoutStoreImage == null) {
        break missingId;
      }

      // No ID is involved, so id keeps the last assigned value; each later lookup sets id again
      // before it can break, keeping the message accurate.
      LinearLayout layoutStoreItem = (LinearLayout) rootView;

      id = R.id.progress_bar;
      // Unlike the header binding, progress_bar is expected here as a real ProgressBar, so a
      // FrameLayout under this ID throws ClassCastException.
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_num_products;
      TVFontLato tvNumProducts = rootView.findViewById(id);
      if (tvNumProducts == null) {
        break missingId;
      }

      id = R.id.tv_price_statement;
      TVFontLato tvPriceStatement = rootView.findViewById(id);
      if (tvPriceStatement == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly, since several
      // parameters share a type and a swap would still compile.
      return new GroupStoreItemBinding((LinearLayout) rootView, dividerPriceStatement, image,
          ivLorvefenSpecialIcon, layoutPriceStatement, layoutStoreImage, layoutStoreItem, progressBar,
          tvNumProducts, tvPriceStatement);
    }
    // Reached only through a break, so id is always the ID of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
