package com.lorvefen.choppvn.deeplink;

/**
 * Helper class for deep link
 */

public class DeepLinkHelper implements DeepLinkDefine{

    //splits "host::segment" into its parts
    public static String[] parseDeepLink(String strDeepLink) {
        try {
            // Null input is caught and gives an empty array. Trailing empty parts are dropped, so
            // "product::" gives ["product"].
            return strDeepLink.split(QUERY_SPLIT);

        } catch (Exception e) {
            e.printStackTrace();

            return new String[0];
        }
    }

}
