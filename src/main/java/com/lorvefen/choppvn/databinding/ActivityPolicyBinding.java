/*
 * Binds the activity_policy layout: a ConstraintLayout root holding a FrameLayout actionBack, a
 * Toolbar, a TVFontLato title and a WebView. The inflate overloads inflate the layout and pass the
 * root to bind. bind looks up the four views by id, in the order the fields are declared, and
 * throws a NullPointerException naming the first one it cannot find. Any binding returned
 * therefore has every view present.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class ActivityPolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A FrameLayout, not a button; the action_back element must be a FrameLayout or the typed lookup
   * fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout actionBack;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TVFontLato tvTitle;

  @NonNull
  public final WebView webView;

  private ActivityPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout actionBack, @NonNull Toolbar toolbar, @NonNull TVFontLato tvTitle,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is detached and uses default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; addView below does it and throws a
    // NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.activity_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPolicyBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the exception path can name it.
    int id;
    missingId: {
      id = R.id.action_back;
      FrameLayout actionBack = rootView.findViewById(id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TVFontLato tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The id is spelled webView in the layout, unlike the snake_case ids above, and the
      // generated field keeps that spelling.
      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type throws ClassCastException on this
      // cast.
      return new ActivityPolicyBinding((ConstraintLayout) rootView, actionBack, toolbar, tvTitle,
          webView);
    }
    // Reports the missing view by its resource name rather than its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
