/*
 * Reports a fixed build flag: isProduction always returns true.
 */
package com.lorvefen.choppvn.config;

public class BuildType {

    public static boolean isProduction() {
        return true;
    }

}
