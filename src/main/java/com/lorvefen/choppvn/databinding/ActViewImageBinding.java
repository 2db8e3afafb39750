/*
 * Binds the act_view_image layout, whose root is a RelativeLayout, to an ImageButton and an
 * ExtendedViewPager. inflate creates the tree, and bind fetches the two children by id. Both
 * lookups must succeed, or bind throws naming the first missing id.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.ExtendedViewPager;

public final class ActViewImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ExtendedViewPager viewPager;

  private ActViewImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnClose,
      @NonNull ExtendedViewPager viewPager) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActViewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActViewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind always receives the layout root. With attachToParent
    // true, a non-null parent is required for addView.
    View root = inflater.inflate(R.layout.act_view_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActViewImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      // Checked only after btn_close is found, so if both views are absent the message names
      // btn_close.
      id = R.id.view_pager;
      ExtendedViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Cast to RelativeLayout to match getRoot's return type. A root of another class fails with
      // ClassCastException.
      return new ActViewImageBinding((RelativeLayout) rootView, btnClose, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
