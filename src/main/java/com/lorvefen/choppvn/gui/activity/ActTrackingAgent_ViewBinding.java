/*
 * Connects the four view fields of ActTrackingAgent to their layout views by id and clears them
 * again on unbind. The one-argument constructor searches the activity's decor view, while the
 * two-argument one searches any root it is given. A binding can be cleared only once.
 */
package com.lorvefen.choppvn.gui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvefen.choppvn.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActTrackingAgent_ViewBinding implements Unbinder {
    private ActTrackingAgent target;

    @UiThread
    public ActTrackingAgent_ViewBinding(ActTrackingAgent target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActTrackingAgent_ViewBinding(ActTrackingAgent target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the quoted field when the id is absent or the
        // view has another type.
        target.actionBack = Utils.findRequiredViewAsType(source, R.id.action_back, "field 'actionBack'", FrameLayout.class);
        target.profileAvatar = Utils.findRequiredViewAsType(source, R.id.fragment_profile_avatar, "field 'profileAvatar'", CircleImageView.class);
        target.tvNameAgent = Utils.findRequiredViewAsType(source, R.id.tv_name_agent, "field 'tvNameAgent'", TextView.class);
        target.chopperInfo = Utils.findRequiredViewAsType(source, R.id.chopper_info, "field 'chopperInfo'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActTrackingAgent target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBack = null;
        target.profileAvatar = null;
        target.tvNameAgent = null;
        target.chopperInfo = null;
    }
}
