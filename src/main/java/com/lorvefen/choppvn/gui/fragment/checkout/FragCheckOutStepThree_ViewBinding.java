/*
 * Binds the step-three fragment's retry text, progress bar, and day and hour pickers, and clears
 * them on unbind.
 */
package com.lorvefen.choppvn.gui.fragment.checkout;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvefen.choppvn.R;

public final class FragCheckOutStepThree_ViewBinding implements Unbinder {
  private FragCheckOutStepThree target;

  public FragCheckOutStepThree_ViewBinding(FragCheckOutStepThree target, View source) {
    this.target = target;

    // These lookups are optional. A missing id leaves the field null instead of throwing, so code
    // that uses these fields must allow null.
    target.tvRetry = Utils.findOptionalViewAsType(source, R.id.tv_retry, "field 'tvRetry'", TextView.class);
    target.progressBar = Utils.findOptionalViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.rvDayPicker = Utils.findOptionalViewAsType(source, R.id.rv_day_picker, "field 'rvDayPicker'", RecyclerView.class);
    target.rvHourPicker = Utils.findOptionalViewAsType(source, R.id.rv_hour_picker, "field 'rvHourPicker'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragCheckOutStepThree target = this.target;
    // Unbinding twice throws, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRetry = null;
    target.progressBar = null;
    target.rvDayPicker = null;
    target.rvHourPicker = null;
  }
}
