/*
 * Inflates layout_search_result and keeps typed references to its views, including a
 * LoadMoreGridViewView and two LinearLayout sections. inflate feeds the inflated root to bind,
 * which resolves each required child by id and takes the root itself as
 * activitySearchLayoutResult. bind builds the instance only after every lookup succeeds, and a
 * missing id ends the lookups and is reported in a NullPointerException.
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
import com.lorvefen.choppvn.gui.customview.LoadMoreGridViewView;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class LayoutSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TVFontLato activitySearchCancel;

  /**
   * Refers to the root view itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout activitySearchLayoutResult;

  @NonNull
  public final LinearLayout activitySearchLookingForLayout;

  @NonNull
  public final TVFontLato activitySearchLookingForText;

  /**
   * bind assigns this straight from findViewById, so the view with this id must be a
   * LoadMoreGridViewView or a subclass.
   */
  @NonNull
  public final LoadMoreGridViewView activitySearchProductsList;

  private LayoutSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull TVFontLato activitySearchCancel,
      @NonNull LinearLayout activitySearchLayoutResult,
      @NonNull LinearLayout activitySearchLookingForLayout,
      @NonNull TVFontLato activitySearchLookingForText,
      @NonNull LoadMoreGridViewView activitySearchProductsList) {
    this.rootView = rootView;
    this.activitySearchCancel = activitySearchCancel;
    this.activitySearchLayoutResult = activitySearchLayoutResult;
    this.activitySearchLookingForLayout = activitySearchLookingForLayout;
    this.activitySearchLookingForText = activitySearchLookingForText;
    this.activitySearchProductsList = activitySearchProductsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root, not the parent. The parent, when
    // given, still supplies layout params for it.
    View root = inflater.inflate(R.layout.layout_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchResultBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed check jump straight to the error path below.
    missingId: {
      id = R.id.activity_search_cancel;
      TVFontLato activitySearchCancel = rootView.findViewById(id);
      if (activitySearchCancel == null) {
        break missingId;
      }

      // Cast from the root instead of searched for. This cast and the one in the constructor call
      // both require a LinearLayout root.
      LinearLayout activitySearchLayoutResult = (LinearLayout) rootView;

      id = R.id.activity_search_looking_for_layout;
      LinearLayout activitySearchLookingForLayout = rootView.findViewById(id);
      if (activitySearchLookingForLayout == null) {
        break missingId;
      }

      id = R.id.activity_search_looking_for_text;
      TVFontLato activitySearchLookingForText = rootView.findViewById(id);
      if (activitySearchLookingForText == null) {
        break missingId;
      }

      id = R.id.activity_search_products_list;
      LoadMoreGridViewView activitySearchProductsList = rootView.findViewById(id);
      if (activitySearchProductsList == null) {
        break missingId;
      }

      // Reached only if every findViewById above returned non-null.
      return new LayoutSearchResultBinding((LinearLayout) rootView, activitySearchCancel,
          activitySearchLayoutResult, activitySearchLookingForLayout, activitySearchLookingForText,
          activitySearchProductsList);
    }
    // id holds the last lookup attempted, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
