/*
 * Holds the two children of the segment_item layout, an image and a TVFontLato found under
 * segmentImage and segmentName, together with the FrameLayout root. Both inflate overloads end in
 * bind. bind returns a holder only if both ids are found and otherwise throws NullPointerException
 * naming the missing one.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

/**
 * Both view fields are public and final, so callers set the image and text directly on them.
 */
public final class SegmentItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView segmentImage;

  @NonNull
  public final TVFontLato segmentName;

  private SegmentItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView segmentImage,
      @NonNull TVFontLato segmentName) {
    this.rootView = rootView;
    this.segmentImage = segmentImage;
    this.segmentName = segmentName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SegmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SegmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not left to the inflater; with attachToParent true, a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.segment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SegmentItemBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so the error message can name it.
    int id;
    missingId: {
      // If segmentImage is missing, segmentName is never searched, so only segmentImage is
      // reported.
      id = R.id.segmentImage;
      ImageView segmentImage = rootView.findViewById(id);
      if (segmentImage == null) {
        break missingId;
      }

      id = R.id.segmentName;
      TVFontLato segmentName = rootView.findViewById(id);
      if (segmentName == null) {
        break missingId;
      }

      // Requires the view given to bind to be a FrameLayout, or a ClassCastException is thrown.
      return new SegmentItemBinding((FrameLayout) rootView, segmentImage, segmentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
