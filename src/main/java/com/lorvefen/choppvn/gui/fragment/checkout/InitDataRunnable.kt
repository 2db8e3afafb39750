package com.lorvefen.choppvn.gui.fragment.checkout

import android.view.View
import com.lorvefen.choppvn.app.MainApplication

/**
 * Reads the city list off the main thread, then fills the address form on the main thread and
 * swaps the progress bar for the form.
 */
internal class InitDataRunnable(private val fragment: FragCheckOutAddress) : Runnable {

    override fun run() {
        try {
            fragment.getListCity()

            MainApplication.mainThreadHandler.post(Runnable {
                try {
                    // Filling the city spinner selects a city, and CitySpinnerListener then fills
                    // the districts that loadSavedInfo picks from 200 ms later.
                    fragment.loadCityData()
                    fragment.fillUserProfileInfo()
                    fragment.loadSavedInfo()

                    fragment.mLayoutMainData!!.visibility = View.VISIBLE
                    fragment.mProgressBar!!.visibility = View.GONE
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
