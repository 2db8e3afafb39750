/*
 * Forwards verbose and error messages unchanged to the matching static Logger calls.
 */
package com.lorvefen.choppvn.utility;

import com.orhanobut.logger.Logger;

public class dd {
    public static void v(String msg) {
        Logger.v(msg);
    }

    public static void e(String msg) {
        Logger.e(msg);
    }
}
