/*
 * Binds the fragment_checkout_map layout. inflate builds the tree and passes its root to bind,
 * which looks up three child views by id in a fixed order. If all are present, the root and those
 * views go to the private constructor; if one is absent, bind throws an exception that names it.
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

public final class FragmentCheckoutMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameMap;

  @NonNull
  public final FrameLayout layoutPointer;

  @NonNull
  public final LinearLayout layoutRootAddressDialog;

  /**
   * Private; bind is the only caller and passes the views in the order declared here.
   */
  private FragmentCheckoutMapBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameMap,
      @NonNull FrameLayout layoutPointer, @NonNull LinearLayout layoutRootAddressDialog) {
    this.rootView = rootView;
    this.frameMap = frameMap;
    this.layoutPointer = layoutPointer;
    this.layoutRootAddressDialog = layoutRootAddressDialog;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the attach is done by the parent.addView
   * call below.
   */
  @NonNull
  public static FragmentCheckoutMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_checkout_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutMapBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before it searches, so after a break id names exactly the view
    // that was absent.
    missingId: {
      id = R.id.frame_map;
      // findViewById searches the root and its descendants, so a matching view may sit at any
      // depth in the layout.
      FrameLayout frameMap = rootView.findViewById(id);
      if (frameMap == null) {
        break missingId;
      }

      id = R.id.layout_pointer;
      FrameLayout layoutPointer = rootView.findViewById(id);
      if (layoutPointer == null) {
        break missingId;
      }

      id = R.id.layout_root_address_dialog;
      LinearLayout layoutRootAddressDialog = rootView.findViewById(id);
      if (layoutRootAddressDialog == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root element is not a FrameLayout.
      return new FragmentCheckoutMapBinding((FrameLayout) rootView, frameMap, layoutPointer,
          layoutRootAddressDialog);
    }
    // Reached only by a break, after which id holds the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
