/*
 * Receives a location lookup result for the checkout activity. For OK, TIME_OUT or FAIL, any
 * non-null location becomes the current GPS position. When the lookup came from the GPS action, it
 * is also copied into the address coordinates and GotLocationRunnable is posted to the UI thread.
 */
package com.lorvefen.choppvn.gui.activity.checkout

import android.location.Location
import com.lorvefen.choppvn.utility.MyDialogUtils
import com.lorvefen.choppvn.utility.MyLocation
import com.lorvefen.choppvn.utility.MyLog

class GpsLocationResult(val activity: ActCheckOut, private val isActionGpsClicked: Boolean) :
    MyLocation.LocationResult() {
    override fun gotLocation(location: Location?, status: MyLocation.STATUS) {
        if (status == MyLocation.STATUS.OK || status == MyLocation.STATUS.TIME_OUT || status == MyLocation.STATUS.FAIL) {
            if (status == MyLocation.STATUS.TIME_OUT || status == MyLocation.STATUS.FAIL) {
                MyLog.i("get GPS fail.")
                MyDialogUtils.dismissProgressDialog()
            }
            // A non-null location is used under any of the three statuses, so a TIME_OUT or FAIL
            // that still carries one updates the activity.
            location?.let { currLocal ->
                activity.mGPSLocation = currLocal
                activity.mCurrentGPSLat = currLocal.latitude
                activity.mCurrentGPSLong = currLocal.longitude
                if (isActionGpsClicked) {
                    activity.mAddressLat = currLocal.latitude
                    activity.mAddressLong = currLocal.longitude

                    try {
                        activity.runOnUiThread(GotLocationRunnable(this))
                    } catch (exp: Exception) {
                        exp.printStackTrace()
                    }
                }
                MyDialogUtils.dismissProgressDialog()
            }
        }
        // Runs for every status, even ones outside the three above, so the getting-GPS flag resets
        // even when nothing was stored.
        activity.setGettingGpsState(false)
    }
}
