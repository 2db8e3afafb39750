package com.lorvefen.choppvn.utility;

/**
 * Verbose and error logging; hands on to dd, which writes through Logger.
 */
public class AppLogger {
    public static void v(String msg) {
        dd.v(msg);
    }

    public static void verbose(String msg) {
        dd.v(msg);
    }

    public static void e(String msg) {
        dd.e(msg);
    }

    public static void error(String msg) {
        dd.e(msg);
    }
}
