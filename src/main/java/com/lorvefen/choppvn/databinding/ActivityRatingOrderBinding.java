/*
 * Wraps the activity_rating_order layout in a typed holder, so callers reach the close and submit
 * buttons, comment field, quality rating bar, rating layout, image list and four text views
 * without their own lookups. inflate turns the layout into views and forwards the root to bind.
 * bind resolves all ten children by ID and builds the holder only if every one is present.
 * Otherwise it throws a NullPointerException naming the missing ID, so a holder never carries a
 * null field.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.ButtonFontLato;
import com.lorvefen.choppvn.gui.customview.EditTextFontLato;
import com.lorvefen.choppvn.gui.customview.RatingLayout;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class ActivityRatingOrderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ButtonFontLato btnSubmit;

  @NonNull
  public final EditTextFontLato edtComment;

  @NonNull
  public final AppCompatRatingBar ratingBarQuality;

  @NonNull
  public final RatingLayout ratingLayout;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TVFontLato tvComment;

  @NonNull
  public final TVFontLato tvOrderAlias;

  @NonNull
  public final TVFontLato tvOrderTime;

  @NonNull
  public final TVFontLato tvScreenTitle;

  private ActivityRatingOrderBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnClose,
      @NonNull ButtonFontLato btnSubmit, @NonNull EditTextFontLato edtComment,
      @NonNull AppCompatRatingBar ratingBarQuality, @NonNull RatingLayout ratingLayout,
      @NonNull RecyclerView rvImages, @NonNull TVFontLato tvComment,
      @NonNull TVFontLato tvOrderAlias, @NonNull TVFontLato tvOrderTime,
      @NonNull TVFontLato tvScreenTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSubmit = btnSubmit;
    this.edtComment = edtComment;
    this.ratingBarQuality = ratingBarQuality;
    this.ratingLayout = ratingLayout;
    this.rvImages = rvImages;
    this.tvComment = tvComment;
    this.tvOrderAlias = tvOrderAlias;
    this.tvOrderTime = tvOrderTime;
    this.tvScreenTitle = tvScreenTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRatingOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRatingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, because false is always passed here. When
    // attachToParent is true, the parent receives it through addView below, and that call needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_rating_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRatingOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break carries out the first ID that
    // was not found. The lookups run in field order, from btn_close to tv_screen_title. If both
    // edt_comment and rv_images were absent, the error would name edt_comment.
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      ButtonFontLato btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edt_comment;
      EditTextFontLato edtComment = rootView.findViewById(id);
      if (edtComment == null) {
        break missingId;
      }

      // findViewById searches the whole tree under the root, so these views may sit at any depth
      // in the layout, not only as direct children.
      id = R.id.rating_bar_quality;
      AppCompatRatingBar ratingBarQuality = rootView.findViewById(id);
      if (ratingBarQuality == null) {
        break missingId;
      }

      id = R.id.rating_layout;
      RatingLayout ratingLayout = rootView.findViewById(id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView rvImages = rootView.findViewById(id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TVFontLato tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_order_alias;
      TVFontLato tvOrderAlias = rootView.findViewById(id);
      if (tvOrderAlias == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TVFontLato tvOrderTime = rootView.findViewById(id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_screen_title;
      TVFontLato tvScreenTitle = rootView.findViewById(id);
      if (tvScreenTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so this binding assumes the layout's top element is a
      // FrameLayout and throws ClassCastException otherwise.
      return new ActivityRatingOrderBinding((FrameLayout) rootView, btnClose, btnSubmit, edtComment,
          ratingBarQuality, ratingLayout, rvImages, tvComment, tvOrderAlias, tvOrderTime,
          tvScreenTitle);
    }
    // getResourceName gives the full resource name of the numeric ID, so the message ends in id/
    // followed by the missing view's name, for example id/tv_order_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
