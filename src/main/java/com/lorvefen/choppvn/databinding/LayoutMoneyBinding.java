/*
 * Holds the two text views of the layout_money layout so callers read them as fields. Both inflate
 * overloads build the view tree and pass it to bind. bind looks each child up by id once and fails
 * fast if one is absent.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class LayoutMoneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TVFontLato tvMoneySymbol;

  @NonNull
  public final TVFontLato tvMoneyValue;

  private LayoutMoneyBinding(@NonNull LinearLayout rootView, @NonNull TVFontLato tvMoneySymbol,
      @NonNull TVFontLato tvMoneyValue) {
    this.rootView = rootView;
    this.tvMoneySymbol = tvMoneySymbol;
    this.tvMoneyValue = tvMoneyValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so it can supply layout params, but attaching is done by hand below, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMoneyBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress, so a break leaves it on the view that was not found,
    // and the exception reports that view by resource name.
    missingId: {
      id = R.id.tv_money_symbol;
      TVFontLato tvMoneySymbol = rootView.findViewById(id);
      if (tvMoneySymbol == null) {
        break missingId;
      }

      id = R.id.tv_money_value;
      TVFontLato tvMoneyValue = rootView.findViewById(id);
      if (tvMoneyValue == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root of the tree is not a
      // LinearLayout.
      return new LayoutMoneyBinding((LinearLayout) rootView, tvMoneySymbol, tvMoneyValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
