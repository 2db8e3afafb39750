/*
 * Fills the five views ActCollectionRecipe binds with @BindView from a root view, by default the
 * activity window's decor view, and nulls them again on unbind.
 */
package com.lorvefen.choppvn.gui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvefen.choppvn.R;

public class ActCollectionRecipe_ViewBinding implements Unbinder {
  private ActCollectionRecipe target;

  public ActCollectionRecipe_ViewBinding(ActCollectionRecipe target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActCollectionRecipe_ViewBinding(ActCollectionRecipe target, View source) {
    this.target = target;

    // Required lookups throw when a view is missing or of another type, so all five fields are
    // non-null after binding. The null check on the badge in refreshCartIcon only matters after
    // unbind.
    target.mActionBack = Utils.findRequiredViewAsType(source, R.id.action_back, "field 'mActionBack'", FrameLayout.class);
    target.mActionCart = Utils.findRequiredViewAsType(source, R.id.action_cart, "field 'mActionCart'", FrameLayout.class);
    target.mBtnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'mBtnShare'", ImageButton.class);
    target.tvActionbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_collection_title, "field 'tvActionbarTitle'", TextView.class);
    target.mImgCartOval = Utils.findRequiredViewAsType(source, R.id.img_cart_oval, "field 'mImgCartOval'", ImageView.class);
  }

  @Override
  public void unbind() {
    ActCollectionRecipe target = this.target;
    // Only one unbind is allowed; a second one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionBack = null;
    target.mActionCart = null;
    target.mBtnShare = null;
    target.tvActionbarTitle = null;
    target.mImgCartOval = null;
  }
}
