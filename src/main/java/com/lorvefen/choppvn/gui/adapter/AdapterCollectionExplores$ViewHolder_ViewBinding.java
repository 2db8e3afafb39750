/*
 * Connects the views of one AdapterCollectionExplores.ViewHolder to its layout and later releases
 * them. The constructor finds each view by id in the given source view and assigns it to the
 * matching holder field. unbind nulls those fields and the stored target, and may be called only
 * once.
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

public class AdapterCollectionExplores$ViewHolder_ViewBinding implements Unbinder {
  private AdapterCollectionExplores.ViewHolder target;

  public AdapterCollectionExplores$ViewHolder_ViewBinding(
      AdapterCollectionExplores.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type. The quoted
    // description names the field in that error.
    target.itemCollection = Utils.findRequiredViewAsType(source, R.id.item_collection, "field 'itemCollection'", LinearLayout.class);
    target.itemSeeAll = Utils.findRequiredViewAsType(source, R.id.item_see_all, "field 'itemSeeAll'", LinearLayout.class);
    target.loadMoreProgressBar = Utils.findRequiredViewAsType(source, R.id.load_more_progress_bar, "field 'loadMoreProgressBar'", FrameLayout.class);
    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'imgProduct'", ImageView.class);
    target.tvCollectionName = Utils.findRequiredViewAsType(source, R.id.tv_collection_name, "field 'tvCollectionName'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.ivPlayVideo = Utils.findRequiredViewAsType(source, R.id.iv_play_video, "field 'ivPlayVideo'", ImageView.class);
    target.itemRoot = Utils.findRequiredViewAsType(source, R.id.item_root, "field 'itemRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdapterCollectionExplores.ViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing, because the target was cleared by
    // the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to its views, so the holder no longer keeps
    // them alive.
    target.itemCollection = null;
    target.itemSeeAll = null;
    target.loadMoreProgressBar = null;
    target.imgProduct = null;
    target.tvCollectionName = null;
    target.tvAuthor = null;
    target.ivPlayVideo = null;
    target.itemRoot = null;
  }
}
