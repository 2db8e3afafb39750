package com.lorvefen.choppvn.utility

/**
 * Asset paths of the Inter font files.
 */
object Inter {

    /**
     * @see FontUtils.loadAllFont
     */
    const val BLACK_900 = "font/FontInter/Inter-Black.ttf"

    /**
     * @see FontUtils.loadAllFont
     */
    const val EXTRA_BOLD_800 = "font/FontInter/Inter-ExtraBold.ttf"

    /**
     * @see FontUtils.loadAllFont
     */
    const val BOLD_700 = "font/FontInter/Inter-Bold.ttf"

    /**
     * @see FontUtils.loadAllFont
     */
    const val SEMI_BOLD_600 = "font/FontInter/Inter-SemiBold.ttf"

    /**
     * @see FontUtils.loadAllFont
     */
    const val MEDIUM_500 = "font/FontInter/Inter-Medium.ttf"

    /**
     * @see FontUtils.loadAllFont
     */
    const val REGULAR_400 = "font/FontInter/Inter-Regular.ttf"

    /**
     * @see FontUtils.loadAllFont
     */
    const val LIGHT_300 = "font/FontInter/Inter-Light.ttf"

    /**
     * @see FontUtils.loadAllFont
     */
    const val EXTRA_LIGHT_200 = "font/FontInter/Inter-ExtraBold.ttf"

    /**
     * @see FontUtils.loadAllFont
     */
    const val THIN_100 = "font/FontInter/Inter-Thin.ttf"
}
