/*
 * Wraps the fragment_search_result layout. inflate builds the view tree from that resource, and
 * bind walks it once with findViewById, keeping each required child in a final public field. The
 * root must be a LinearLayout, and it is also exposed as layoutRoot, so that field and getRoot
 * return the same object. If any lookup returns null, bind stops at that child and throws with its
 * resource name, so a returned binding never holds a null field.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class FragmentSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activitySearchBtnCancel;

  @NonNull
  public final TVFontLato activitySearchCancel;

  @NonNull
  public final LinearLayout activitySearchLookingForLayout;

  @NonNull
  public final TVFontLato activitySearchLookingForText;

  @NonNull
  public final ExpandableListView groupLvProduct;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final ProgressBar progressbar;

  /**
   * Private, so it is reached only from bind, after every argument has passed its null check.
   */
  private FragmentSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activitySearchBtnCancel, @NonNull TVFontLato activitySearchCancel,
      @NonNull LinearLayout activitySearchLookingForLayout,
      @NonNull TVFontLato activitySearchLookingForText,
      @NonNull ExpandableListView groupLvProduct, @NonNull LinearLayout layoutRoot,
      @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.activitySearchBtnCancel = activitySearchBtnCancel;
    this.activitySearchCancel = activitySearchCancel;
    this.activitySearchLookingForLayout = activitySearchLookingForLayout;
    this.activitySearchLookingForText = activitySearchLookingForText;
    this.groupLvProduct = groupLvProduct;
    this.layoutRoot = layoutRoot;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters for the
    // root from that parent without adding it. Attaching is done separately below, so bind always
    // receives the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_search_result, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. The one-argument inflate always passes null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultBinding bind(@NonNull View rootView) {
    // id holds the most recently searched resource id, so after a break it names the first missing
    // child. For example, if both activity_search_cancel and progressbar are absent, the message
    // reports activity_search_cancel, because it is checked earlier.
    int id;
    missingId: {
      id = R.id.activity_search_btn_cancel;
      LinearLayout activitySearchBtnCancel = rootView.findViewById(id);
      if (activitySearchBtnCancel == null) {
        break missingId;
      }

      id = R.id.activity_search_cancel;
      TVFontLato activitySearchCancel = rootView.findViewById(id);
      if (activitySearchCancel == null) {
        break missingId;
      }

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

      id = R.id.group_lv_product;
      ExpandableListView groupLvProduct = rootView.findViewById(id);
      if (groupLvProduct == null) {
        break missingId;
      }

      // layoutRoot is the root itself rather than a descendant lookup, so it needs no null check.
      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      return new FragmentSearchResultBinding((LinearLayout) rootView, activitySearchBtnCancel,
          activitySearchCancel, activitySearchLookingForLayout, activitySearchLookingForText,
          groupLvProduct, layoutRoot, progressbar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
