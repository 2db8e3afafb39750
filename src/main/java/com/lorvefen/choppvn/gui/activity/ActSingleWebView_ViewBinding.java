/*
 * Connects ActSingleWebView's WebView and progress bar to the views with matching ids under the
 * activity's decor view or a given root. unbind sets both back to null and forgets the activity.
 */
package com.lorvefen.choppvn.gui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvefen.choppvn.R;

public class ActSingleWebView_ViewBinding implements Unbinder {
  private ActSingleWebView target;

  public ActSingleWebView_ViewBinding(ActSingleWebView target) {
    // With no root given, the layout must already be set, since the search covers the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public ActSingleWebView_ViewBinding(ActSingleWebView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ActSingleWebView target = this.target;
    // Clearing twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mProgressBar = null;
  }
}
