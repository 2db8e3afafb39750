/*
 * Binds R.layout.layout_map: a root FrameLayout, a LinearLayout with ID btn_locate, and a
 * FrameLayout with ID frame_map. inflate builds the layout and passes the root to bind. bind looks
 * up both children in order and throws a NullPointerException naming the first missing one. The
 * root is also stored as layoutMap.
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

public final class LayoutMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnLocate;

  @NonNull
  public final FrameLayout frameMap;

  /**
   * Alias of rootView, set from the cast root in bind.
   */
  @NonNull
  public final FrameLayout layoutMap;

  private LayoutMapBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout btnLocate,
      @NonNull FrameLayout frameMap, @NonNull FrameLayout layoutMap) {
    this.rootView = rootView;
    this.btnLocate = btnLocate;
    this.frameMap = frameMap;
    this.layoutMap = layoutMap;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than parent. Attaching is
    // done below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last ID searched. With btn_locate missing, the block exits at once and
    // frame_map is never looked up.
    missingId: {
      id = R.id.btn_locate;
      LinearLayout btnLocate = rootView.findViewById(id);
      if (btnLocate == null) {
        break missingId;
      }

      id = R.id.frame_map;
      FrameLayout frameMap = rootView.findViewById(id);
      if (frameMap == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed; a non-FrameLayout root throws
      // ClassCastException.
      FrameLayout layoutMap = (FrameLayout) rootView;

      return new LayoutMapBinding((FrameLayout) rootView, btnLocate, frameMap, layoutMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
