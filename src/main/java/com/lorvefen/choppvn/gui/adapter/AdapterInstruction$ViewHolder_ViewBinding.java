/*
 * Connects the step label, step text, step image and image frame of an instruction row to the
 * holder's fields, and releases them in unbind. Each lookup is required and fails at once if the
 * id is missing or the view has another class. Unbind clears the target first, so a second call
 * throws instead of running again.
 */
package com.lorvefen.choppvn.gui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvefen.choppvn.R;

public class AdapterInstruction$ViewHolder_ViewBinding implements Unbinder {
  private AdapterInstruction.ViewHolder target;

  public AdapterInstruction$ViewHolder_ViewBinding(AdapterInstruction.ViewHolder target,
      View source) {
    this.target = target;

    target.tvStep = Utils.findRequiredViewAsType(source, R.id.tv_step, "field 'tvStep'", TextView.class);
    target.tvInstruction = Utils.findRequiredViewAsType(source, R.id.tv_instruction, "field 'tvInstruction'", TextView.class);
    target.ivInstruction = Utils.findRequiredViewAsType(source, R.id.iv_instruction, "field 'ivInstruction'", ImageView.class);
    target.instruction = Utils.findRequiredViewAsType(source, R.id.instruction, "field 'instruction'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AdapterInstruction.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStep = null;
    target.tvInstruction = null;
    target.ivInstruction = null;
    target.instruction = null;
  }
}
