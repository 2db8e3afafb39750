/*
 * Loads typefaces from the app's assets and caches them in mutable fields of a singleton.
 * loadAllFont fills every cache field up front. getLatoFontTypeface fills only the Lato and Blonde
 * Script fields, each on its first request. getFontTypeface never loads anything; it only reads
 * the cache, so it returns null for any field that has not been filled, unless loadAllFont ran
 * first. loadFont turns any load failure into null, so a null field means either "not loaded yet"
 * or "load failed". The lazy path retries a failed load on its next call.
 */
package com.lorvefen.choppvn.utility

import android.content.Context
import android.graphics.Typeface

object FontUtils {
    /**
     * Serves as the fallback font in both lookup methods.
     */
    var latoRegular400: Typeface? = null
    var latoBold700: Typeface? = null
    var latoRegularItalic400: Typeface? = null
    var latoBoldItalic700: Typeface? = null
    var latoBlack900: Typeface? = null
    var latoLight300: Typeface? = null
    /**
     * Holds the Blonde Script typeface, loaded from the BlondScript asset path rather than from a
     * Lato one.
     */
    var BLONDE_SCRIPT: Typeface? = null

    /**
     * 1. Old text styles, used by [getLatoFontTypeface].
     */

    const val OLD_TEXT_STYLE_NONE = 0
    /**
     * Only the values 3 through 6 choose a specific font; no constants are defined for 1 or 2.
     * OLD_TEXT_STYLE_NONE (0), 1, 2 and any other value reach the else branch of
     * getLatoFontTypeface and get Lato Regular.
     */
    const val OLD_TEXT_STYLE_BLACK = 4
    const val OLD_TEXT_STYLE_BOLD = 3

    const val OLD_TEXT_STYLE_LIGHT = 5
    const val OLD_TEXT_STYLE_BLONDE_SCRIPT = 6

    /**
     * 2. Font weights, used by [getFontTypeface].
     */
    const val INTER_BLACK_900 = 1
    /**
     * These weight codes overlap numerically with the old style codes, so each code must go to its
     * matching method. For example, 3 passed to getFontTypeface gives Inter Bold, but 3 passed as
     * myTextStyle to getLatoFontTypeface gives Lato Bold.
     */
    const val INTER_EXTRA_BOLD_800 = 2
    const val INTER_BOLD_700 = 3
    const val INTER_REGULAR_400 = 4
    const val LATO_BOLD_700 = 5
    const val LATO_REGULAR_400 = 6
    /**
     * Despite the name, this code maps to latoLight300.
     */
    const val LATO_REGULAR_300 = 7

    /**
     * The Inter fields are filled only by loadAllFont. getFontTypeface reaches just three of them
     * (900, 800 and 700 weights) plus the 400 weight; the others can only be read directly.
     */
    var interBlack900: Typeface? = null
    var interExtraBold800: Typeface? = null
    var interBold700: Typeface? = null
    var interSemiBold600: Typeface? = null
    var interMedium500: Typeface? = null
    var interRegular400: Typeface? = null
    var interLight300: Typeface? = null
    var interExtraLight200: Typeface? = null
    var interThin100: Typeface? = null

    /**
     * Loads 16 typefaces one after another on the calling thread, each read from assets. A failed
     * load leaves only that field null and does not stop the rest. Existing values are
     * overwritten, so calling this again reloads everything.
     */
    fun loadAllFont(context: Context) {
        latoRegular400 = loadFont(
            context,
            Lato.REGULAR_400
        )
        latoBold700 = loadFont(
            context,
            Lato.BOLD_700
        )
        latoRegularItalic400 = loadFont(
            context,
            Lato.REGULAR_ITALIC_400
        )
        latoBoldItalic700 =
            loadFont(
                context,
                Lato.BOLD_ITALIC_700
            )
        latoBlack900 =
            loadFont(
                context,
                Lato.BLACK_900
            )
        latoLight300 =
            loadFont(
                context,
                Lato.LIGHT_300
            )

        // The same field is also filled lazily by getLatoFontTypeface, so either path works.
        BLONDE_SCRIPT = loadFont(context, BlondScript.REGULAR_400);

        interBlack900 = loadFont(context, Inter.BLACK_900)
        interExtraBold800 = loadFont(context, Inter.EXTRA_BOLD_800)
        interBold700 = loadFont(context, Inter.BOLD_700)
        interSemiBold600 = loadFont(context, Inter.SEMI_BOLD_600)
        interMedium500 = loadFont(context, Inter.MEDIUM_500)
        interRegular400 = loadFont(context, Inter.REGULAR_400)
        interLight300 = loadFont(context, Inter.LIGHT_300)
        interExtraLight200 = loadFont(context, Inter.EXTRA_LIGHT_200)
        interThin100 = loadFont(context, Inter.THIN_100)
    }

