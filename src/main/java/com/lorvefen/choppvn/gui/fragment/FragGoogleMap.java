package com.lorvefen.choppvn.gui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvefen.choppvn.gui.activity.checkout.ActCheckOut;
import com.lorvefen.choppvn.gui.adapter.TouchableWrapper;
import com.google.android.gms.maps.SupportMapFragment;

/**
 * SupportMapFragment whose map sits inside a TouchableWrapper, so the checkout map step hears when
 * the user drags the map and when the finger lifts.
 */
public class FragGoogleMap extends SupportMapFragment {

    private TouchableWrapper mTouchView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mapView = super.onCreateView(inflater, container, savedInstanceState);
        mTouchView = new TouchableWrapper(getActivity());
        mTouchView.addView(mapView);
        return mTouchView;
    }

    /**
     * Must run after the view is created (FragCheckOutMap calls it from onMapReady).
     */
    public void setOnDrapListener(TouchableWrapper.OnDrapListener onDrapListener, ActCheckOut actCheckout) {
        mTouchView.setIOnDrapListener(onDrapListener, actCheckout);
    }
}
