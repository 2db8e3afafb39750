/*
 * Wraps the toolbar_search layout, a Toolbar root holding a back action with its text, two
 * RelativeLayout containers, a search text field and a title. inflate creates the view tree and
 * hands it to bind, and bind can also be called directly on a root inflated elsewhere. bind looks
 * up the children in a fixed order: action_back, its text view, the fragment and search layouts,
 * the search field and then the title. The first child it cannot find stops the chain and is
 * reported by resource name in the exception.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.EditTextFontLato;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class ToolbarSearchBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final FrameLayout actionBack;

  @NonNull
  public final TVFontLato actionBackTextView;

  @NonNull
  public final RelativeLayout toolbarLayoutFragment;

  @NonNull
  public final RelativeLayout toolbarLayoutSearch;

  /**
   * This is the root Toolbar, not a nested one, so it and getRoot() return the same object.
   */
  @NonNull
  public final Toolbar toolbarSearch;

  @NonNull
  public final EditTextFontLato toolbarSearchText;

  @NonNull
  public final TVFontLato tvTitle;

  private ToolbarSearchBinding(@NonNull Toolbar rootView, @NonNull FrameLayout actionBack,
      @NonNull TVFontLato actionBackTextView, @NonNull RelativeLayout toolbarLayoutFragment,
      @NonNull RelativeLayout toolbarLayoutSearch, @NonNull Toolbar toolbarSearch,
      @NonNull EditTextFontLato toolbarSearchText, @NonNull TVFontLato tvTitle) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionBackTextView = actionBackTextView;
    this.toolbarLayoutFragment = toolbarLayoutFragment;
    this.toolbarLayoutSearch = toolbarLayoutSearch;
    this.toolbarSearch = toolbarSearch;
    this.toolbarSearchText = toolbarSearchText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the result is detached and attachToParent is irrelevant.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build layout params for that parent
    // without adding the view yet.
    View root = inflater.inflate(R.layout.toolbar_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block acts as a single exit for all failed lookups, keeping the latest assigned
    // id for the message.
    missingId: {
      id = R.id.action_back;
      FrameLayout actionBack = rootView.findViewById(R.id.action_back);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.action_back_text_view;
      // The type of the found view is not checked by findViewById. If action_back_text_view is
      // some other view class, the assignment throws ClassCastException instead of the
      // missing-view error.
      TVFontLato actionBackTextView = rootView.findViewById(R.id.action_back_text_view);
      if (actionBackTextView == null) {
        break missingId;
      }

      id = R.id.toolbar_layout_fragment;
      RelativeLayout toolbarLayoutFragment = rootView.findViewById(R.id.toolbar_layout_fragment);
      if (toolbarLayoutFragment == null) {
        break missingId;
      }

      id = R.id.toolbar_layout_search;
      RelativeLayout toolbarLayoutSearch = rootView.findViewById(R.id.toolbar_layout_search);
      if (toolbarLayoutSearch == null) {
        break missingId;
      }

      // The root is reused and not looked up, so no id is recorded for it and it can never cause
      // the missing-view exception.
      Toolbar toolbarSearch = (Toolbar) rootView;

      id = R.id.toolbar_search_text;
      EditTextFontLato toolbarSearchText = rootView.findViewById(R.id.toolbar_search_text);
      if (toolbarSearchText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TVFontLato tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new ToolbarSearchBinding((Toolbar) rootView, actionBack, actionBackTextView,
          toolbarLayoutFragment, toolbarLayoutSearch, toolbarSearch, toolbarSearchText, tvTitle);
    }
    // For example, if the search field is absent but the earlier views exist, id is
    // R.id.toolbar_search_text and its full resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
