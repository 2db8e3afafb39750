/*
 * Binds the item_my_spinner layout, which consists of a single TVFontLato that is both the root
 * and the text1 field. bind needs no id lookups, so the only failures are a null root or a root of
 * another type.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class ItemMySpinnerBinding implements ViewBinding {
  @NonNull
  private final TVFontLato rootView;

  @NonNull
  public final TVFontLato text1;

  private ItemMySpinnerBinding(@NonNull TVFontLato rootView, @NonNull TVFontLato text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TVFontLato getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMySpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMySpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. If attachToParent is true, the view is added below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMySpinnerBinding bind(@NonNull View rootView) {
    // This explicit null check is the only guard. With no child lookups there is no missing-id
    // message to build.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 is the root cast to TVFontLato, so text1 and getRoot refer to one view, and a root of
    // another type throws ClassCastException.
    TVFontLato text1 = (TVFontLato) rootView;

    return new ItemMySpinnerBinding((TVFontLato) rootView, text1);
  }
}
