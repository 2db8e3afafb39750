/*
 * Binds the item_key_search layout, whose LinearLayout root is exposed both as getRoot and as
 * itemKeySearch, alongside one TextView child. inflate and bind together give callers that child
 * through a typed field. bind throws with the id's name if the child is missing.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;

public final class ItemKeySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemKeySearch;

  @NonNull
  public final TextView tvSearchChild;

  private ItemKeySearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemKeySearch, @NonNull TextView tvSearchChild) {
    this.rootView = rootView;
    this.itemKeySearch = itemKeySearch;
    this.tvSearchChild = tvSearchChild;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params without attaching. Attachment is manual, and only when
    // requested, with a non-null parent.
    View root = inflater.inflate(R.layout.item_key_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeySearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as itemKeySearch, so both references point at the same view. A root that
      // is not a LinearLayout fails here with ClassCastException.
      LinearLayout itemKeySearch = (LinearLayout) rootView;

      // tv_search_child is the only lookup, so the missing-view message can only ever name this
      // id.
      id = R.id.tv_search_child;
      TextView tvSearchChild = rootView.findViewById(id);
      if (tvSearchChild == null) {
        break missingId;
      }

      return new ItemKeySearchBinding((LinearLayout) rootView, itemKeySearch, tvSearchChild);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
