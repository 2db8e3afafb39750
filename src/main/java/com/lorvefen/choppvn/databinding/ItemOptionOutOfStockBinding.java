/*
 * Binds the item_option_out_of_stock layout: a LinearLayout root, exposed as both getRoot and
 * itemRoot, with an option icon and a TVFontLato content text. inflate creates the tree and bind
 * resolves the two children by id. A missing child raises a NullPointerException naming it, and no
 * binding is returned.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class ItemOptionOutOfStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final ImageView ivOption;

  @NonNull
  public final TVFontLato tvContent;

  private ItemOptionOutOfStockBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemRoot, @NonNull ImageView ivOption, @NonNull TVFontLato tvContent) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.ivOption = ivOption;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionOutOfStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionOutOfStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the root detached while still taking layout params from the parent. The
    // attachToParent branch attaches it manually and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_option_out_of_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionOutOfStockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is reused as itemRoot rather than looked up. It is cast before any lookup, so a
      // root that is not a LinearLayout throws ClassCastException before any missing id can be
      // reported.
      LinearLayout itemRoot = (LinearLayout) rootView;

      // iv_option is checked before tv_content, so if both are absent the message names iv_option.
      id = R.id.iv_option;
      ImageView ivOption = rootView.findViewById(id);
      if (ivOption == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TVFontLato tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemOptionOutOfStockBinding((LinearLayout) rootView, itemRoot, ivOption,
          tvContent);
    }
    // Only a break reaches this line, with id still set to the lookup that failed, and its
    // resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
