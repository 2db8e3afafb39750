/*
 * Collects the R.layout.layout_store_selection hierarchy into typed, non-null fields on a
 * LinearLayout root. inflate passes the inflated root to bind. bind finds layoutStoreSelection and
 * tvStoreSelected by id and builds the instance. If either is absent, it throws a
 * NullPointerException naming that id.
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

public final class LayoutStoreSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutStoreSelection;

  @NonNull
  public final TVFontLato tvStoreSelected;

  private LayoutStoreSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutStoreSelection, @NonNull TVFontLato tvStoreSelected) {
    this.rootView = rootView;
    this.layoutStoreSelection = layoutStoreSelection;
    this.tvStoreSelected = tvStoreSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStoreSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStoreSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is this layout's root and not the parent. Attachment,
    // if requested, happens in the next step.
    View root = inflater.inflate(R.layout.layout_store_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStoreSelectionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // id tracks the current lookup, so if this view is absent the message names
      // layout_store_selection, and if only the text view is absent it names tv_store_selected.
      id = R.id.layout_store_selection;
      LinearLayout layoutStoreSelection = (LinearLayout) rootView.findViewById(id);
      if (layoutStoreSelection == null) {
        break missingId;
      }

      id = R.id.tv_store_selected;
      TVFontLato tvStoreSelected = (TVFontLato) rootView.findViewById(id);
      if (tvStoreSelected == null) {
        break missingId;
      }

      return new LayoutStoreSelectionBinding((LinearLayout) rootView, layoutStoreSelection,
          tvStoreSelected);
    }
    // Runs only after a break. It converts the failed id to its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
