/*
 * Binds the item_select_store layout to typed fields: inflate produces the view tree, bind
 * resolves the checkbox, the LinearLayout, the MoneyLayout and three TVFontLato views by id, and
 * the constructor stores them. Each lookup runs in a fixed order and the first one that finds
 * nothing decides the exception message, so a returned binding has every field set.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.MoneyLayout;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class ItemSelectStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  /**
   * layoutRoot is not a separate child: bind assigns it the root view itself, so it and getRoot()
   * return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final LinearLayout llNameAndPrice;

  @NonNull
  public final MoneyLayout mlTotal;

  @NonNull
  public final TVFontLato tvDeliveryTime;

  @NonNull
  public final TVFontLato tvStoreName;

  @NonNull
  public final TVFontLato tvTotalFreeOos;

  private ItemSelectStoreBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkbox,
      @NonNull ConstraintLayout layoutRoot, @NonNull LinearLayout llNameAndPrice,
      @NonNull MoneyLayout mlTotal, @NonNull TVFontLato tvDeliveryTime,
      @NonNull TVFontLato tvStoreName, @NonNull TVFontLato tvTotalFreeOos) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.layoutRoot = layoutRoot;
    this.llNameAndPrice = llNameAndPrice;
    this.mlTotal = mlTotal;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvStoreName = tvStoreName;
    this.tvTotalFreeOos = tvTotalFreeOos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the root's layout_ attributes then have no parent
    // to produce LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, and the attach happens through addView below instead, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_select_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectStoreBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = (CheckBox) rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      // No lookup or null check is done for layoutRoot; the cast root is reused, so id keeps
      // R.id.checkbox until the next assignment.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.ll_name_and_price;
      LinearLayout llNameAndPrice = (LinearLayout) rootView.findViewById(id);
      if (llNameAndPrice == null) {
        break missingId;
      }

      id = R.id.ml_total;
      MoneyLayout mlTotal = (MoneyLayout) rootView.findViewById(id);
      if (mlTotal == null) {
        break missingId;
      }

      id = R.id.tv_delivery_time;
      TVFontLato tvDeliveryTime = (TVFontLato) rootView.findViewById(id);
      if (tvDeliveryTime == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TVFontLato tvStoreName = (TVFontLato) rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_total_free_oos;
      TVFontLato tvTotalFreeOos = (TVFontLato) rootView.findViewById(id);
      if (tvTotalFreeOos == null) {
        break missingId;
      }

      return new ItemSelectStoreBinding((ConstraintLayout) rootView, checkbox, layoutRoot,
          llNameAndPrice, mlTotal, tvDeliveryTime, tvStoreName, tvTotalFreeOos);
    }
    // Example: if tv_delivery_time alone is missing, the three earlier checks pass, id is
    // R.id.tv_delivery_time when the break fires, and getResourceName gives a name ending in
    // id/tv_delivery_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
