package com.lorvefen.choppvn.gui.fragment;

import android.content.Context;

import com.lorvefen.choppvn.gui.activity.ActSearch;

/**
 * Base of the fragments shown inside ActSearch. mActSearch is the host while it is an ActSearch,
 * and null otherwise.
 */
public class FragSearchBase extends FragMainBase {

    protected ActSearch mActSearch;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ActSearch) {
            mActSearch = (ActSearch) context;
        }
    }
}
