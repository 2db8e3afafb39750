package com.lorvefen.choppvn.gui.activity

/**
 * Carries the review sheet's screen to the rating request's success, error and cancel listeners.
 */
internal class ReviewOrderListener(val actMain: ActMain)
