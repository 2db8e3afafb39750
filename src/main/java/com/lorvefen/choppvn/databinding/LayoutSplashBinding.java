/*
 * Collects the R.layout.layout_splash hierarchy into typed, non-null fields on a RelativeLayout
 * root. inflate inflates the layout, adds it to the parent only if asked, and hands it to bind.
 * bind looks up the four children in a fixed order. It either throws a NullPointerException naming
 * the first missing id or builds the instance.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class LayoutSplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutTitleText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TVFontLato tv2;

  @NonNull
  public final TVFontLato tvChoppvn;

  private LayoutSplashBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutTitleText, @NonNull ProgressBar progressBar,
      @NonNull TVFontLato tv2, @NonNull TVFontLato tvChoppvn) {
    this.rootView = rootView;
    this.layoutTitleText = layoutTitleText;
    this.progressBar = progressBar;
    this.tv2 = tv2;
    this.tvChoppvn = tvChoppvn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here because it would then return the parent instead of the
    // root. attachToParent is applied by the addView call below.
    View root = inflater.inflate(R.layout.layout_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSplashBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // Each lookup first stores its id, so a break leaves the id of the missing view for the
      // message.
      id = R.id.layout_title_text;
      LinearLayout layoutTitleText = (LinearLayout) rootView.findViewById(id);
      if (layoutTitleText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TVFontLato tv2 = (TVFontLato) rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_choppvn;
      TVFontLato tvChoppvn = (TVFontLato) rootView.findViewById(id);
      if (tvChoppvn == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a RelativeLayout fails here with
      // ClassCastException, even after every child was found.
      return new LayoutSplashBinding((RelativeLayout) rootView, layoutTitleText, progressBar, tv2,
          tvChoppvn);
    }
    // Only breaks reach this line. The resource name of the failed id goes into the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
