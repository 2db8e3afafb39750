/*
 * Connects ProfileConfirmFragment's progress bar and main layout through optional lookups, so a
 * missing view leaves its field null. unbind clears both fields and throws if called again.
 */
package com.lorvefen.choppvn.gui.fragment.account;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvefen.choppvn.R;

public final class ProfileConfirmFragment_ViewBinding implements Unbinder {
  private ProfileConfirmFragment target;

  public ProfileConfirmFragment_ViewBinding(ProfileConfirmFragment target, View source) {
    this.target = target;

    target.mProgressBar = Utils.findOptionalViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mLayoutMain = Utils.findOptionalViewAsType(source, R.id.layout_main, "field 'mLayoutMain'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    ProfileConfirmFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mLayoutMain = null;
  }
}
