/*
 * Holds typed references to the views of the fragment_map_manually layout: a location button, a
 * map container frame, a main linear layout and an address text view, all under a FrameLayout
 * root. Callers either inflate the layout through one of the two inflate methods, which both end
 * in bind, or pass an existing view tree straight to bind. bind resolves every view by ID once, so
 * callers read the public fields instead of repeating lookups. It stops at the first view it
 * cannot find and throws with that view's resource name.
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
import com.lorvefen.choppvn.gui.customview.ButtonFontLato;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class FragmentMapManuallyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ButtonFontLato btnSetLocation;

  @NonNull
  public final FrameLayout frameMap;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TVFontLato tvAddress;

  private FragmentMapManuallyBinding(@NonNull FrameLayout rootView,
      @NonNull ButtonFontLato btnSetLocation, @NonNull FrameLayout frameMap,
      @NonNull LinearLayout layoutMain, @NonNull TVFontLato tvAddress) {
    this.rootView = rootView;
    this.btnSetLocation = btnSetLocation;
    this.frameMap = frameMap;
    this.layoutMain = layoutMain;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapManuallyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapManuallyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater use the parent's layout
    // parameters without adding the view. Attaching is done separately below, so a true flag needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_map_manually, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapManuallyBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.btn_set_location;
      ButtonFontLato btnSetLocation = rootView.findViewById(id);
      if (btnSetLocation == null) {
        break missingId;
      }

      id = R.id.frame_map;
      FrameLayout frameMap = rootView.findViewById(id);
      if (frameMap == null) {
        break missingId;
      }

      id = R.id.layout_main;
      LinearLayout layoutMain = rootView.findViewById(id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TVFontLato tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      return new FragmentMapManuallyBinding((FrameLayout) rootView, btnSetLocation, frameMap,
          layoutMain, tvAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
