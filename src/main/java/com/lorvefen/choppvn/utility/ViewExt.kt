/*
 * Kotlin extension shorthands that set a View's visibility or enabled state, plus top-level
 * wrappers whose @JvmName gives Java callers distinct static names.
 */
package com.lorvefen.choppvn.utility

import android.view.View

fun View.makeVisible() {
    visibility = View.VISIBLE
}

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

fun View.makeGone() {
    visibility = View.GONE
}

fun View.enable() {
    isEnabled = true
}

fun View.disable() {
    isEnabled = false
}

@JvmName("makeVisibleOf") fun makeVisible(view: View) = view.makeVisible()

@JvmName("makeGoneOf") fun makeGone(view: View) = view.makeGone()

@JvmName("enableOf") fun enable(view: View) = view.enable()

@JvmName("disableOf") fun disable(view: View) = view.disable()
