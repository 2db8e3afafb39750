/*
 * Turns the random_redeem_dialog layout into one object that holds its ScrollView root and six
 * child views. Both inflate overloads end in bind. bind looks up each view by id in a fixed order
 * and builds the object only if every lookup succeeds; otherwise it throws, naming the first id it
 * could not find. Every field is final, so a holder keeps the views found at bind time for its
 * whole life.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.ButtonFontLato;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

/**
 * The constructor is private, so bind is the only way to get an instance, and getRoot returns the
 * very view that was passed to bind.
 */
public final class RandomRedeemDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ButtonFontLato buttonClose;

  @NonNull
  public final ImageView randomBag1;

  @NonNull
  public final ImageView randomBag2;

  @NonNull
  public final ImageView randomBag3;

  @NonNull
  public final TVFontLato rewardDescription;

  @NonNull
  public final TextView tokenCount;

  /**
   * Stores the references without checking them; bind has already rejected any null before it gets
   * here.
   */
  private RandomRedeemDialogBinding(@NonNull ScrollView rootView,
      @NonNull ButtonFontLato buttonClose, @NonNull ImageView randomBag1,
      @NonNull ImageView randomBag2, @NonNull ImageView randomBag3,
      @NonNull TVFontLato rewardDescription, @NonNull TextView tokenCount) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.randomBag1 = randomBag1;
    this.randomBag2 = randomBag2;
    this.randomBag3 = randomBag3;
    this.rewardDescription = rewardDescription;
    this.tokenCount = tokenCount;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RandomRedeemDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root stays detached and has no parent from which to take
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RandomRedeemDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so the inflater can build layout params for the root.
    // Attaching is left to the next step, so addView is the one place the root joins the parent.
    // If attachToParent is true while parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.random_redeem_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RandomRedeemDialogBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break out of the labelled block the
    // message names the view that was missing.
    int id;
    missingId: {
      // findViewById searches the root and its descendants, and the result is cast to the declared
      // type. A view of another class under this id therefore throws ClassCastException instead of
      // breaking out.
      id = R.id.button_close;
      ButtonFontLato buttonClose = rootView.findViewById(id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.random_bag_1;
      ImageView randomBag1 = rootView.findViewById(id);
      if (randomBag1 == null) {
        break missingId;
      }

      id = R.id.random_bag_2;
      ImageView randomBag2 = rootView.findViewById(id);
      if (randomBag2 == null) {
        break missingId;
      }

      id = R.id.random_bag_3;
      ImageView randomBag3 = rootView.findViewById(id);
      if (randomBag3 == null) {
        break missingId;
      }

      id = R.id.reward_description;
      TVFontLato rewardDescription = rootView.findViewById(id);
      if (rewardDescription == null) {
        break missingId;
      }

      id = R.id.token_count;
      TextView tokenCount = rootView.findViewById(id);
      if (tokenCount == null) {
        break missingId;
      }

      // This cast requires the view given to bind to be a ScrollView. Any other root throws
      // ClassCastException here, even after every child id was found.
      return new RandomRedeemDialogBinding((ScrollView) rootView, buttonClose, randomBag1,
          randomBag2, randomBag3, rewardDescription, tokenCount);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
