package com.lorvefen.choppvn.utility.Badge;

import android.content.Context;

/**
 * The launcher badge, handed on to the ShortcutBadger library.
 */
public class ShortcutBadger {

    /**
     * Shows count on the app icon (0 removes the badge). False when the launcher has no badge.
     */
    public static boolean applyCount(Context context, int count) {
        return me.leolin.shortcutbadger.ShortcutBadger.applyCount(context, count);
    }
}
