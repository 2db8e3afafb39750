/*
 * Holds the GET request for the store list; its parseApiResponse is empty, so no response is built
 * from the body here.
 */
package com.lorvefen.choppvn.api;

import android.content.Context;

import com.android.volley.Response;

public class GetStoresApiRequest extends ApiRequestBase {

    public GetStoresApiRequest(Context context, Response.Listener<MyApiResponse> listener, Response.ErrorListener errorListener) {
        super(ApiDefine.initApi().getServiceDomain() + "/stores", listener, errorListener);
        this.mContext = context;
    }

    @Override
    public void parseApiResponse(String strCrawledData) {
    }
}
