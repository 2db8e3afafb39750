/*
 * Connects each bound field of FragProfileOptions to its view in an inflated layout and clears the
 * same fields again. The constructor looks up every id and fails, quoting the field name, if a
 * view is missing or has the wrong type. unbind sets the same eight fields to null and may be
 * called only once.
 */
package com.lorvefen.choppvn.gui.fragment.account;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvefen.choppvn.R;

public class FragProfileOptions_ViewBinding implements Unbinder {
    private FragProfileOptions target;

    /**
     * Every lookup is done on the given source view, so all eight ids must be present in that
     * layout.
     */
    public FragProfileOptions_ViewBinding(FragProfileOptions target, View source) {
        this.target = target;

        target.mLayoutInviteFriends = Utils.findRequiredViewAsType(source, R.id.fragment_profile_invite_friends, "field 'mLayoutInviteFriends'", ViewGroup.class);
        target.mLayoutRequestProduct = Utils.findRequiredViewAsType(source, R.id.layout_request_product, "field 'mLayoutRequestProduct'", ViewGroup.class);
        target.languageLayout = Utils.findRequiredViewAsType(source, R.id.fragment_profile_language, "field 'languageLayout'", LinearLayout.class);
        target.contactUsLayout = Utils.findRequiredViewAsType(source, R.id.fragment_profile_contact_us, "field 'contactUsLayout'", LinearLayout.class);
        target.faqsLayout = Utils.findRequiredViewAsType(source, R.id.fragment_profile_faqs, "field 'faqsLayout'", LinearLayout.class);
        target.mLayoutNotification = Utils.findRequiredViewAsType(source, R.id.fragment_profile_notification, "field 'mLayoutNotification'", ViewGroup.class);
        target.mSwitchNotification = Utils.findRequiredViewAsType(source, R.id.switch_notification, "field 'mSwitchNotification'", SwitchCompat.class);
        target.layoutOptions = Utils.findRequiredViewAsType(source, R.id.layout_options, "field 'layoutOptions'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FragProfileOptions target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayoutInviteFriends = null;
        target.mLayoutRequestProduct = null;
        target.languageLayout = null;
        target.contactUsLayout = null;
        target.faqsLayout = null;
        target.mLayoutNotification = null;
        target.mSwitchNotification = null;
        target.layoutOptions = null;
    }
}
