/*
 * Binds R.layout.layout_header_title_1: inflate creates it, and bind stores the root LinearLayout
 * and its title text view in final fields. bind throws a NullPointerException naming
 * tv_actionbar_title if that child is absent.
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

public final class LayoutHeaderTitle1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the root rather than looking it up.
   */
  @NonNull
  public final LinearLayout layoutRootHeader;

  @NonNull
  public final TVFontLato tvActionbarTitle;

  private LayoutHeaderTitle1Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutRootHeader, @NonNull TVFontLato tvActionbarTitle) {
    this.rootView = rootView;
    this.layoutRootHeader = layoutRootHeader;
    this.tvActionbarTitle = tvActionbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderTitle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderTitle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root, not parent. Attaching is done
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_header_title_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderTitle1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before the missing-ID check.
      LinearLayout layoutRootHeader = (LinearLayout) rootView;

      id = R.id.tv_actionbar_title;
      TVFontLato tvActionbarTitle = rootView.findViewById(id);
      if (tvActionbarTitle == null) {
        break missingId;
      }

      return new LayoutHeaderTitle1Binding((LinearLayout) rootView, layoutRootHeader,
          tvActionbarTitle);
    }
    // Reached only by the break, when id is R.id.tv_actionbar_title, the single ID this binding
    // searches.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
