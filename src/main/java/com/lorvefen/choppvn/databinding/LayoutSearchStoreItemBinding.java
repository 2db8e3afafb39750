/*
 * Inflates layout_search_store_item and keeps typed references to an image view, two text views
 * and the layout_search_store_item LinearLayout. inflate delegates to bind, which finds all four
 * by id in field order and builds the instance only when each is present. Otherwise bind throws a
 * NullPointerException naming the first missing id.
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

public final class LayoutSearchStoreItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgStore;

  /**
   * Looked up by id rather than taken from the root. It may therefore be the root, since
   * View.findViewById also matches the view it is called on, or a descendant carrying that id.
   */
  @NonNull
  public final LinearLayout layoutSearchStoreItem;

  @NonNull
  public final TVFontLato tvStoreName;

  @NonNull
  public final TVFontLato tvTagline;

  private LayoutSearchStoreItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgStore,
      @NonNull LinearLayout layoutSearchStoreItem, @NonNull TVFontLato tvStoreName,
      @NonNull TVFontLato tvTagline) {
    this.rootView = rootView;
    this.imgStore = imgStore;
    this.layoutSearchStoreItem = layoutSearchStoreItem;
    this.tvStoreName = tvStoreName;
    this.tvTagline = tvTagline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchStoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchStoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the inflated root is what bind receives. addView below
    // performs the attach when requested.
    View root = inflater.inflate(R.layout.layout_search_store_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchStoreItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed check breaks to the throw below, leaving id at the missing view's id.
    missingId: {
      id = R.id.img_store;
      ImageView imgStore = rootView.findViewById(id);
      if (imgStore == null) {
        break missingId;
      }

      id = R.id.layout_search_store_item;
      LinearLayout layoutSearchStoreItem = rootView.findViewById(id);
      if (layoutSearchStoreItem == null) {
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutSearchStoreItemBinding((LinearLayout) rootView, imgStore,
          layoutSearchStoreItem, tvStoreName, tvTagline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
