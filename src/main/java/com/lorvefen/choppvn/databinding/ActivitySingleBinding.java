/*
 * Holds typed references to the views of the activity_single layout: its LinearLayout root, the
 * FrameLayout at layout_fragment, and a nested binding for the view at toolbar_act_single. Both
 * inflate overloads load the layout and pass its root to bind. bind looks up each required id in a
 * fixed order and builds the instance only when every view is found. Otherwise it throws
 * NullPointerException naming the first missing id.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;

public final class ActivitySingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutFragment;

  /**
   * Typed as a binding, not a View: bind passes the view found at toolbar_act_single to
   * ToolbarActSingleBinding.bind and stores the result.
   */
  @NonNull
  public final ToolbarActSingleBinding toolbarActSingle;

  private ActivitySingleBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutFragment, @NonNull ToolbarActSingleBinding toolbarActSingle) {
    this.rootView = rootView;
    this.layoutFragment = layoutFragment;
    this.toolbarActSingle = toolbarActSingle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent so it can build layout params, but false keeps the new view
    // detached. The view is attached by hand afterwards, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so a break out of this block leaves the code below
    // with exactly the view that was missing.
    missingId: {
      id = R.id.layout_fragment;
      FrameLayout layoutFragment = rootView.findViewById(id);
      if (layoutFragment == null) {
        break missingId;
      }

      id = R.id.toolbar_act_single;
      View toolbarActSingle = rootView.findViewById(id);
      if (toolbarActSingle == null) {
        break missingId;
      }
      ToolbarActSingleBinding binding_toolbarActSingle = ToolbarActSingleBinding.bind(toolbarActSingle);

      return new ActivitySingleBinding((LinearLayout) rootView, layoutFragment,
          binding_toolbarActSingle);
    }
    // This is reached only through a break; getResourceName turns the numeric id into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
