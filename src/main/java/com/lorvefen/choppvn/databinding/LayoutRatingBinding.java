/*
 * Binds layout_rating, a LinearLayout holding five ImageButtons exposed as btnStar1 to btnStar5.
 * The inflate overloads build the tree and call bind. bind finds the buttons by id in order 1 to 5
 * and throws NullPointerException naming the first one absent.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;

public final class LayoutRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnStar1;

  @NonNull
  public final ImageButton btnStar2;

  @NonNull
  public final ImageButton btnStar3;

  @NonNull
  public final ImageButton btnStar4;

  @NonNull
  public final ImageButton btnStar5;

  /**
   * The constructor is private, so instances come only from bind.
   */
  private LayoutRatingBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnStar1,
      @NonNull ImageButton btnStar2, @NonNull ImageButton btnStar3,
      @NonNull ImageButton btnStar4, @NonNull ImageButton btnStar5) {
    this.rootView = rootView;
    this.btnStar1 = btnStar1;
    this.btnStar2 = btnStar2;
    this.btnStar3 = btnStar3;
    this.btnStar4 = btnStar4;
    this.btnStar5 = btnStar5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params without attaching; attaching is done below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRatingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the failing button. If btn_star_3 is
    // absent, stars 1 and 2 were found, 4 and 5 are not searched, and the message names
    // btn_star_3.
    missingId: {
      id = R.id.btn_star_1;
      ImageButton btnStar1 = rootView.findViewById(id);
      if (btnStar1 == null) {
        break missingId;
      }

      id = R.id.btn_star_2;
      ImageButton btnStar2 = rootView.findViewById(id);
      if (btnStar2 == null) {
        break missingId;
      }

      id = R.id.btn_star_3;
      ImageButton btnStar3 = rootView.findViewById(id);
      if (btnStar3 == null) {
        break missingId;
      }

      id = R.id.btn_star_4;
      ImageButton btnStar4 = rootView.findViewById(id);
      if (btnStar4 == null) {
        break missingId;
      }

      id = R.id.btn_star_5;
      ImageButton btnStar5 = rootView.findViewById(id);
      if (btnStar5 == null) {
        break missingId;
      }

      // The cast is unchecked, so a root that is not a LinearLayout throws ClassCastException
      // instead of the NullPointerException.
      return new LayoutRatingBinding((LinearLayout) rootView, btnStar1, btnStar2, btnStar3,
          btnStar4, btnStar5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
