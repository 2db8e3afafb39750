/*
 * Wraps the toolbar_tracking_agent layout, a Toolbar root that holds a back action and a title
 * text in the custom Lato text view. The inflate methods build the tree and pass it to bind, which
 * finds the two children by id and reuses the root as the toolbar field. If either child is
 * missing, bind throws, naming that id.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class ToolbarTrackingAgentBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final FrameLayout actionBack;

  /**
   * Despite the field name, this is the root of toolbar_tracking_agent, the same object returned
   * by getRoot().
   */
  @NonNull
  public final Toolbar toolbarYourCart;

  @NonNull
  public final TVFontLato tvActionbarTitle;

  private ToolbarTrackingAgentBinding(@NonNull Toolbar rootView, @NonNull FrameLayout actionBack,
      @NonNull Toolbar toolbarYourCart, @NonNull TVFontLato tvActionbarTitle) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.toolbarYourCart = toolbarYourCart;
    this.tvActionbarTitle = tvActionbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarTrackingAgentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarTrackingAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation. When attachToParent is true, parent is required
    // to be non-null for the addView call.
    View root = inflater.inflate(R.layout.toolbar_tracking_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarTrackingAgentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // On a failed lookup, control leaves this labeled block with id set to the missing view for
    // the message below.
    missingId: {
      id = R.id.action_back;
      FrameLayout actionBack = rootView.findViewById(R.id.action_back);
      if (actionBack == null) {
        break missingId;
      }

      // The cast is unchecked: a non-Toolbar root throws ClassCastException here, after
      // action_back was found.
      Toolbar toolbarYourCart = (Toolbar) rootView;

      id = R.id.tv_actionbar_title;
      TVFontLato tvActionbarTitle = rootView.findViewById(R.id.tv_actionbar_title);
      if (tvActionbarTitle == null) {
        break missingId;
      }

      return new ToolbarTrackingAgentBinding((Toolbar) rootView, actionBack, toolbarYourCart,
          tvActionbarTitle);
    }
    // For example, if tv_actionbar_title is absent, id is R.id.tv_actionbar_title and the message
    // ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
