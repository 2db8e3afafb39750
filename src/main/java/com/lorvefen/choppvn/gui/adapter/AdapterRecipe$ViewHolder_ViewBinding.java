/*
 * Fills each view field of a recipe row holder by looking its id up in the row view, and clears
 * all of those fields again in unbind. The constructor does every lookup at once, so the holder's
 * fields are usable as soon as it returns. unbind may run only once per binding.
 */
package com.lorvefen.choppvn.gui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvefen.choppvn.R;

public class AdapterRecipe$ViewHolder_ViewBinding implements Unbinder {
  private AdapterRecipe.ViewHolder target;

  public AdapterRecipe$ViewHolder_ViewBinding(AdapterRecipe.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field when the id is absent from the
    // row or the view has another class, so a layout mismatch fails while the holder is being
    // built.
    target.itemCollection = Utils.findRequiredViewAsType(source, R.id.item_collection, "field 'itemCollection'", LinearLayout.class);
    target.itemSeeAll = Utils.findRequiredViewAsType(source, R.id.item_see_all, "field 'itemSeeAll'", LinearLayout.class);
    target.loadMoreProgressBar = Utils.findRequiredViewAsType(source, R.id.load_more_progress_bar, "field 'loadMoreProgressBar'", FrameLayout.class);
    target.imgRecipe = Utils.findRequiredViewAsType(source, R.id.img_recipe, "field 'imgRecipe'", ImageView.class);
    target.tvRecipeName = Utils.findRequiredViewAsType(source, R.id.tv_recipe_name, "field 'tvRecipeName'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.itemRoot = Utils.findRequiredViewAsType(source, R.id.item_root, "field 'itemRoot'", LinearLayout.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdapterRecipe.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the field before the views are cleared makes a second unbind hit the check above and
    // throw.
    this.target = null;

    target.itemCollection = null;
    target.itemSeeAll = null;
    target.loadMoreProgressBar = null;
    target.imgRecipe = null;
    target.tvRecipeName = null;
    target.tvAuthor = null;
    target.itemRoot = null;
    target.ivPlay = null;
  }
}
