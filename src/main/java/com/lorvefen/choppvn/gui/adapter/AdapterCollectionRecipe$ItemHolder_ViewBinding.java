/*
 * Finds the thirteen views of one recipe row by id inside the row's root view and assigns each to
 * the matching field of an AdapterCollectionRecipe.ItemHolder, then sets those fields back to null
 * in unbind. Every id must be present in the passed view, or the constructor throws before the
 * holder is usable. unbind first detaches the stored target, so a second call sees null and throws
 * IllegalStateException instead of clearing fields twice.
 */
package com.lorvefen.choppvn.gui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvefen.choppvn.R;

public class AdapterCollectionRecipe$ItemHolder_ViewBinding implements Unbinder {
  private AdapterCollectionRecipe.ItemHolder target;

  public AdapterCollectionRecipe$ItemHolder_ViewBinding(AdapterCollectionRecipe.ItemHolder target,
      View source) {
    this.target = target;

    // ItemHolder passes the view it was built with, which the adapter wraps in a ripple layout.
    // The lookup goes by id through the view hierarchy, so row views nested inside that wrapper
    // are still found.
    target.itemRoot = Utils.findRequiredViewAsType(source, R.id.item_root, "field 'itemRoot'", LinearLayout.class);
    target.itemCollection = Utils.findRequiredViewAsType(source, R.id.item_collection, "field 'itemCollection'", LinearLayout.class);
    target.imgRecipe = Utils.findRequiredViewAsType(source, R.id.img_recipe, "field 'imgRecipe'", ImageView.class);
    target.tvRecipeName = Utils.findRequiredViewAsType(source, R.id.tv_recipe_name, "field 'tvRecipeName'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
    target.itemSeeAll = Utils.findRequiredViewAsType(source, R.id.item_see_all, "field 'itemSeeAll'", LinearLayout.class);
    target.imgSeeAll = Utils.findRequiredViewAsType(source, R.id.img_see_all, "field 'imgSeeAll'", ImageView.class);
    target.tvSeeAll = Utils.findRequiredViewAsType(source, R.id.tv_see_all, "field 'tvSeeAll'", TextView.class);
    target.loadMoreProgressBar = Utils.findRequiredViewAsType(source, R.id.load_more_progress_bar, "field 'loadMoreProgressBar'", FrameLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdapterCollectionRecipe.ItemHolder target = this.target;
    // This guard makes unbind single-use: the first call clears this.target just below, so every
    // later call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's view fields are null, so any adapter code that binds this holder
    // afterwards fails on the first field it touches.
    target.itemRoot = null;
    target.itemCollection = null;
    target.imgRecipe = null;
    target.tvRecipeName = null;
    target.tvAuthor = null;
    target.tvTime = null;
    target.tvPeople = null;
    target.itemSeeAll = null;
    target.imgSeeAll = null;
    target.tvSeeAll = null;
    target.loadMoreProgressBar = null;
    target.progressBar = null;
    target.ivPlay = null;
  }
}
