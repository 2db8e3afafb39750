/*
 * Finds the five header views of the collection-recipe list by id inside a given root view, stores
 * each in the matching field of an AdapterCollectionRecipe.HeaderHolder, and clears them again in
 * unbind. An instance can be unbound only once, because unbind nulls its own target and throws on
 * a second call.
 */
package com.lorvefen.choppvn.gui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvefen.choppvn.R;
import com.viewpagerindicator.CirclePageIndicator;

public class AdapterCollectionRecipe$HeaderHolder_ViewBinding implements Unbinder {
  private AdapterCollectionRecipe.HeaderHolder target;

  public AdapterCollectionRecipe$HeaderHolder_ViewBinding(AdapterCollectionRecipe.HeaderHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from source
    // or belongs to a view of another class, so the header layout must contain all five ids with
    // these types.
    target.pagerImageCollection = Utils.findRequiredViewAsType(source, R.id.pager_image_collection, "field 'pagerImageCollection'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CirclePageIndicator.class);
    target.tvCollectionName = Utils.findRequiredViewAsType(source, R.id.tv_collection_name, "field 'tvCollectionName'", TextView.class);
    target.tvCollectionAuthor = Utils.findRequiredViewAsType(source, R.id.tv_collection_author, "field 'tvCollectionAuthor'", TextView.class);
    target.tvCollectionDescription = Utils.findRequiredViewAsType(source, R.id.tv_collection_description, "field 'tvCollectionDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterCollectionRecipe.HeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pagerImageCollection = null;
    target.indicator = null;
    target.tvCollectionName = null;
    target.tvCollectionAuthor = null;
    target.tvCollectionDescription = null;
  }
}
