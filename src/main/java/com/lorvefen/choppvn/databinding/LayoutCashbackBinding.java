/*
 * Wraps the layout_cashback view tree in typed references. The inflate overloads build the tree
 * and pass it to bind, which finds the two TVFontLato text views and returns them with the root.
 * The root LinearLayout is exposed both by getRoot and as layoutCashback, so the two refer to the
 * same object.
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

public final class LayoutCashbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutCashback;

  @NonNull
  public final TVFontLato tvCashbackAmount;

  @NonNull
  public final TVFontLato tvCashbackDescription;

  private LayoutCashbackBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCashback, @NonNull TVFontLato tvCashbackAmount,
      @NonNull TVFontLato tvCashbackDescription) {
    this.rootView = rootView;
    this.layoutCashback = layoutCashback;
    this.tvCashbackAmount = tvCashbackAmount;
    this.tvCashbackDescription = tvCashbackDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCashbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated root gets no layout params from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCashbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; when attachToParent is true the root is added
    // afterward with addView. A true flag with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.layout_cashback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCashbackBinding bind(@NonNull View rootView) {
    // id always holds the resource ID of the latest lookup, so when a break leaves the labeled
    // block, the code after it can name the exact view that was not found.
    int id;
    missingId: {
      // No lookup is made for layoutCashback because the root itself is used; the cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout layoutCashback = (LinearLayout) rootView;

      id = R.id.tv_cashback_amount;
      TVFontLato tvCashbackAmount = rootView.findViewById(id);
      if (tvCashbackAmount == null) {
        break missingId;
      }

      id = R.id.tv_cashback_description;
      TVFontLato tvCashbackDescription = rootView.findViewById(id);
      if (tvCashbackDescription == null) {
        break missingId;
      }

      return new LayoutCashbackBinding((LinearLayout) rootView, layoutCashback, tvCashbackAmount,
          tvCashbackDescription);
    }
    // Reached only through a break. For example, if tv_cashback_amount is absent, id still equals
    // R.id.tv_cashback_amount and the message ends with its resource name in package:id/entry
    // form; tv_cashback_description is never searched in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
