/*
 * Inflates layout_search_store_group, a LinearLayout root with one required title text view, and
 * keeps typed references to both. inflate hands the root to bind, which resolves the text view by
 * id and throws a NullPointerException naming its id if it is absent.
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
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class LayoutSearchStoreGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, cast in bind, so it and rootView are the same object.
   */
  @NonNull
  public final LinearLayout layoutSearchGroupTitle;

  @NonNull
  public final TVFontLato tvSearchGroupTitle;

  private LayoutSearchStoreGroupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutSearchGroupTitle, @NonNull TVFontLato tvSearchGroupTitle) {
    this.rootView = rootView;
    this.layoutSearchGroupTitle = layoutSearchGroupTitle;
    this.tvSearchGroupTitle = tvSearchGroupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchStoreGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchStoreGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_search_store_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchStoreGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken before any id is assigned. No break can happen before the lookup below
      // sets id, which keeps id definitely assigned for the error path.
      LinearLayout layoutSearchGroupTitle = (LinearLayout) rootView;

      id = R.id.tv_search_group_title;
      TVFontLato tvSearchGroupTitle = rootView.findViewById(id);
      if (tvSearchGroupTitle == null) {
        break missingId;
      }

      return new LayoutSearchStoreGroupBinding((LinearLayout) rootView, layoutSearchGroupTitle,
          tvSearchGroupTitle);
    }
    // Only reachable when tv_search_group_title is missing, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
