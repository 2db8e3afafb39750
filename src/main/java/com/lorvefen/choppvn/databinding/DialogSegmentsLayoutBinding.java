/*
 * Wraps the dialog_segments_layout layout, a LinearLayout root holding a close image and a
 * RecyclerView, in an object with typed references. inflate builds the tree and passes it to bind.
 * bind finds both children by ID in a fixed order and throws a NullPointerException naming the
 * first one missing.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;

public final class DialogSegmentsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.close; bind checks it before segment_list, so if both are absent the message
   * names close.
   */
  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView segmentList;

  private DialogSegmentsLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull RecyclerView segmentList) {
    this.rootView = rootView;
    this.close = close;
    this.segmentList = segmentList;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSegmentsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSegmentsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root; any parent only lends layout
    // parameters, and with attachToParent true it must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_segments_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSegmentsLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it still holds the failing ID used for the
    // message.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.segment_list;
      RecyclerView segmentList = rootView.findViewById(id);
      if (segmentList == null) {
        break missingId;
      }

      // The root cast happens only after both lookups pass, so a root of another type surfaces as
      // ClassCastException rather than the missing-ID error.
      return new DialogSegmentsLayoutBinding((LinearLayout) rootView, close, segmentList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
