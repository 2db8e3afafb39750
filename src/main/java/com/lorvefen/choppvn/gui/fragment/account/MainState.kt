/*
 * States passed to updateGui to decide whether the refresh indicator shows.
 */
package com.lorvefen.choppvn.gui.fragment.account

internal enum class MainState {
    NORMAL, LOADING_FIRST
}
