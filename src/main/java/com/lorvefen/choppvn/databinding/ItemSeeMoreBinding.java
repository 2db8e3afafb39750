/*
 * Binds the item_see_more layout to typed view fields: inflate builds the tree and hands its root
 * to bind, which finds each required child by id and passes them all to the private constructor. A
 * binding is returned only when every view was found; otherwise bind throws.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class ItemSeeMoreBinding implements ViewBinding {
  /**
   * Same object as the view given to bind, cast to ConstraintLayout, so a layout with another root
   * type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSeeAll;

  @NonNull
  public final LinearLayout llSeeMore;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TVFontLato tvSeeAll;

  private ItemSeeMoreBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgSeeAll,
      @NonNull LinearLayout llSeeMore, @NonNull ProgressBar progressBar,
      @NonNull TVFontLato tvSeeAll) {
    this.rootView = rootView;
    this.imgSeeAll = imgSeeAll;
    this.llSeeMore = llSeeMore;
    this.progressBar = progressBar;
    this.tvSeeAll = tvSeeAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are built from the root's layout_ attributes and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only supplies LayoutParams, and attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_see_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeeMoreBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.img_see_all;
      ImageView imgSeeAll = (ImageView) rootView.findViewById(id);
      if (imgSeeAll == null) {
        break missingId;
      }

      id = R.id.ll_see_more;
      LinearLayout llSeeMore = (LinearLayout) rootView.findViewById(id);
      if (llSeeMore == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_see_all;
      TVFontLato tvSeeAll = (TVFontLato) rootView.findViewById(id);
      if (tvSeeAll == null) {
        break missingId;
      }

      return new ItemSeeMoreBinding((ConstraintLayout) rootView, imgSeeAll, llSeeMore, progressBar,
          tvSeeAll);
    }
    // Reached only by a break, with id still set to the failed lookup; if ll_see_more is absent,
    // id is R.id.ll_see_more and the message ends in its entry name id/ll_see_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
