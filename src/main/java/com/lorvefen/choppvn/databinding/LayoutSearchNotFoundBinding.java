/*
 * Inflates layout_search_not_found, a LinearLayout with three required child views, and keeps
 * typed references to them. inflate delegates to bind, which checks each required id and reuses
 * the root as layoutSearchNotFoundRoot. bind builds the instance only when all three children
 * exist; otherwise it throws a NullPointerException naming the missing id.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.ButtonFontLato;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class LayoutSearchNotFoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonFontLato btnRequestProduct;

  /**
   * Same object as rootView, because bind assigns the cast root here instead of looking it up.
   */
  @NonNull
  public final LinearLayout layoutSearchNotFoundRoot;

  @NonNull
  public final TVFontLato tvMakeItAvailable;

  @NonNull
  public final TVFontLato tvSearchNotFoundMessage;

  private LayoutSearchNotFoundBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonFontLato btnRequestProduct,
      @NonNull LinearLayout layoutSearchNotFoundRoot, @NonNull TVFontLato tvMakeItAvailable,
      @NonNull TVFontLato tvSearchNotFoundMessage) {
    this.rootView = rootView;
    this.btnRequestProduct = btnRequestProduct;
    this.layoutSearchNotFoundRoot = layoutSearchNotFoundRoot;
    this.tvMakeItAvailable = tvMakeItAvailable;
    this.tvSearchNotFoundMessage = tvSearchNotFoundMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_search_not_found, parent, false);
    if (attachToParent) {
      // Attaching happens here instead of inside inflate, so the returned value is always the
      // inflated root. A true flag needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchNotFoundBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block with id set to the view that was not found.
    missingId: {
      id = R.id.btn_request_product;
      ButtonFontLato btnRequestProduct = rootView.findViewById(id);
      if (btnRequestProduct == null) {
        break missingId;
      }

      // No lookup is needed for the root. The cast fails with ClassCastException if the layout's
      // root is not a LinearLayout.
      LinearLayout layoutSearchNotFoundRoot = (LinearLayout) rootView;

      id = R.id.tv_make_it_available;
      TVFontLato tvMakeItAvailable = rootView.findViewById(id);
      if (tvMakeItAvailable == null) {
        break missingId;
      }

      id = R.id.tv_search_not_found_message;
      TVFontLato tvSearchNotFoundMessage = rootView.findViewById(id);
      if (tvSearchNotFoundMessage == null) {
        break missingId;
      }

      return new LayoutSearchNotFoundBinding((LinearLayout) rootView, btnRequestProduct,
          layoutSearchNotFoundRoot, tvMakeItAvailable, tvSearchNotFoundMessage);
    }
    // Converts the int id into its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
