/*
 * Binds the act_single_frag layout: a LinearLayout root holding a FrameLayout looked up as
 * layout_fragment, plus an included toolbar whose own binding comes from
 * ToolbarActSingleBinding.bind. inflate produces the tree and delegates to bind, which fails with
 * a NullPointerException naming the first missing id.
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

public final class ActSingleFragBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutFragment;

  /**
   * Holds a nested binding rather than a View, so callers reach the toolbar's parts through that
   * binding's members.
   */
  @NonNull
  public final ToolbarActSingleBinding toolbarActSingle;

  private ActSingleFragBinding(@NonNull LinearLayout rootView,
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
  public static ActSingleFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSingleFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_single_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSingleFragBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layout_fragment;
      FrameLayout layoutFragment = rootView.findViewById(id);
      if (layoutFragment == null) {
        break missingId;
      }

      id = R.id.toolbar_act_single;
      // Looked up as a plain View because its binding is made from it on the next line. The null
      // check comes first, so a missing toolbar is reported with toolbar_act_single as the id.
      View toolbarActSingle = rootView.findViewById(id);
      if (toolbarActSingle == null) {
        break missingId;
      }
      ToolbarActSingleBinding binding_toolbarActSingle = ToolbarActSingleBinding.bind(toolbarActSingle);

      // Reached only after both lookups succeed. The root is cast to LinearLayout to match
      // getRoot's return type.
      return new ActSingleFragBinding((LinearLayout) rootView, layoutFragment,
          binding_toolbarActSingle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
