/*
 * Finds the close ImageView of ActSelectSegment by id when ButterKnife.bind runs, and nulls it on
 * unbind. Binding throws if R.id.close is missing or is not an ImageView. A second unbind throws
 * IllegalStateException because target is already cleared.
 */
package com.lorvefen.choppvn.gui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvefen.choppvn.R;

public class ActSelectSegment_ViewBinding implements Unbinder {
  private ActSelectSegment target;

  public ActSelectSegment_ViewBinding(ActSelectSegment target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActSelectSegment_ViewBinding(ActSelectSegment target, View source) {
    this.target = target;

    target.imgClose = Utils.findRequiredViewAsType(source, R.id.close, "field 'imgClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    ActSelectSegment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
  }
}