    /**
     * Function this can use to load Custom font
     * @param context Context.
     * @param fontPath Path of font in "assets" folder.
     * @return [Typeface] or null.
     */
    fun loadFont(context: Context, fontPath: String): Typeface? {
        // Stays null when createFromAsset throws, for example when the path names a missing asset.
        // Callers then receive null rather than an exception.
        var typeface: Typeface? = null
        try {
            typeface = Typeface.createFromAsset(context.assets, fontPath)
        } catch (e: Exception) {
            // The failure is printed to standard error and also sent to MyLog.e together with the
            // path.
            e.printStackTrace()
            MyLog.e("Load font error - path: $fontPath - error: $e");
        }
        return typeface
    }

    /**
     * Maps a weight code straight to its cache field without loading. For example, 4 gives
     * interRegular400, and 99 falls back to latoRegular400. Any result is null if loadAllFont has
     * not run or that load failed.
     */
    fun getFontTypeface(fontName: Int): Typeface? =
        when {
            fontName == INTER_BLACK_900 -> interBlack900
            fontName == INTER_EXTRA_BOLD_800 -> interExtraBold800
            fontName == INTER_BOLD_700 -> interBold700
            fontName == INTER_REGULAR_400 -> interRegular400
            fontName == LATO_BOLD_700 -> latoBold700
            fontName == LATO_REGULAR_400 -> latoRegular400
            fontName == LATO_REGULAR_300 -> latoLight300
            else -> latoRegular400
        }

    /**
     * Function this can use to get Lato Typeface.
     * @param context [Context]
     * @param style Typeface style ([Typeface.BOLD], [Typeface.ITALIC], [Typeface.BOLD_ITALIC])
     * @param myTextStyle One of the OLD_TEXT_STYLE_* constants in [FontUtils]
     * @see FontUtils.loadFont
     */
    fun getLatoFontTypeface(context: Context, style: Int, myTextStyle: Int): Typeface? =
        when {
            // style is checked before myTextStyle. So Typeface.BOLD with OLD_TEXT_STYLE_BLACK
            // yields Lato Bold, not Black. Only Typeface.NORMAL (0) or other values reach the
            // myTextStyle branches.
            style == Typeface.BOLD -> {
                // Loads on first use only. A failed load leaves the field null, so the next call
                // tries again.
                if (latoBold700 == null) {
                    // Load
                    latoBold700 =
                        loadFont(
                            context,
                            Lato.BOLD_700
                        )
                }
                // Return
                latoBold700
            }
            style == Typeface.ITALIC -> {
                if (latoRegularItalic400 == null) {
                    // Load
                    latoRegularItalic400 =
                        loadFont(
                            context,
                            Lato.REGULAR_ITALIC_400
                        )
                }
                // Return
                latoRegularItalic400
            }
            style == Typeface.BOLD_ITALIC -> {
                if (latoBoldItalic700 == null) {
                    // Load
                    latoBoldItalic700 =
                        loadFont(
                            context,
                            Lato.BOLD_ITALIC_700
                        )
                }
                // Return
                latoBoldItalic700
            }
            // Shares the latoBold700 cache with the Typeface.BOLD branch, so both return the same
            // instance.
            myTextStyle == OLD_TEXT_STYLE_BOLD -> {
                if (latoBold700 == null) {
                    // Load
                    latoBold700 =
                        loadFont(
                            context,
                            Lato.BOLD_700
                        )
                }
                // Return
                latoBold700
            }
            // Reached only when style is not bold, italic or bold-italic.
            myTextStyle == OLD_TEXT_STYLE_BLACK -> {
                if (latoBlack900 == null) {
                    // Load
                    latoBlack900 =
                        loadFont(
                            context,
                            Lato.BLACK_900
                        )
                }
                // Return
                latoBlack900
            }
            myTextStyle == OLD_TEXT_STYLE_LIGHT -> {
                if (latoLight300 == null) {
                    // Load
                    latoLight300 =
                        loadFont(
                            context,
                            Lato.LIGHT_300
                        )
                }
                // Return
                latoLight300
            }
            // Uses the BlondScript asset path, not a Lato path.
            myTextStyle == OLD_TEXT_STYLE_BLONDE_SCRIPT -> {
                if (BLONDE_SCRIPT == null) {
                    BLONDE_SCRIPT = loadFont(context, BlondScript.REGULAR_400);
                }
                // Return
                BLONDE_SCRIPT
            }
            else -> {
                // Covers OLD_TEXT_STYLE_NONE and any myTextStyle value without a branch, giving
                // Lato Regular.
                if (latoRegular400 == null) {
                    // Load
                    latoRegular400 =
                        loadFont(
                            context,
                            Lato.REGULAR_400
                        )
                }
                // Return
                latoRegular400
            }
        }
}
