/*
 * Binds the three view fields of an out-of-stock option row holder to their views, and clears them
 * on unbind. The constructor resolves each field by resource id in the source view; unbind drops
 * the holder reference, then nulls each field.
 */
package com.lorvefen.choppvn.gui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvefen.choppvn.R;

public class AdapterOptionOutOfStock$RecyclerViewHolder_ViewBinding implements Unbinder {
    private AdapterOptionOutOfStock.RecyclerViewHolder target;

    @UiThread
    public AdapterOptionOutOfStock$RecyclerViewHolder_ViewBinding(AdapterOptionOutOfStock.RecyclerViewHolder target, View source) {
        this.target = target;

        // A missing id or a wrong view type throws, with the field name in the message.
        target.ivOption = Utils.findRequiredViewAsType(source, R.id.iv_option, "field 'ivOption'", ImageView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.itemRoot = Utils.findRequiredViewAsType(source, R.id.item_root, "field 'itemRoot'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AdapterOptionOutOfStock.RecyclerViewHolder target = this.target;
        // Calling unbind a second time throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivOption = null;
        target.tvContent = null;
        target.itemRoot = null;
    }
}
