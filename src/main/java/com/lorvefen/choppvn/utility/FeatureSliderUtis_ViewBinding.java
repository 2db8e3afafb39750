/*
 * Fills the three view fields of a FeatureSliderUtis from a source view by id and expected class,
 * and sets them back to null on unbind.
 */
package com.lorvefen.choppvn.utility;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvefen.choppvn.R;

public class FeatureSliderUtis_ViewBinding implements Unbinder {
  private FeatureSliderUtis target;

  public FeatureSliderUtis_ViewBinding(FeatureSliderUtis target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class,
    // and the quoted field name appears in the message.
    target.mLayoutOperatingHourContain = Utils.findRequiredViewAsType(source, R.id.layout_feature_operating_hour_contain, "field 'mLayoutOperatingHourContain'", ViewGroup.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_operating_status, "field 'mTvStatus'", TextView.class);
    target.mImageViewOperatingIcon = Utils.findRequiredViewAsType(source, R.id.img_operating_icon, "field 'mImageViewOperatingIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    FeatureSliderUtis target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutOperatingHourContain = null;
    target.mTvStatus = null;
    target.mImageViewOperatingIcon = null;
  }
}
