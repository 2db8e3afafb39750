/*
 * Fills the toolbar view fields of ActCollectionProduct from a root view, by default the activity
 * window's decor view, and nulls them again on unbind.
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

public final class ActCollectionProduct_ViewBinding implements Unbinder {
  private ActCollectionProduct target;

  public ActCollectionProduct_ViewBinding(ActCollectionProduct target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActCollectionProduct_ViewBinding(ActCollectionProduct target, View source) {
    this.target = target;

    // Optional lookups leave a field null when the layout lacks that view instead of throwing, so
    // any of these five fields can be null after binding.
    target.mActionBack = Utils.findOptionalViewAsType(source, R.id.action_back, "field 'mActionBack'", FrameLayout.class);
    target.mActionCart = Utils.findOptionalViewAsType(source, R.id.action_cart, "field 'mActionCart'", FrameLayout.class);
    target.tvActionbarTitle = Utils.findOptionalViewAsType(source, R.id.tv_collection_title, "field 'tvActionbarTitle'", TextView.class);
    target.mBtnShare = Utils.findOptionalViewAsType(source, R.id.btn_share, "field 'mBtnShare'", ImageButton.class);
    target.mImgCartOval = Utils.findOptionalViewAsType(source, R.id.img_cart_oval, "field 'mImgCartOval'", ImageView.class);
  }

  @Override
  public void unbind() {
    ActCollectionProduct target = this.target;
    // unbind may run only once; a second call throws. this.target is dropped before the fields are
    // cleared, so the binding no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionBack = null;
    target.mActionCart = null;
    target.tvActionbarTitle = null;
    target.mBtnShare = null;
    target.mImgCartOval = null;
  }
}
