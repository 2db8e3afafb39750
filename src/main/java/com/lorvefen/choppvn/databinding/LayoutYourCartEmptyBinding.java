/*
 * Collects the R.layout.layout_your_cart_empty hierarchy into typed, non-null fields on a
 * RelativeLayout root. inflate gives the inflated root to bind. bind takes layoutCartEmpty from
 * the root itself and finds the single text view by id. It throws a NullPointerException naming
 * that id if the text view is absent.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class LayoutYourCartEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Is the root view, so it always equals getRoot().
   */
  @NonNull
  public final RelativeLayout layoutCartEmpty;

  @NonNull
  public final TVFontLato tvEmptyMessage;

  private LayoutYourCartEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutCartEmpty, @NonNull TVFontLato tvEmptyMessage) {
    this.rootView = rootView;
    this.layoutCartEmpty = layoutCartEmpty;
    this.tvEmptyMessage = tvEmptyMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutYourCartEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutYourCartEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the root is returned and not parent. The view is added to parent
    // afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_your_cart_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutYourCartEmptyBinding bind(@NonNull View rootView) {
    // Cast before the labelled block: a root that is not a RelativeLayout throws
    // ClassCastException before the text view is searched for.
    RelativeLayout layoutCartEmpty = (RelativeLayout) rootView;

    // On a missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.tv_empty_message;
      TVFontLato tvEmptyMessage = (TVFontLato) rootView.findViewById(id);
      if (tvEmptyMessage == null) {
        break missingId;
      }

      return new LayoutYourCartEmptyBinding((RelativeLayout) rootView, layoutCartEmpty,
          tvEmptyMessage);
    }
    // Reached only when tv_empty_message is missing, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
