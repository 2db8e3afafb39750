/*
 * Shared key names for a message extra and the saved registration preferences.
 */
package com.lorvefen.choppvn.tracking.gcm;

@Deprecated
public class GcmDefines {
    public static final String EXTRA_MESSAGE = "message";

    public static final String PROPERTY_REG_ID = "registration_id";
    public static final String PROPERTY_APP_VERSION = "appVersion";
}
