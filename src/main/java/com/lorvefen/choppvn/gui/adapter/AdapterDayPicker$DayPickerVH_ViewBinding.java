/*
 * Fills the four view fields of a day picker holder from its item view and sets them back to null
 * on unbind.
 */
package com.lorvefen.choppvn.gui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvefen.choppvn.R;

public class AdapterDayPicker$DayPickerVH_ViewBinding implements Unbinder {
  private AdapterDayPicker.DayPickerVH target;

  public AdapterDayPicker$DayPickerVH_ViewBinding(AdapterDayPicker.DayPickerVH target, View source) {
    // Kept so that unbind can reach the same holder.
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type.
    target.tvDayOfWeek = Utils.findRequiredViewAsType(source, R.id.tv_day_of_week, "field 'tvDayOfWeek'", TextView.class);
    target.tvDayNumber = Utils.findRequiredViewAsType(source, R.id.tv_day_number, "field 'tvDayNumber'", TextView.class);
    target.layoutDayPicker = Utils.findRequiredViewAsType(source, R.id.layout_day_picker, "field 'layoutDayPicker'", LinearLayout.class);
    target.rvHourIndicator = Utils.findRequiredViewAsType(source, R.id.rv_hour_indicator, "field 'rvHourIndicator'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AdapterDayPicker.DayPickerVH target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDayOfWeek = null;
    target.tvDayNumber = null;
    target.layoutDayPicker = null;
    target.rvHourIndicator = null;
  }
}
