/*
 * Fills the six view fields of a header row holder by looking each one up by resource id in the
 * row's root view, and sets them back to null on unbind. The constructor binds the fields at once.
 * unbind may run only once, since it drops the holder reference and a second call throws.
 */
package com.lorvefen.choppvn.gui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import br.tiagohm.markdownview.MarkdownView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvefen.choppvn.R;
import com.viewpagerindicator.CirclePageIndicator;

public class AdapterCollectionProduct$HeaderHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields were filled. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private AdapterCollectionProduct.HeaderHolder target;

  public AdapterCollectionProduct$HeaderHolder_ViewBinding(AdapterCollectionProduct.HeaderHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field when the id is missing
    // from the layout or the view has another type.
    target.pagerImageCollection = Utils.findRequiredViewAsType(source, R.id.pager_image_collection, "field 'pagerImageCollection'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CirclePageIndicator.class);
    target.tvCollectionName = Utils.findRequiredViewAsType(source, R.id.tv_collection_name, "field 'tvCollectionName'", TextView.class);
    target.tvCollectionAuthor = Utils.findRequiredViewAsType(source, R.id.tv_collection_author, "field 'tvCollectionAuthor'", TextView.class);
    target.tvCollectionDescription = Utils.findRequiredViewAsType(source, R.id.tv_collection_description, "field 'tvCollectionDescription'", TextView.class);
    target.tvCollectionMarkdown = Utils.findRequiredViewAsType(source, R.id.tv_collection_markdown, "field 'tvCollectionMarkdown'", MarkdownView.class);
  }

  @Override
  public void unbind() {
    AdapterCollectionProduct.HeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the holder is not held once its
    // views are released.
    this.target = null;

    target.pagerImageCollection = null;
    target.indicator = null;
    target.tvCollectionName = null;
    target.tvCollectionAuthor = null;
    target.tvCollectionDescription = null;
    target.tvCollectionMarkdown = null;
  }
}
