/*
 * Connects the four views of an ingredient row to the holder's fields, and releases them again in
 * unbind. The constructor looks up each view by its id under the row root and casts it to the
 * field's type.
 */
package com.lorvefen.choppvn.gui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvefen.choppvn.R;

public class AdapterIngredientInRecipeDetail$ViewHolder_ViewBinding implements Unbinder {
  private AdapterIngredientInRecipeDetail.ViewHolder target;

  public AdapterIngredientInRecipeDetail$ViewHolder_ViewBinding(
      AdapterIngredientInRecipeDetail.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required. A missing id, or a view of another class, makes the call fail at
    // once, and the error names the quoted field.
    target.tvProductUnit = Utils.findRequiredViewAsType(source, R.id.tv_product_unit, "field 'tvProductUnit'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvSoldOut = Utils.findRequiredViewAsType(source, R.id.tv_store_status, "field 'tvSoldOut'", TextView.class);
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdapterIngredientInRecipeDetail.ViewHolder target = this.target;
    // The target is cleared before the fields, so unbind works only once: a second call finds no
    // target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProductUnit = null;
    target.tvProductName = null;
    target.tvSoldOut = null;
    target.ivProduct = null;
  }
}
