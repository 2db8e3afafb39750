/*
 * Looks up the pager and close button of ActViewImage by id, assigns them into the activity, and
 * nulls both fields on unbind. Lookups search the decor view unless another root is passed in, and
 * a second unbind throws IllegalStateException.
 */
package com.lorvefen.choppvn.gui.activity;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.ExtendedViewPager;

public class ActViewImage_ViewBinding implements Unbinder {
    private ActViewImage target;

    @UiThread
    public ActViewImage_ViewBinding(ActViewImage target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActViewImage_ViewBinding(ActViewImage target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the quoted field when the id is missing or
        // the view is not of the requested class.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ExtendedViewPager.class);
        target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActViewImage target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.btnClose = null;
    }
}
