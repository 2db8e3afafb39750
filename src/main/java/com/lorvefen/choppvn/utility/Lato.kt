package com.lorvefen.choppvn.utility

/**
 * Asset paths of the Lato font files.
 */
object Lato {
    /**
     * @see FontUtils.getLatoFontTypeface
     */
    const val REGULAR_400 = "font/FontLato/Lato_Regular.ttf"

    /**
     * @see FontUtils.getLatoFontTypeface
     */
    const val BOLD_700 = "font/FontLato/Lato_Bold.ttf"

    /**
     * @see FontUtils.getLatoFontTypeface
     */
    const val REGULAR_ITALIC_400 = "font/FontLato/Lato_Italic.ttf"

    /**
     * @see FontUtils.getLatoFontTypeface
     */
    const val BOLD_ITALIC_700 = "font/FontLato/Lato_BoldItalic.ttf"

    /**
     * @see FontUtils.getLatoFontTypeface
     */
    const val BLACK_900 = "font/FontLato/Lato_Black.ttf"

    /**
     * @see FontUtils.getLatoFontTypeface
     */
    const val LIGHT_300 = "font/FontLato/Lato_Light.ttf"
}
