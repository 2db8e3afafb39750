/*
 * Binds the item_token layout, a FrameLayout root holding one ImageView, to typed fields; inflate
 * creates the view tree and bind finds the image by id or throws.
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

import com.lorvefen.choppvn.R;

public final class ItemTokenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by id token_image inside the root; non-null whenever a binding exists.
   */
  @NonNull
  public final ImageView tokenImage;

  private ItemTokenBinding(@NonNull FrameLayout rootView, @NonNull ImageView tokenImage) {
    this.rootView = rootView;
    this.tokenImage = tokenImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView does so afterwards and requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTokenBinding bind(@NonNull View rootView) {
    // Single required view: a missing token_image sends control to the throw with id set to
    // R.id.token_image, otherwise the root is cast to FrameLayout.
    int id;
    missingId: {
      id = R.id.token_image;
      ImageView tokenImage = (ImageView) rootView.findViewById(id);
      if (tokenImage == null) {
        break missingId;
      }

      return new ItemTokenBinding((FrameLayout) rootView, tokenImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
