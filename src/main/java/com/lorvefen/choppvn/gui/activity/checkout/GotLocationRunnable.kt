/*
 * Moves the map in the checkout step-two fragment's map view; throws if that fragment is null.
 */
package com.lorvefen.choppvn.gui.activity.checkout

internal class GotLocationRunnable(private val owner: GpsLocationResult) : Runnable {

    override fun run() {
        owner.activity.fragCheckOutStepTwo!!
            .fragCheckOutMap
            .moveGoogleMap()
    }
}
