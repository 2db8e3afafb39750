/*
 * Holds typed references to the WebView and progress bar of the fragment_faqs layout under a
 * FrameLayout root. bind looks up both by ID in that order and builds the object only when both
 * exist.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;

public final class FragmentFaqsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView fragmentFaqsWebview;

  @NonNull
  public final ProgressBar progressbar;

  private FragmentFaqsBinding(@NonNull FrameLayout rootView, @NonNull WebView fragmentFaqsWebview,
      @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.fragmentFaqsWebview = fragmentFaqsWebview;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false so inflate returns the new root, then attaches it manually when
   * asked. This needs a non-null parent.
   */
  @NonNull
  public static FragmentFaqsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_faqs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqsBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned only on the failure path, just before each break. So the code after the block
    // always sees the ID of the first view that was not found, and id is never read after a
    // successful return.
    missingId: {
      WebView fragmentFaqsWebview = rootView.findViewById(R.id.fragment_faqs_webview);
      if (fragmentFaqsWebview == null) {
        id = R.id.fragment_faqs_webview;
        break missingId;
      }

      ProgressBar progressbar = rootView.findViewById(R.id.progressbar);
      if (progressbar == null) {
        id = R.id.progressbar;
        break missingId;
      }

      return new FragmentFaqsBinding((FrameLayout) rootView, fragmentFaqsWebview, progressbar);
    }
    // Builds a name like package:id/progressbar from the int ID, so the exception says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
