/*
 * Shows the checkout map and keeps the pin location in the checkout activity's shared mAddressLat
 * and mAddressLong fields. Once the view exists, initGoogleMap requests the map, and onMapReady
 * sets a fixed default camera, registers drag callbacks and then calls moveGoogleMap.
 * loadAddressLocation picks coordinates from the address form, saved values or the selected
 * district, and can move the map to them; tabMapVisible also shows the completed address text.
 * Dragging the map hides the address panel and dropping shows it again. saveCheckoutInfo stores
 * the camera centre in the activity's saved checkout object.
 */
package com.lorvefen.choppvn.gui.fragment.checkout;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.api.GetAddressApiRequest;
import com.lorvefen.choppvn.gui.adapter.TouchableWrapper;
import com.lorvefen.choppvn.gui.fragment.FragGoogleMap;
import com.lorvefen.choppvn.model.CheckoutSavedObject;
import com.lorvefen.choppvn.tracking.firebase.LorvefenTracking;
import com.lorvefen.choppvn.utility.MyLog;
import com.lorvefen.choppvn.utility.MyUtils;
import com.lorvefen.choppvn.utility.AppLogger;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public class FragCheckOutMap extends FragCheckOutBase implements OnMapReadyCallback , TouchableWrapper.OnDrapListener {

    /**
     * Zoom levels used by moveGoogleMap: 11 for a wide view and 16 for street level; onMapReady
     * also opens at 16.
     */
    public static final float ZOOM_GG_MAP_1 = 11f;
    public static final float ZOOM_GG_MAP_2 = 16f;

    @BindView(R.id.layout_root_address_dialog)
    ViewGroup mLayoutAddressDialog;

    @BindView(R.id.btn_gps)
    public ImageButton mBtnGps;

    @BindView(R.id.progressbar_gps)
    public ProgressBar mProgressBarMyLocation;

    public GoogleMap mGoogleMap;
    private View mLayoutMap;
    private FragGoogleMap mMapFrag;
    private TextView mTvAddress;

    /**
     * Becomes true after the first moveGoogleMap; later moves then keep any zoom at or above 16,
     * while before that mIsNeedZoomIn chooses between 16 and 11.
     */
    private boolean mIsLocationChanged = false;
    private boolean isMapLoaded = false;
    private boolean mIsNeedZoomIn = true;
    private float mZoomLevel;

    public FragCheckOutMap() {
    }

    public static FragCheckOutMap newInstance() {
        FragCheckOutMap mFragCheckOutAddress = new FragCheckOutMap();
        Bundle args = new Bundle();
        mFragCheckOutAddress.setArguments(args);
        return mFragCheckOutAddress;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_checkout_map, container, false);
        // Binding must come before initView, which sets a listener on mBtnGps and the tint on
        // mProgressBarMyLocation.
        ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The map child is looked up only after the inflated view exists.
        initGoogleMap();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracks the step-2 map screen once per checkout through a flag on the activity;
        // setUserVisibleHint shares the flag, so whichever runs first records it.
        if (!mActCheckout.getTrackedStep2Map()) {
            AppLogger.verbose("track Step 2 Map");
            mActCheckout.setTrackedStep2Map(true);
            LorvefenTracking.screenCheckoutMap(getContext());
        }
    }

    private void initView(View view) {

        mTvAddress = (TextView) view.findViewById(R.id.tv_address);
        mLayoutMap = view.findViewById(R.id.frame_map);
        mLayoutMap.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                Log.i("onDrag", "X:" + String.valueOf(event.getX()));
                Log.i("onDrag", "Y:" + String.valueOf(event.getY()));
                return false;
            }
        });
        // Clicks go to onClick, which passes the GPS request to the checkout activity.
        mBtnGps.setOnClickListener(this);
        //Set color gray for gps button progressbar
        mProgressBarMyLocation.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.gray), PorterDuff.Mode.MULTIPLY);
    }

    private void initGoogleMap() {
        try {
            // Both lookups use the same R.id.map child: the FragGoogleMap reference is kept for
            // the drag listener in onMapReady, and the SupportMapFragment one requests the map; if
            // the lookup fails, the exception is caught and no map is requested.
            mMapFrag = (FragGoogleMap) getChildFragmentManager().findFragmentById(R.id.map);
            SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
            mapFragment.getMapAsync(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void showControlView(boolean isShow) {
        try {
            if (isShow) {
                // Showing happens directly; hiding is posted to the UI thread and also collapses
                // the activity's money detail. Each branch acts only on a real visibility change,
                // so repeated drag events do nothing more.
                if (mLayoutAddressDialog.getVisibility() != View.VISIBLE) {
                    mLayoutAddressDialog.setVisibility(View.VISIBLE);
                }
            } else {
                if (mLayoutAddressDialog.getVisibility() == View.VISIBLE) {
                    mActCheckout.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mActCheckout.displayMoneyDetail(false);
                            mLayoutAddressDialog.setVisibility(View.GONE);
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (MyUtils.handleClickBlock(v)) {
            return;
        }

        switch (v.getId()) {
            case R.id.btn_gps:
                if (mActCheckout != null) {
                    mActCheckout.onGpsClicked();
                }
                break;
        }
    }

    public void moveGoogleMap() {
        try {
            if (mGoogleMap == null) {
                MyLog.d("moveGoogleMap mGoogleMap == null");
                return;
            }
            // The target is captured from the activity before the block below overwrites
            // mAddressLat and mAddressLong with the current camera centre, so the animation still
            // goes to the requested address.
            final LatLng latLng = new LatLng(mActCheckout.mAddressLat, mActCheckout.mAddressLong);
            Log.d(TAG, "moveGoogleMap Lat: " + mActCheckout.mAddressLat);
            Log.d(TAG, "moveGoogleMap Long: " + mActCheckout.mAddressLong);
            if (mGoogleMap != null) {
                mGoogleMap.clear();
            }

            // Zoom level logic
            try {
                // Location already moved before
                if (mIsLocationChanged) {
                    // Currently is lower 16, zoom in to 16
                    if (mGoogleMap.getCameraPosition().zoom < ZOOM_GG_MAP_2) {
                        // Example: on a later call with the camera at zoom 12, this picks 16, and
                        // at zoom 18 it keeps 18; on the first call, mIsLocationChanged is false
                        // and mIsNeedZoomIn is true, which gives 16.
                        mZoomLevel = ZOOM_GG_MAP_2;
                    } else {
                        // Keep the current zoom
                        mZoomLevel = mGoogleMap.getCameraPosition().zoom;
                    }
                } else {
                    // Zoom in to 16 if needed, else 11
                    if (mIsNeedZoomIn) {
                        mZoomLevel = ZOOM_GG_MAP_2;
                    } else {
                        mZoomLevel = ZOOM_GG_MAP_1;
                    }
                }

                // Until the animation finishes, the activity holds the camera centre from before
                // the move; onFinish replaces it with the final centre.
                mActCheckout.mAddressLat = mGoogleMap.getCameraPosition().target.latitude;
                mActCheckout.mAddressLong = mGoogleMap.getCameraPosition().target.longitude;

            } catch (Exception ex) {
                ex.printStackTrace();
                MyLog.d("moveGoogleMap error: " + ex);
            }

            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(latLng)               // Sets the center of the map to the address location
                    .zoom(mZoomLevel)             // Sets the zoom
                    .bearing(0f)                  // Sets the orientation of the camera to north
                    .tilt(25)              // Sets the tilt of the camera to 25 degrees
                    .build();                     // Creates a CameraPosition from the builder

            // If the animation is cancelled, onCancel only logs, and the activity keeps the centre
            // captured before the move.
            mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition),
                    new GoogleMap.CancelableCallback() {

                        @Override
                        public void onFinish() {
                            mActCheckout.mAddressLat = mGoogleMap.getCameraPosition().target.latitude;
                            mActCheckout.mAddressLong = mGoogleMap.getCameraPosition().target.longitude;
                            MyLog.w("google map Move pointer complete");
                        }

                        @Override
                        public void onCancel() {
                            MyLog.w("google map Move pointer canceled");
                        }
                    });

            // Activate zoom in condition
            mIsNeedZoomIn = true;
            // From here on, later moves follow the zoom rule for an already moved location.
            mIsLocationChanged = true;

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each time the page becomes visible, it tracks the map screen once, as onResume does, and
        // clears isMapLoaded; if mActCheckout is still null, the exception is caught and only the
        // flag reset happens.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            try {
                if (!mActCheckout.getTrackedStep2Map()) {
                    mActCheckout.setTrackedStep2Map(true);
                    LorvefenTracking.screenCheckoutMap(getContext());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            isMapLoaded = false;
        }
    }

    public void tabMapVisible(final boolean moveMap) {
        // Needs a non-null activity; the address text is set after the location is loaded and
        // comes from the step-two address fragment.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadAddressLocation(moveMap);
                mTvAddress.setText(mActCheckout.fragCheckOutStepTwo.getFragCheckOutAddress().mCompletedAddress);
            }
        });
    }

    public void loadAddressLocation(boolean moveMap) {
        Log.d(TAG, "loadAddressLocation: first");
        try {
            // Picks the pin in this order: the saved result from the address form, then the
            // activity's saved coordinates when both are above zero, then the selected district.
            // If none applies, the current coordinates stay. Example: a saved latitude of 0 skips
            // the second step.
            GetAddressApiRequest.LocationReturnData locationReturnData = mActCheckout.fragCheckOutStepTwo.getFragCheckOutAddress().mLocationReturnDataSaved;
            if (locationReturnData != null) {
                // User has already entered address information
                mActCheckout.mAddressLat = locationReturnData.geometry.getLocation().getLat();
                mActCheckout.mAddressLong = locationReturnData.geometry.getLocation().getLng();

                Log.d(TAG, "loadAddressLocationLat: " + mActCheckout.mAddressLat);
                Log.d(TAG, "loadAddressLocationLong: " + mActCheckout.mAddressLong);
            } else { // User didn't entered any address by now
                double savedLatTidtude = mActCheckout.getSavedLatTidtude();
                double savedLongtidtude = mActCheckout.getSavedLongtidtude();

                if (savedLatTidtude > 0 && savedLongtidtude > 0) {
                    mActCheckout.mAddressLat = savedLatTidtude;
                    mActCheckout.mAddressLong = savedLongtidtude;
                } else {
                    if (mActCheckout.fragCheckOutStepTwo.getFragCheckOutAddress().mDistrictSelected != null) {
                        mActCheckout.mAddressLat = mActCheckout.fragCheckOutStepTwo.getFragCheckOutAddress().mDistrictSelected.latitude;
                        mActCheckout.mAddressLong = mActCheckout.fragCheckOutStepTwo.getFragCheckOutAddress().mDistrictSelected.longitude;
                    }
                }
            }

            // The move is posted to the UI thread even when tabMapVisible already runs there, so
            // it runs after the current message.
            if (moveMap) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        moveGoogleMap();
                    }
                });
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {

        MyLog.w("google onMapReady");

        try {
            // Runs before the camera is used; a failure is logged and setup continues.
            MapsInitializer.initialize(getActivity().getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        mGoogleMap = googleMap;

        if (mGoogleMap != null) {
            try {
                // Puts the camera at a fixed default point at zoom 16 without animation, before
                // moveGoogleMap animates to the activity's coordinates.
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                        new LatLng(10.770864, 106.691859), ZOOM_GG_MAP_2));
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }

        // Makes this fragment receive onDrapping and onDrop from the map child; mMapFrag must have
        // been found in initGoogleMap.
        mMapFrag.setOnDrapListener(this, mActCheckout);
        this.mGoogleMap = googleMap;

        // Posted rather than called directly, so it runs after onMapReady returns; it animates to
        // whatever coordinates the activity holds at that moment.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                moveGoogleMap();
            }
        });
    }

    @Override
    public void onDrop() {
        // A drop shows the address panel again, and a drag hides it through showControlView.
        showControlView(true);
    }

    @Override
    public void onDrapping() {
        showControlView(false);
    }

    public void saveCheckoutInfo() {
        try {
            // Creates the saved object if needed, stores the current camera centre rather than
            // mAddressLat and mAddressLong, and saves it through the activity; with no map yet,
            // the exception is caught and no coordinates are stored.
            if (mActCheckout.mCheckoutSavedObject == null) {
                mActCheckout.mCheckoutSavedObject = new CheckoutSavedObject();
            }

            double lat = mGoogleMap.getCameraPosition().target.latitude;
            double Long = mGoogleMap.getCameraPosition().target.longitude;

            mActCheckout.mCheckoutSavedObject.addressLongitude = Long;
            mActCheckout.mCheckoutSavedObject.addressLatitude = lat;
            mActCheckout.saveCheckoutObject();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
