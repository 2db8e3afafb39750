/*
 * Binds R.layout.layout_load_more: a root FrameLayout, a FrameLayout with ID
 * load_more_progress_bar, and a ProgressBar with ID progress_bar. inflate builds the layout and
 * calls bind. bind requires both children and throws a NullPointerException naming whichever is
 * missing first.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;

public final class LayoutLoadMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by ID rather than taken from the cast root. findViewById also checks the root itself, so
   * this can be the root when the root carries that ID.
   */
  @NonNull
  public final FrameLayout loadMoreProgressBar;

  @NonNull
  public final ProgressBar progressBar;

  private LayoutLoadMoreBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout loadMoreProgressBar, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.loadMoreProgressBar = loadMoreProgressBar;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself. Attaching is done separately and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadMoreBinding bind(@NonNull View rootView) {
    int id;
    // load_more_progress_bar is checked before progress_bar, so if both are missing only the first
    // is named.
    missingId: {
      id = R.id.load_more_progress_bar;
      FrameLayout loadMoreProgressBar = rootView.findViewById(id);
      if (loadMoreProgressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after both lookups succeed.
      return new LayoutLoadMoreBinding((FrameLayout) rootView, loadMoreProgressBar, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
