/*
 * Connects FragRequestProduct's title text, request edit field and request button to the views
 * with matching ids in the given layout, and clears those fields again on unbind.
 */
package com.lorvefen.choppvn.gui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvefen.choppvn.R;

public class FragRequestProduct_ViewBinding implements Unbinder {
  private FragRequestProduct target;

  /**
   * Each lookup throws if the id is absent or the view has a different type, so the layout must
   * contain all three ids.
   */
  public FragRequestProduct_ViewBinding(FragRequestProduct target, View source) {
    this.target = target;

    target.mTvScreenTitle = Utils.findRequiredViewAsType(source, R.id.tv_screen_title, "field 'mTvScreenTitle'", TextView.class);
    target.mEdtRequestContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'mEdtRequestContent'", EditText.class);
    target.mBtnRequest = Utils.findRequiredViewAsType(source, R.id.btn_request, "field 'mBtnRequest'", Button.class);
  }

  /**
   * May run once, because the second call finds target null and throws. Clearing the fields
   * releases the fragment's hold on the views.
   */
  @Override
  public void unbind() {
    FragRequestProduct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvScreenTitle = null;
    target.mEdtRequestContent = null;
    target.mBtnRequest = null;
  }
}
