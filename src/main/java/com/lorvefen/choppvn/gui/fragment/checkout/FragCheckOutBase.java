package com.lorvefen.choppvn.gui.fragment.checkout;

import android.os.Bundle;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.activity.checkout.ActCheckOut;
import com.lorvefen.choppvn.gui.fragment.FragBase;

@Deprecated
public class FragCheckOutBase extends FragBase {

    public ActCheckOut mActCheckout;


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);

        // Assigned here when still null and refreshed in onActivityCreated; the host activity
        // must be an ActCheckOut or the cast throws.
        if (mActCheckout == null) {
            mActCheckout = (ActCheckOut) getActivity();
        }

    }


    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mActCheckout = (ActCheckOut) getActivity();
    }


    @Override
    public void onResume() {
        super.onResume();
        mActivity.setActionBarTitle(getString(R.string.checkout_title));
    }
}
