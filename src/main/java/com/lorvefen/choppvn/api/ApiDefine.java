package com.lorvefen.choppvn.api;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.app.MainApplication;

/**
 * Backend settings: the server address comes from the string resource api_service_domain (no
 * trailing slash; callers append "/path").
 */
public class ApiDefine {

    private static final String PUBLISHABLE_KEY = "pk_test_localstandin000000000000";
    private static ApiDefine sInstance;

    public final String serviceHeader_AppAPIKey = "local-app-api-key";
    public final String serviceHeader_AppName = "choppvn-android";

    private ApiDefine() {
    }

    public static synchronized ApiDefine initApi() {
        if (sInstance == null) {
            sInstance = new ApiDefine();
        }
        return sInstance;
    }

    /**
     * The system property api.service.domain, where set, stands before the resource (tests use it).
     */
    public String getServiceDomain() {
        return System.getProperty("api.service.domain",
                MainApplication.getInstance().getAppContext().getString(R.string.api_service_domain));
    }

    /**
     * Stripe publishable key for PaymentConfiguration.
     */
    public static String getPublishableKey() {
        return PUBLISHABLE_KEY;
    }
}
