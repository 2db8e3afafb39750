/*
 * Hosts the address step of checkout as a two-page pager, with an address form first and a map
 * second, each its own fragment. Page changes happen only from code. Next is routed according to
 * the current page. Activity results for FragCheckOutAddress.REQUEST_OOS are passed to the address
 * page. The first resume in a checkout fires the address-screen tracking, guarded by a flag on the
 * activity.
 */
package com.lorvefen.choppvn.gui.fragment.checkout;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.adapter.AdapterAddressPager2;
import com.lorvefen.choppvn.tracking.firebase.LorvefenTracking;
import com.lorvefen.choppvn.utility.dd;

/**
 * This class uses in Step Two: Checkout Address
 */
public class FragCheckOutStepTwo extends FragCheckOutBase {

    @BindView(R.id.viewpager)
    public ViewPager2 viewPager;

    private AdapterAddressPager2 viewPagerAdapter;


    private FragCheckOutAddress fragCheckOutAddress;

    private FragCheckOutMap fragCheckOutMap;

    public static FragCheckOutStepTwo newInstance() {

        FragCheckOutStepTwo fragment = new FragCheckOutStepTwo();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_checkout_step_two, container, false);

        ButterKnife.bind(this, view);

        setupViewPager();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        dd.v("Checkout Step 2 onResume");

        // The flag lives on the activity, so returning to this step does not track it again.
        if (!mActCheckout.getTrackedStep2Address()) {
            dd.v("track Step 2 Address");
            mActCheckout.setTrackedStep2Address(true);
            LorvefenTracking.screenCheckoutAddress(getContext());
        }
    }

    /**
     * Both child fragments are created and kept here so onNextClicked and the getters can reach
     * them. The order they are added in makes page 0 the address form and page 1 the map.
     */
    private void setupViewPager() {

        viewPagerAdapter = new AdapterAddressPager2(requireActivity());

        fragCheckOutAddress = FragCheckOutAddress.newInstance();
        fragCheckOutMap = FragCheckOutMap.newInstance();

        viewPagerAdapter.addFragment(fragCheckOutAddress);
        viewPagerAdapter.addFragment(fragCheckOutMap);

        // A limit of 2 covers both pages, so neither page is dropped while the other is shown.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.setUserInputEnabled(false); // disable swipe
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only REQUEST_OOS is forwarded, and only while the address page is visible. Any other
        // result goes no further than super.
        if (requestCode == FragCheckOutAddress.REQUEST_OOS) {
            if (fragCheckOutAddress != null && fragCheckOutAddress.isVisible()) {
                fragCheckOutAddress.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    public boolean onNextClicked() {

        // Page 0 hands Next to the address fragment. Page 1 saves the map info, rebuilds the order
        // model without a schedule, starts loading the schedule times, and only then switches to
        // step three. Any other index does nothing.
        switch (viewPager.getCurrentItem()) {
            case 0:// Address
                fragCheckOutAddress.onNextClicked();
                break;
            case 1:// Map
                dd.v("onNextClicked step 2 map");
                fragCheckOutMap.saveCheckoutInfo();
                mActCheckout.prepareOrderModel(null, null);

                // Go to Checkout 3
                mActCheckout.fragCheckOutStepThree.callGetScheduleTime();
                mActCheckout.gotoCheckoutScheduleFrag();
                break;

        }

        // Returns true for every page.
        return true;
    }

    /**
     * Both getters return null until onCreateView has run setupViewPager.
     */
    public FragCheckOutAddress getFragCheckOutAddress() {
        return fragCheckOutAddress;
    }

    public FragCheckOutMap getFragCheckOutMap() {
        return fragCheckOutMap;
    }
}
