/*
 * Looks up the three views of ActSelectAddress by id when ButterKnife.bind(this) runs in onCreate,
 * and clears them again on unbind. findRequiredViewAsType throws if a view is missing or has
 * another type, and puts the field name in the message.
 */
package com.lorvefen.choppvn.gui.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public class ActSelectAddress_ViewBinding implements Unbinder {
  private ActSelectAddress target;

  public ActSelectAddress_ViewBinding(ActSelectAddress target) {
    // The one-argument form searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ActSelectAddress_ViewBinding(ActSelectAddress target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_ls_address, "field 'recyclerView'", RecyclerView.class);
    target.tvFontLato = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tvFontLato'", TVFontLato.class);
    target.actionBack = Utils.findRequiredViewAsType(source, R.id.action_back, "field 'actionBack'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ActSelectAddress target = this.target;
    // Unbinding works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvFontLato = null;
    target.actionBack = null;
  }
}
