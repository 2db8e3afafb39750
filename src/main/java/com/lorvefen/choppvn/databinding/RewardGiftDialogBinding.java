/*
 * Exposes the views of the reward_gift_dialog layout through one object: a ScrollView root, two
 * buttons, an image with its progress bar, three text views, two LinearLayout containers and a
 * TextView under token_count. Callers inflate through either overload or pass an existing tree to
 * bind. bind finds all ten children by id, one after another. On the first id that is absent it
 * leaves the labelled block and throws NullPointerException with that id's resource name, so no
 * holder is ever built from an incomplete tree.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.ButtonFontLato;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

/**
 * Ten public views plus the private root; the root is read only through getRoot, which the
 * ViewBinding interface requires.
 */
public final class RewardGiftDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ButtonFontLato buttonClose;

  @NonNull
  public final ButtonFontLato buttonContinue;

  @NonNull
  public final TVFontLato giftBrand;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final ProgressBar giftImageProgressBar;

  @NonNull
  public final TVFontLato giftName;

  @NonNull
  public final TVFontLato giftOrigin;

  @NonNull
  public final LinearLayout layoutGiftBrand;

  @NonNull
  public final LinearLayout layoutGiftOrigin;

  @NonNull
  public final TextView tokenCount;

  /**
   * Takes the views in the same order bind finds them, and assigns them without further checks.
   */
  private RewardGiftDialogBinding(@NonNull ScrollView rootView,
      @NonNull ButtonFontLato buttonClose, @NonNull ButtonFontLato buttonContinue,
      @NonNull TVFontLato giftBrand, @NonNull ImageView giftImage,
      @NonNull ProgressBar giftImageProgressBar, @NonNull TVFontLato giftName,
      @NonNull TVFontLato giftOrigin, @NonNull LinearLayout layoutGiftBrand,
      @NonNull LinearLayout layoutGiftOrigin, @NonNull TextView tokenCount) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonContinue = buttonContinue;
    this.giftBrand = giftBrand;
    this.giftImage = giftImage;
    this.giftImageProgressBar = giftImageProgressBar;
    this.giftName = giftName;
    this.giftOrigin = giftOrigin;
    this.layoutGiftBrand = layoutGiftBrand;
    this.layoutGiftOrigin = layoutGiftOrigin;
    this.tokenCount = tokenCount;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardGiftDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardGiftDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation. The root is added to
    // it, if at all, in the step below.
    View root = inflater.inflate(R.layout.reward_gift_dialog, parent, false);
    // With attachToParent true and a null parent, the addView call below throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardGiftDialogBinding bind(@NonNull View rootView) {
    // Tracks the id being searched, so the failure path after the block can name it.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first null. For example, if gift_brand
      // and gift_origin are both missing, the message names gift_brand, the third id checked, and
      // gift_origin is never searched. A view of an unexpected class under any of these ids throws
      // ClassCastException at assignment.
      id = R.id.button_close;
      ButtonFontLato buttonClose = rootView.findViewById(id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_continue;
      ButtonFontLato buttonContinue = rootView.findViewById(id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.gift_brand;
      TVFontLato giftBrand = rootView.findViewById(id);
      if (giftBrand == null) {
        break missingId;
      }

      id = R.id.gift_image;
      ImageView giftImage = rootView.findViewById(id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.gift_image_progress_bar;
      ProgressBar giftImageProgressBar = rootView.findViewById(id);
      if (giftImageProgressBar == null) {
        break missingId;
      }

      id = R.id.gift_name;
      TVFontLato giftName = rootView.findViewById(id);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.gift_origin;
      TVFontLato giftOrigin = rootView.findViewById(id);
      if (giftOrigin == null) {
        break missingId;
      }

      id = R.id.layout_gift_brand;
      LinearLayout layoutGiftBrand = rootView.findViewById(id);
      if (layoutGiftBrand == null) {
        break missingId;
      }

      id = R.id.layout_gift_origin;
      LinearLayout layoutGiftOrigin = rootView.findViewById(id);
      if (layoutGiftOrigin == null) {
        break missingId;
      }

      id = R.id.token_count;
      TextView tokenCount = rootView.findViewById(id);
      if (tokenCount == null) {
        break missingId;
      }

      // The root must be a ScrollView; the cast runs only after all ten lookups succeed.
      return new RewardGiftDialogBinding((ScrollView) rootView, buttonClose, buttonContinue,
          giftBrand, giftImage, giftImageProgressBar, giftName, giftOrigin, layoutGiftBrand,
          layoutGiftOrigin, tokenCount);
    }
    // getResourceName turns the stored numeric id into a readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
