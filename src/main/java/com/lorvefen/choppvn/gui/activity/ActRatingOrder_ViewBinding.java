/*
 * Connects ActRatingOrder's annotated view fields to the views of a layout and clears them again.
 * The constructors look up each id in the given view tree and assign the typed results to the
 * target's fields; the one-argument form uses the activity window's decor view. unbind later sets
 * every one of those fields to null and drops the target.
 */
package com.lorvefen.choppvn.gui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.RatingLayout;

public class ActRatingOrder_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the binding as cleared.
   */
  private ActRatingOrder target;

  public ActRatingOrder_ViewBinding(ActRatingOrder target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActRatingOrder_ViewBinding(ActRatingOrder target, View source) {
    this.target = target;

    // Each lookup uses ButterKnife's findRequiredViewAsType, which fails when an id is absent from
    // the tree or has another view type. The quoted text names the field in that error.
    target.rvImages = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'rvImages'", RecyclerView.class);
    target.tvOrderAlias = Utils.findRequiredViewAsType(source, R.id.tv_order_alias, "field 'tvOrderAlias'", TextView.class);
    target.mTvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mTvOrderTime'", TextView.class);
    target.mRatingLayout = Utils.findRequiredViewAsType(source, R.id.rating_layout, "field 'mRatingLayout'", RatingLayout.class);
    target.mEdtComment = Utils.findRequiredViewAsType(source, R.id.edt_comment, "field 'mEdtComment'", EditText.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    target.mBtnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'mBtnClose'", ImageButton.class);
    target.layoutCashback = Utils.findRequiredViewAsType(source, R.id.layout_cashback, "field 'layoutCashback'", LinearLayout.class);
    target.tvCashbackAmount = Utils.findRequiredViewAsType(source, R.id.tv_cashback_amount, "field 'tvCashbackAmount'", TextView.class);
    target.tvCashbackDescription = Utils.findRequiredViewAsType(source, R.id.tv_cashback_description, "field 'tvCashbackDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    ActRatingOrder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvImages = null;
    target.tvOrderAlias = null;
    target.mTvOrderTime = null;
    target.mRatingLayout = null;
    target.mEdtComment = null;
    target.mBtnSubmit = null;
    target.mBtnClose = null;
    target.layoutCashback = null;
    target.tvCashbackAmount = null;
    target.tvCashbackDescription = null;
  }
}
