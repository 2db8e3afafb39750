package com.lorvefen.choppvn.utility

/**
 * Asset path of the Blonde Script font.
 */
object BlondScript {
    /**
     * @see FontUtils.getLatoFontTypeface
     */
    const val REGULAR_400 = "font/FontBlondeScript/BlondeScript_Regular.otf"
}
