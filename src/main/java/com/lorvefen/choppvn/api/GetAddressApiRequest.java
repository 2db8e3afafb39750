/*
 * Builds a GET request to the service's /addresses/lookup endpoint whose query asks for the
 * formatted_address, geometry, id, name, place_id and types fields of a text-query match for the
 * given address. The URL is built once in the constructor, and parseApiResponse leaves the body
 * unhandled. LocationReturnData, Geometry and Location are Gson-annotated shapes that read a
 * formatted address and its lat/lng pair from such a result.
 */
package com.lorvefen.choppvn.api;

import android.content.Context;
import android.util.Log;

import com.android.volley.Response;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.net.URLEncoder;

public class GetAddressApiRequest extends ApiRequestBase {

    private static final String TAG = GetAddressApiRequest.class.getSimpleName();

    public GetAddressApiRequest(String address, Context context, Response.Listener<MyApiResponse> listener, Response.ErrorListener errorListener) {
        // The whole URL, including the encoded address, is fixed here; super runs before mContext
        // can be set.
        super(ApiDefine.initApi().getServiceDomain() + "/addresses/lookup" + searchParameter(address), listener, errorListener);
        mContext = context;
    }

    @Override
    public void parseApiResponse(String response) {
    }

    /**
     * Builds the lookup query: the fields to return, the text query type and the URL-encoded input.
     * The returned location data includes formatted_address and geometry {location {lat, lng}}.
     */
    private static String searchParameter(String input) {
        try {
            StringBuffer searchParameter = new StringBuffer();
            searchParameter.append("?fields=formatted_address,geometry,id,name,place_id,types");
            searchParameter.append("&inputtype=textquery");
            try {
                // URLEncoder turns spaces into '+', so "12 Main St" becomes "12+Main+St". If
                // encoding throws, only the &input part is dropped and the fields and inputtype
                // parts are still returned.
                searchParameter.append("&input=" + URLEncoder.encode(input, "UTF-8"));
            } catch (Exception e) {

                Log.e(TAG, "searchParameter", e);
            }

            Log.d(TAG, "searchParameter: " + searchParameter.toString());

            return searchParameter.toString();

        } catch (Exception e) {
            Log.e(TAG, "searchParameter", e);
            // With an empty string the request URL ends at "/addresses/lookup" with no query at
            // all.
            return "";
        }
    }

    public static class LocationReturnData implements Serializable {
        @Expose
        @SerializedName("formatted_address")
        public String formattedAddress;
        @Expose
        @SerializedName("geometry")
        public Geometry geometry;

    }

    public class Geometry implements Serializable {
        @Expose
        @SerializedName("location")
        private Location location;

        public Location getLocation() {
            return location;
        }
    }

    public class Location implements Serializable {
        @Expose
        @SerializedName("lat")
        private Double lat;
        @Expose
        @SerializedName("lng")
        private Double lng;

        /**
         * Lat and lng are boxed Doubles, so they are null when the JSON location lacks them.
         */
        public Double getLat() {
            return lat;
        }

        public Double getLng() {
            return lng;
        }
    }
}
