/*
 * Obtains one location fix for a caller through the LocationResult callback. getLocation refreshes
 * which providers are on, registers GPS and network listeners, and posts a 30-second timeout.
 * Whichever of a fix or the timeout reaches gotLocation first is delivered. After that, the isDone
 * flag, guarded by lock, turns later arrivals into unregistering the listeners. Because lock is
 * only created in getLocation, getLocation must run before anything that reads or sets isDone,
 * including GetLastLocation.
 */
package com.lorvefen.choppvn.utility;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;

import androidx.core.app.ActivityCompat;

import java.util.TimerTask;

public class MyLocation {

    private static final long PERIOD = 30000; // 30 seconds

    /**
     * Milliseconds before the posted timeout reports TIME_OUT.
     */
    private static final int TIME_OUT = 30000; // 30 seconds
    /**
     * Null until getLocation creates it; synchronizing on a null lock throws, so setDone and
     * isDone fail if called earlier.
     */
    public volatile Object lock;
    private LocationManager lm;
    private boolean gps_enabled = false;
    private boolean network_enabled = false;

    private Context mContext;
    private LocationResult locationResult;

    private Boolean isDone = false;
    private long period = 0;

    public MyLocation() {
        super();
    }

    public MyLocation(long period) {
        super();
        this.period = period;
    }

    public enum STATUS {
        FAIL, OK, GPS_IS_OFF, GETTING, TIME_OUT
    }

    private void setDone(boolean isDone) {
        synchronized (lock) {
            this.isDone = isDone;
        }
    }

    private boolean isDone() {
        synchronized (lock) {
            return this.isDone;
        }
    }

    void startClock(long period) {
        this.period = period;
    }

    public boolean getLocation(Context context, LocationResult result) {
        mContext = context;
        lock = new Object();
        setDone(false);
        // The LocationResult callback passes the location value from
        // MyLocation to the caller.
        locationResult = result;
        // Also obtains lm on first use and refreshes gps_enabled and network_enabled, which the
        // registrations below read, so it must run first. With both providers off, the caller gets
        // GPS_IS_OFF at once and no timeout is posted.
        if (!checkGPSEnable(context)) {
            gotLocation(null, STATUS.GPS_IS_OFF);
            return false;
        }

        // A provider is used only when it is enabled and either location permission is granted.
        // Zero time and zero distance ask for every update, but only the first reaches the caller.
        // If no listener is registered, the timeout still reports TIME_OUT after 30 seconds.
        if (gps_enabled && (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListenerGps);
        }

        if (network_enabled && (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, locationListenerNetwork);
        }

        // new Handler() binds to the calling thread's Looper, so getLocation must be called from a
        // thread that has one. The timeout runs even after a fix has arrived; gotLocation then
        // only unregisters the listeners.
        Handler handle = new Handler();
        handle.postDelayed(new Runnable() {
            @Override
            public void run() {
                gotLocation(null, STATUS.TIME_OUT);
                removeUpdate();
            }
        }, TIME_OUT);
        // true means the request started, not that a location was found.
        return true;
    }

    public void removeUpdate() {
        try {
            MyLog.i("MyLocation removeUpdate called.");
            if (lm != null) {
                try {
                    // Without either location permission, removeUpdates is skipped and the
                    // listeners stay registered.
                    if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                            ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                lm.removeUpdates(locationListenerGps);
                lm.removeUpdates(locationListenerNetwork);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    LocationListener locationListenerGps = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            gotLocation(location, STATUS.OK);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private LocationListener locationListenerNetwork = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            gotLocation(location, STATUS.OK);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

    };

    /**
     * The first call delivers its result and marks the request done but does not unregister.
     * Listeners are removed on the next call, which comes from a later fix or from the timeout.
     */
    private void gotLocation(Location location, STATUS status) {
        if (isDone() == true) {
            removeUpdate();
        } else {
            if (locationResult != null) {
                locationResult.gotLocation(location, status);
            }
            setDone(true);
        }
    }

    /**
     * Reads the cached fixes instead of waiting for updates, and reports through gotLocation as
     * the listeners do.
     */
    class GetLastLocation extends TimerTask {

        @Override
        public void run() {
            if (!checkGPSEnable(mContext)) {
                gotLocation(null, STATUS.GPS_IS_OFF);
                return;
            }
            Location net_loc = null, gps_loc = null;
            if (gps_enabled && (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                gps_loc = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }
            if (network_enabled) {
                net_loc = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            // if there are both values use the latest one
            if (gps_loc != null && net_loc != null) {
                // A tie goes to the network fix; if both are stamped 5000 ms, the network one is
                // returned.
                if (gps_loc.getTime() > net_loc.getTime()) {
                    gotLocation(gps_loc, STATUS.OK);
                } else {
                    gotLocation(net_loc, STATUS.OK);
                }
                return;
            }
            if (gps_loc != null) {
                gotLocation(gps_loc, STATUS.OK);
                return;
            }
            if (net_loc != null) {
                gotLocation(net_loc, STATUS.OK);
                return;
            }
            // GETTING is sent straight to the callback, bypassing gotLocation, so isDone stays
            // false and a later fix or the timeout can still complete the request.
            if (locationResult != null) {
                locationResult.gotLocation(null, STATUS.GETTING);
            }
        }
    }

    /**
     * Implemented by callers; the location is null with GPS_IS_OFF, TIME_OUT and GETTING.
     */
    public static abstract class LocationResult {
        public abstract void gotLocation(final Location location, STATUS status);
    }

    /**
     * lm is taken from the first context seen and reused. If isProviderEnabled throws, that flag
     * keeps its previous value, which is false at first. Returns true when either provider is on.
     */
    public boolean checkGPSEnable(Context context) {
        if (lm == null) {
            lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        }
        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (gps_enabled || network_enabled) {
            return true;
        }
        return false;
    }
}
