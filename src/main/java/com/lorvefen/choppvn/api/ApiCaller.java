package com.lorvefen.choppvn.api;

import com.android.volley.Request;

public class ApiCaller {

    /**
     * Cancels a request queued with MyGlobal's request queue, so its listeners are not called.
     * A null request is ignored.
     */
    public static void cancelApiRequest(Request<?> request) {
        if (request != null) {
            request.cancel();
        }
    }
}
